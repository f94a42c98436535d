/*
 * Request body for the same checkout switch to Bizum, but with no auto-confirm field.
 */
package es.bridavia.tienda.model.payment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * All three values are required, and the phone number goes as country code and national number
 * separately.
 */
@Serializable
data class ChangePaymentToBizumInCheckoutNewBody(
    @Expose
    @SerializedName("checkout_id")
    val checkoutId: Int,

    @Expose
    @SerializedName("phone_country_code")
    val countryCode: String,

    @Expose
    @SerializedName("phone_national_number")
    val nationalNumber: String
): java.io.Serializable
