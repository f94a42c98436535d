/*
 * Carries the result of confirming a checkout: the order id, the authentication mode and UUID, and
 * an exemption string. Gson reads each from its snake_case key, and every field defaults to null.
 */
package app.checkout.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import es.bridavia.tienda.model.checkout.CheckoutAuthenticationMode

import kotlinx.serialization.Serializable

@Serializable
data class CheckoutConfirmResponse(
    @SerializedName("order_id")
    @Expose
    val orderId: Int? = null,
    @SerializedName("authentication_mode")
    @Expose
    val authenticationMode: CheckoutAuthenticationMode? = null,
    @SerializedName("authentication_uuid")
    @Expose
    val authenticationUuid: String? = null,
    @SerializedName("exemption")
    @Expose
    val exemption: String? = null
)
