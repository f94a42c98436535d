/*
 * Holds shared literal values: the intent extra keys read by CardData, result markers, charset
 * names, environment and boolean strings, signature scheme labels, URL separators and ISO 4217
 * numeric currency codes.
 */
package es.welnoria.security.tpv.core.model.ln;

public class Constants {

    public static final String MERCHANT_TRANSACTION_TYPE_PUCE = "1";

    public static final String URL_VISITAR_OK = "https://gateway.example/ok";
    public static final String URL_VISITAR_KO = "https://gateway.example/nok";
    public static final char PARAM_CHAR_PUNTO_COMA= ';';
    public static final char PARAM_CHAR_INTERROGACION= '?';
    public static final char PARAM_CHAR_AMPERSAND = '&';
    /**
     * Escaped because String.split and replaceAll take a regex, where a bare ? is a quantifier;
     * PARAM_CHAR_INTERROGACION is the literal form.
     */
    public static final String PARAM_STRING_INTERROGACION_REGEX = "\\?";
    public static final String PARAM_STRING_AMPERSAND = "&";


    public static final String EXTRA_CARD_NUMBER = "EXTRA_CARD_NUMBER";
    public static final String EXTRA_CVV = "EXTRA_CVV";
    public static final String EXTRA_EXPIRATION_MONTH = "EXTRA_EXPIRATION_MONTH";
    public static final String EXTRA_EXPIRATION_YEAR = "EXTRA_EXPIRATION_YEAR";

    public static final String OK = "OK";
    public static final String NOK = "NOK";

    public static final String ISO_8859_1 = "ISO-8859-1";
    public static final String UTF_8 = "UTF-8";

    public static final String ENTORNO_REAL = "REAL";
    public static final String TRUE_STRING = "true";
    public static final String FALSE_STRING = "false";

    public static final String CIFRADO = "SHA2";
    public static final String CIFRADO_1 = "SHA2-1";

    /**
     * Numeric ISO 4217 codes: 978 euro, 840 US dollar, 826 pound sterling.
     */
    public static final String CURRENCY_EUR = "978";
    public static final String CURRENCY_USD = "840";
    public static final String CURRENCY_GBP = "826";
}
