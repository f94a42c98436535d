/*
 * Holds the fields of a card payment authentication request, keyed by the gateway's parameter
 * names for Gson. Only the base URL is required, and every other value may be null. Kotlinx
 * serialization ignores @SerializedName and uses the Kotlin property names instead, so the two
 * serializers write different keys for the same object.
 */
package es.bridavia.tienda.model.payment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class CecaPaymentAuthenticationParams(
    @Expose
    @SerializedName("URL_Base")
    val baseURL: String,

    @Expose
    @SerializedName("Ds_Merchant_Amount")
    val amount: String?,

    @Expose
    @SerializedName("Ds_Merchant_Currency")
    val currency: String?,

    @Expose
    @SerializedName("Ds_Merchant_MatchingData")
    val matchingData: String?,

    @Expose
    @SerializedName("Ds_Acquirer_Identifier")
    val identifier: String?,

    @Expose
    @SerializedName("Ds_Merchant_MerchantCode")
    val code: String?,

    @Expose
    @SerializedName("Ds_Merchant_MerchantName")
    val name: String?,

    @Expose
    @SerializedName("Ds_Merchant_Csb")
    val csb: String?,

    @Expose
    @SerializedName("Ds_Merchant_TransactionType")
    val transactionType: Int?,

    @Expose
    @SerializedName("Ds_Merchant_UrlOK")
    val urlOK: String?,

    @Expose
    @SerializedName("Ds_Merchant_UrlKO")
    val urlKO: String?,

    @Expose
    @SerializedName("Exencion_SCA")
    val exention: String?,

    @Expose
    @SerializedName("Ds_Merchant_MerchantSignature")
    val signature: String?,

    @Expose
    @SerializedName("token")
    val token: String?,

    @Expose
    @SerializedName("idusuario")
    val userId: String?,

    @Expose
    @SerializedName("DS_Data_acs_20")
    val dataAcs20: String?,

    @Expose
    @SerializedName("datos_acs_20_v3")
    val dataAcs20v3: String?,

    @Expose
    @SerializedName("DS_Signature_acs_20")
    val signatureAcs20: String?,

    @Expose
    @SerializedName("JAVA_ENABLED")
    val isJavaEnabled: String?,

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
    val timeZone: String?
): PaymentAuthenticationParams(), java.io.Serializable {
    /** The gateway's address, as the authentication page's form reads it. */
    val baseUrl: String get() = baseURL
}
