/*
 * Fills a TpvData builder from card parameters for the terminal presenter, in two variants: one
 * for a payment and one for token authentication. Each variant copies the parameter values it
 * supports, replaces a null optional value with an empty string, sets the fields it does not carry
 * to an empty string or a fixed value, and then builds. The payment-method entry point delegates
 * to the payment variant, so both return the same data for the same parameters.
 */
package paymentcards;

import es.welnoria.security.tpv.core.presenter.core.TpvData;
import es.bridavia.tienda.model.profile.CecaPaymentMethodParams;
import es.bridavia.tienda.model.profile.CecaTokenAuthnParams;

public abstract class CecaTpvDataMapper {
    /**
     * The values from user id through cifrado are passed as returned, with no null fallback; every
     * optional value after them falls back to an empty string, so for example a null getTz() sets
     * mTz to an empty string while any non-null value is copied unchanged. Idioma receives the
     * same language value as mLang.
     */
    public static final TpvData buildPaymentData(
           TpvData.Builder builder,
           CecaPaymentMethodParams params
    ) {
        TpvData build = builder.setUserId(params.getUserId())
            .setOperationNumber(params.getOperationNumber())
            .setAmount(params.getAmount())
            .setCurrency(params.getCurrency())
            .setMerchantId(params.getMerchantId())
            .setAcquirerBin(params.getAcquirerBin())
            .setTerminalId(params.getTerminalId())
            .setDescription(params.getDescription())
            .setFirma(params.getFirma())
            .setCifrado(params.getCifrado())
            .setDatosAcs20("")
            .setmDatosAcs20V3((params.getDatosAcs20V3() != null) ? params.getDatosAcs20V3() : "")
            .setFirmaAcs20((params.getFirmaAcs20() != null) ? params.getFirmaAcs20() : "")
            .setmExtensionSCA((params.getExtensionSca() != null) ? params.getExtensionSca() : "")
            .setmTipoCOF((params.getTipoCof() != null) ? params.getTipoCof() : "")
            .setmJavaEnabled((params.getJavaEnabled() != null) ? params.getJavaEnabled() : "")
            .setmLang((params.getLang() != null) ? params.getLang() : "")
            .setmScreenHeight((params.getScreenHeight() != null) ? params.getScreenHeight() : "")
            .setmScreenWidth((params.getScreenWidth() != null) ? params.getScreenWidth() : "")
            .setmTz((params.getTz() != null) ? params.getTz() : "")
            .setExponente((params.getExponente() != null) ? params.getExponente() : "")
            .setIdioma((params.getLang() != null) ? params.getLang() : "")
            .setPagoSoportado("")
            .setmColor((params.getColor() != null) ? params.getColor() : "")
            .setmImporteMaxRec("")
            .setPagoElegido("")
            .setmInicioRec("")
            .setmFinRec("")
            .setmFrecRec("")
            .setmMmppTxId("")
            .setmTraExt("")
            .setmDatosAcs20V3((params.getDatosAcs20V3() != null) ? params.getDatosAcs20V3() : "")
            .setmSesion("")
            .setmJavaScriptEnabled("")
            .setmMmppTxId("")
            .build();
        return build;
    }

    /** The payment variant, under the name the CECA presenter uses for the card's tokenisation. */
    public static final TpvData buildPaymentMethodData(TpvData.Builder builder, CecaPaymentMethodParams params) {
        return buildPaymentData(builder, params);
    }

    /**
     * Unlike the payment variant, every parameter value here has a null fallback, including
     * operation number, amount and user id. Acquirer bin and terminal id are set to empty strings,
     * cifrado is fixed to SHA2 and mTipoCOF to C rather than being read from the parameters, and
     * merchant name, acquirer identifier, merchant CSB, AVS and registro tarjeta are set only in
     * this variant.
     */
    public static final TpvData buildTokenAuthnData(
            TpvData.Builder builder,
            CecaTokenAuthnParams params
    ) {
        // str is the fallback for every null parameter value in this variant.
        String str = "";
        TpvData build = builder.setOperationNumber((params.getOperationNumber() != null) ? params.getOperationNumber() : str)
            .setMerchantId((params.getMerchantId() != null) ? params.getMerchantId() : str)
            .setAcquirerBin("")
            .setTerminalId("")
            .setFirma((params.getFirma() != null) ? params.getFirma() : str)
            .setCifrado("SHA2")
            .setDescription((params.getDescription() != null) ? params.getDescription() : str)
            .setAmount((params.getAmount() != null) ? params.getAmount() : str)
            .setCurrency((params.getCurrency() != null) ? params.getCurrency() : str)
            .setUserId((params.getUserId() != null) ? params.getUserId() : str)
            .setmExtensionSCA("")
            .setmTipoCOF("C")
            .setmInicioRec("")
            .setmFinRec("")
            .setmFrecRec("")
            .setmMmppTxId("")
            .setmTraExt("")
            .setDatosAcs20("")
            .setmDatosAcs20V3((params.getDatosAcs20V3() != null) ? params.getDatosAcs20V3() : str)
            .setFirmaAcs20((params.getFirmaAcs20() != null) ? params.getFirmaAcs20() : str)
            .setmSesion("")
            .setmJavaScriptEnabled("")
            .setmJavaEnabled((params.getJavaEnabled() != null) ? params.getJavaEnabled() : str)
            .setmLang((params.getLang() != null) ? params.getLang() : str)
            .setmColor((params.getColor() != null) ? params.getColor() : str)
            .setmScreenHeight((params.getScreenHeight() != null) ? params.getScreenHeight() : str)
            .setmScreenWidth((params.getScreenWidth() != null) ? params.getScreenWidth() : str)
            .setmTz((params.getTz() != null) ? params.getTz() : str)
            .setmImporteMaxRec("")
            .setMerchantName((params.getMerchantName() != null) ? params.getMerchantName() : str)
            .setAcquirerIdentifier((params.getAcquirerIdentifier() != null) ? params.getAcquirerIdentifier() : str)
            .setMerchantCsb((params.getMerchantCsb() != null) ? params.getMerchantCsb() : str)
            .setAvs((params.getAvs() != null) ? params.getAvs() : str)
            .setRegistroTarjeta((params.getRegistroTarjeta() != null) ? params.getRegistroTarjeta() : str)
            .build();
        return build;
    }
}
