package app.order.serializers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import es.bridavia.tienda.model.order.OrderIncidenceReason
import es.bridavia.tienda.model.profile.PaymentMethod
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Why an order's payment failed and the payment method it was charged to.
 */
@Serializable
data class OrderIncidenceDetailResponse(
    @SerialName("reason") @Expose @SerializedName("reason") val reason: OrderIncidenceReason,
    @SerialName("payment_method") @Expose @SerializedName("payment_method") val paymentMethod: PaymentMethod,
)
