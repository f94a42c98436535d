/*
 * Declares the Retrofit endpoints the library posts to: a merchant configuration lookup that
 * answers with a ConsultaComercioResponse, and four operations prefixed by an environment segment
 * (payment, digital ticket request, card registration and PUCE validation) that answer with a
 * TpvTransactionResponse. Every argument travels as a URL query parameter or, for entorno, as the
 * first path segment, so no request carries a body. Callers receive an unexecuted Call, and
 * nothing is sent until execute or enqueue runs it. The converter that turns each reply into the
 * response classes is configured wherever the Retrofit instance is built.
 */
package es.welnoria.security.tpv.core.model.com;

import es.welnoria.security.tpv.core.model.ln.entities.ConsultaComercioResponse;
import es.welnoria.security.tpv.core.model.ln.entities.TpvTransactionResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ComService {
    /**
     * The only endpoint here with a fixed relative path and no entorno segment, so its URL is the
     * Retrofit base URL plus this path, with all nine arguments appended as query parameters.
     */
    @POST ("TPVBlancoWeb/TpvbAppMovilS") Call<ConsultaComercioResponse> consultaComercio (
        @Query("modo") String modo,
        @Query("merchantId") String merchantId,
        @Query("Ds_Merchant_Csb") String merchantCsb,
        @Query("acquirerBin") String acquirerBin,
        @Query("terminalId") String terminalId,
        @Query("firma") String firma,
        @Query("version") String version,
        @Query("dispositivo") String dispositivo,
        @Query("Cifrado") String cifrado
    );

    /**
     * entorno replaces {path}, and Retrofit URL-encodes it by default, so a value containing a
     * slash becomes %2F inside one segment instead of adding segments. PAN_PARTS expands into one
     * query parameter per map entry, next to the named ones. Retrofit rejects a null map, or a
     * null key or value in it, with an exception before anything is sent.
     */
    @POST ("{path}/tpv/compra.action") Call<TpvTransactionResponse> realizarPago (
        @Path("path") String entorno,
        @Query("MerchantID") String merchantID,
        @Query("AcquirerBIN") String acquirerBIN,
        @Query("TerminalID") String terminalID,
        @Query("Descripcion") String description,
        @Query("Cifrado") String cifrado,
        @Query("Exponente") String exponente,
        @Query("Importe") String importe,
        @Query("Num_operacion") String numeroOperacion,
        @Query("TipoMoneda") String moneda,
        @Query("URL_OK") String urlOK,
        @Query("URL_NOK") String urlNOK,
        @Query("PAN") String PAN,
        @Query("CADUCIDAD") String caducidad,
        @QueryMap Map<String, String> PAN_PARTS,
        @Query("PAGO_SOPORTADO") String pagoSoportado,
        @Query("Pago_elegido") String pagoElegido,
        @Query("Idioma") String idioma,
        @Query("FIRMA") String firma,
        @Query("Exencion_SCA") String exencionSCA,
        @Query("Tipo_COF") String tipoCOF,
        @Query("Inicio_Rec") String inicioRec,
        @Query("Fin_Rec") String finRec,
        @Query("Frec_Rec") String frecRec,
        @Query("MMPP_TX_ID") String mmppTXID,
        @Query("TRA_EXT") String traExt,
        @Query("datos_acs_20") String datosACS20,
        @Query("datos_acs_20_v3") String datosACS20V3,
        @Query("firma_acs_20") String firmaACS20,
        @Query("Sesion") String sesion,
        @Query("JAVASCRIPT_ENABLED") String javascriptEnabled,
        @Query("JAVA_ENABLED") String javaEnabled,
        @Query("LANGUAGE") String language,
        @Query("COLOR_DEPTH") String colorDepth,
        @Query("SCREEN_HEIGHT") String screenHeight,
        @Query("SCREEN_WIDTH") String screeWidth,
        @Query("TZ") String tz,
        @Query("idusuario") String idusuario,
        @Query("Importe_Max_Rec") String importeMaxRec
    );

    /**
     * A shorter request than realizarPago, with no amount, currency or browser fields. It adds
     * Ds_avs and spells the expiry parameter Caducidad rather than CADUCIDAD, and Retrofit sends
     * each name exactly as written.
     */
    @POST ("{path}/tpv/solicitarNIT.action") Call<TpvTransactionResponse> ticketDigital (
        @Path("path") String entorno,
        @Query("MerchantID") String merchantID,
        @Query("AcquirerBIN") String acquirerBIN,
        @Query("TerminalID") String terminalID,
        @Query("Num_operacion") String numeroOperacion,
        @Query("Cifrado") String cifrado,
        @Query("URL_OK") String urlOK,
        @Query("URL_NOK") String urlNOK,
        @Query("Idioma") String idioma,
        @Query("Descripcion") String description,
        @Query("PAN") String pan,
        @Query("Caducidad") String caducidad,
        @Query("Ds_avs") String avs,
        @Query("FIRMA") String firma
    );


    /**
     * Sends the same query names as realizarPago, but idusuario comes second instead of near the
     * end. The amount argument is named precio yet is still sent as Importe, so a caller copying
     * arguments from one call to the other must reorder idusuario.
     */
    @POST ("{path}/tpv/registroTarjeta.action") Call<TpvTransactionResponse> tokenizarTarjeta (
        @Path("path") String entorno,
        @Query("idusuario") String idusuario,
        @Query("MerchantID") String merchantID,
        @Query("AcquirerBIN") String acquirerBIN,
        @Query("TerminalID") String terminalID,
        @Query("Descripcion") String description,
        @Query("Cifrado") String cifrado,
        @Query("Exponente") String exponente,
        @Query("Importe") String precio,
        @Query("Num_operacion") String numeroOperacion,
        @Query("TipoMoneda") String moneda,
        @Query("URL_OK") String urlOK,
        @Query("URL_NOK") String urlNOK,
        @Query("PAN") String PAN,
        @Query("CADUCIDAD") String caducidad,
        @QueryMap Map<String, String> PAN_PARTS,
        @Query("PAGO_SOPORTADO") String pagoSoportado,
        @Query("Pago_elegido") String pagoElegido,
        @Query("Idioma") String idioma,
        @Query("FIRMA") String firma,
        @Query("Exencion_SCA") String exencionSCA,
        @Query("Tipo_COF") String tipoCOF,
        @Query("Inicio_Rec") String inicioRec,
        @Query("Fin_Rec") String finRec,
        @Query("Frec_Rec") String frecRec,
        @Query("MMPP_TX_ID") String mmppTXID,
        @Query("TRA_EXT") String traExt,
        @Query("datos_acs_20") String datosACS20,
        @Query("datos_acs_20_v3") String datosACS20V3,
        @Query("firma_acs_20") String firmaACS20,
        @Query("Sesion") String sesion,
        @Query("JAVASCRIPT_ENABLED") String javascriptEnabled,
        @Query("JAVA_ENABLED") String javaEnabled,
        @Query("LANGUAGE") String language,
        @Query("COLOR_DEPTH") String colorDepth,
        @Query("SCREEN_HEIGHT") String screenHeight,
        @Query("SCREEN_WIDTH") String screeWidth,
        @Query("TZ") String tz,
        @Query("Importe_Max_Rec") String importeMaxRec
    );

    /**
     * Uses Ds_Merchant_* names for merchant code, amount, currency, URLs and signature, and DS_*
     * names for the acs fields, instead of the MerchantID and FIRMA names used by the other
     * operations. It sends no AcquirerBIN or TerminalID parameter, which matches
     * ConsultaComercio.isValid waiving acquirerBin and terminalId for the PUCE action.
     */
    @POST ("{path}/puce/validarPuce.action") Call<TpvTransactionResponse> validarPUCE (
        @Path("path") String entorno,
        @Query("idusuario") String idUsuario,
        @Query("Ds_Merchant_MerchantCode") String merchantCode,
        @Query("Exponente") String exponente,
        @Query("Ds_Merchant_Amount") String amount,
        @Query("Ds_Merchant_MatchingData") String puce,
        @Query("Ds_Merchant_Currency") String currency,
        @Query("Ds_Merchant_UrlOK") String urlOK,
        @Query("Ds_Merchant_UrlKO") String urlKO,
        @Query("PAN") String pan,
        @Query("CADUCIDAD") String caducidad,
        @QueryMap Map<String, String> PAN_PARTS,
        @Query("PAGO_SOPORTADO") String pagoSoportado,
        @Query("Pago_elegido") String pagoElegido,
        @Query("Idioma") String idioma,
        @Query("Ds_Merchant_MerchantSignature") String merchantSignature,
        @Query("Exencion_SCA") String exencionSCA,
        @Query("Tipo_COF") String tipoCOF,
        @Query("Inicio_Rec") String inicioRec,
        @Query("Fin_Rec") String finRec,
        @Query("Frec_Rec") String frecRec,
        @Query("MMPP_TX_ID") String mmppTXID,
        @Query("TRA_EXT") String traExt,
        @Query("DS_Data_acs_20") String datosACS20,
        @Query("DS_Data_acs_20_v3") String datosACS20V3,
        @Query("DS_Signature_acs_20") String firmaACS20,
        @Query("Sesion") String sesion,
        @Query("JAVASCRIPT_ENABLED") String javascriptEnabled,
        @Query("JAVA_ENABLED") String javaEnabled,
        @Query("LANGUAGE") String language,
        @Query("COLOR_DEPTH") String colorDepth,
        @Query("SCREEN_HEIGHT") String screenHeight,
        @Query("SCREEN_WIDTH") String screeWidth,
        @Query("TZ") String tz,
        @Query("Importe_Max_Rec") String importeMaxRec,
        @Query("Ds_Merchant_MerchantName") String merchantName,
        @Query("Ds_Acquirer_Identifier") String acquirerIdentifier,
        @Query("Ds_Merchant_Csb") String merchantCsb,
        @Query("token") String token,
        @Query("Ds_avs") String avs,
        @Query("registroTarjeta") String registroTarjeta,
        @Query("Ds_Merchant_TransactionType") String merchantTransactionType,
        @Query("Ds_Cardholder_Pan") String cardholderPan,
        @Query("Ds_Cardholder_Expiry") String cardholderExpiry
    );
}
