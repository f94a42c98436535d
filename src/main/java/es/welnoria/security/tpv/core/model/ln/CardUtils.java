/*
 * Classifies a card number as AMEX by its prefix and length only.
 */
package es.welnoria.security.tpv.core.model.ln;

import android.text.TextUtils;

public class CardUtils {

    /*
     * AMEX cards start with 34 or 37 and have 15 digits.
     */

    public static boolean isAmexCard (final String numeroTarjeta) {

        String value = "";

        if (!TextUtils.isEmpty(numeroTarjeta)) value = numeroTarjeta.trim();

        // Parsed as (34 and 15) or (37 and 15); null input becomes "" and yields false.
        boolean tmpCard = value.startsWith("34") && (value.length () == 15) || (value.startsWith("37") && (value.length() == 15));

        return tmpCard;
    }

}
