/*
 * Request body carrying the integer id of a payment method, sent as payment_method_id.
 */
package api.bodies

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class RetryPaymentMethodBody(
    @Expose @SerializedName("payment_method_id") val paymentMethodId: Int
)
