package es.bridavia.tienda.model.payment

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What the server answers when a payment incident is resolved with another payment method
 * (payment-incident/resolve): the new payment must be authenticated first.
 */
@Serializable
enum class PaymentIncidentResolveResponseCode {
    @SerialName("authentication_required") @SerializedName("authentication_required") AUTHENTICATION_REQUIRED,
}
