/*
 * Carries the four values of a Redsys payment request, mapped by Gson to its Ds_ field names and
 * serializable by kotlinx and Java.
 */
package es.bridavia.tienda.model.profile

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is required, with no defaults, so parsing needs all four keys.
 */
@kotlinx.serialization.Serializable
data class RedsysPaymentMethodParams(
    @SerializedName("Ds_SignatureVersion")
    @Expose
    val signatureVersion: String,
    @SerializedName("Ds_MerchantParameters")
    @Expose
    val merchantParameters: String,
    @SerializedName("Ds_Signature")
    @Expose
    val signature: String,
    @SerializedName("URL_Base")
    @Expose
    val baseUrl: String,
) : Serializable
