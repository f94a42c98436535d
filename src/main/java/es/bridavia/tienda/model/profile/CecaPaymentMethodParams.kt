/*
 * Holds the parameters of a CECA payment request, read from and written to the wire keys named in
 * each SerializedName, and passed around as a PaymentProviderParams. The constructor properties
 * are the only stored state; the getters at the end add no data, only alias some of them. Because
 * it is both kotlinx-serializable and java.io.Serializable, instances can be encoded by kotlinx
 * serialization and also put into Java serialization, for example in an Android Bundle.
 */
package es.bridavia.tienda.model.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import es.bridavia.tienda.model.payment.PaymentProviderParams
import java.io.Serializable

/**
 * Equality, hashCode and copy come from the data class and cover all the constructor properties,
 * so two instances are equal only if every field, nullable ones included, is equal.
 */
@kotlinx.serialization.Serializable
data class CecaPaymentMethodParams(
    @Expose
    @SerializedName("IdUsuario")
    val userId: String,
    @Expose
    @SerializedName("Num_Operacion")
    val operationNumber: String,
    @Expose
    @SerializedName("MerchantID")
    val merchantId: String,
    @Expose
    @SerializedName("AcquirerBIN")
    val acquirerBin: String,
    @Expose
    @SerializedName("TerminalID")
    val terminalId: String,
    @Expose
    @SerializedName("Importe")
    val amount: String,
    @Expose
    @SerializedName("TipoMoneda")
    val currencyType: String,
    @Expose
    @SerializedName("Cifrado")
    val encoded: String,
    @Expose
    @SerializedName("Firma")
    val signature: String,
    @Expose
    @SerializedName("Descripcion")
    val description: String,
    @Expose
    @SerializedName("Exponente")
    val exponent: String?,
    @Expose
    @SerializedName("Idioma")
    val lang: String?,
    @Expose
    @SerializedName("URL_OK")
    val urlOk: String?,
    @Expose
    @SerializedName("URL_NOK")
    val urlNok: String?,
    @Expose
    @SerializedName("datos_acs_20_v3")
    val acs20dataV3: String?,
    @Expose
    @SerializedName("Firma_acs_20")
    val acs20signature: String?,
    @Expose
    @SerializedName("URL_Base")
    val urlBase: String?,
    @Expose
    @SerializedName("Exencion_SCA")
    val scaExemption: String?,
    @Expose
    @SerializedName("Tipo_COF")
    val cofType: String?,
    @Expose
    @SerializedName("JAVA_ENABLED")
    val javaEnabled: String?,
    @Expose
    @SerializedName("LANGUAGE")
    val language: String?,
    @Expose
    @SerializedName("COLOR_DEPTH")
    val colorDepth: String?,
    @Expose
    @SerializedName("SCREEN_HEIGHT")
    val screenHeight: String?,
    @Expose
    @SerializedName("SCREEN_WIDTH")
    val screenWidth: String?,
    @Expose
    @SerializedName("TZ")
    val tz: String?,

    ) : PaymentProviderParams(), Serializable {
    // The fields under the CECA SDK's names, as CecaTpvDataMapper reads them.
    val currency: String get() = currencyType
    // These getters have no backing field, so neither Gson nor kotlinx serialization writes them,
    // and each always returns the current value of the constructor property it aliases.
    val firma: String get() = signature
    val cifrado: String get() = encoded
    val datosAcs20V3: String? get() = acs20dataV3
    val firmaAcs20: String? get() = acs20signature
    val extensionSca: String? get() = scaExemption
    val tipoCof: String? get() = cofType
    val exponente: String? get() = exponent
    val color: String? get() = colorDepth
}
