/*
 * Holds the authentication mode and UUID returned when a checkout switches to Bizum. Gson maps the
 * snake_case keys, and both fields are null when absent.
 */
package app.checkout.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import es.bridavia.tienda.model.checkout.CheckoutAuthenticationMode

import kotlinx.serialization.Serializable

@Serializable
data class CheckoutChangeToBizumResponse(
    @SerializedName("authentication_mode")
    @Expose
    val authenticationMode: CheckoutAuthenticationMode? = null,

    @SerializedName("authentication_uuid")
    @Expose
    val authenticationUuid: String? = null
)
