/*
 * Request body that switches a checkout's payment to Bizum, naming the checkout by id and the
 * phone number split in two.
 */
package es.bridavia.tienda.model.payment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Callers may leave checkout_auto_confirm out and get "yes", which Gson still writes.
 */
@Serializable
data class ChangePaymentToBizumInCheckoutBody(
    @Expose
    @SerializedName("checkout_id")
    val checkoutId: Int,

    @Expose
    @SerializedName("phone_country_code")
    val countryCode: String,

    @Expose
    @SerializedName("phone_national_number")
    val nationalNumber: String,

    @Expose
    @SerializedName("checkout_auto_confirm")
    val checkoutAutoconfirm: String = "yes"
): java.io.Serializable
