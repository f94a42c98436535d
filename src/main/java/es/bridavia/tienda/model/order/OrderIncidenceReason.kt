package es.bridavia.tienda.model.order

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Why an order's payment failed. code is the server's reason code, value the analytics name.
 */
@Serializable
enum class OrderIncidenceReason(val code: String, val value: String) {
    @SerialName("insufficient_funds") @SerializedName("insufficient_funds")
    INSUFFICIENT_FUNDS("insufficient_funds", "insufficient_funds"),
    @SerialName("inactive_card") @SerializedName("inactive_card")
    INACTIVE_CARD("inactive_card", "inactive_card"),
    @SerialName("online_payment_disabled") @SerializedName("online_payment_disabled")
    ONLINE_PAYMENT_DISABLED("online_payment_disabled", "online_payment_disabled"),
    @SerialName("unknown") @SerializedName("unknown")
    UNKNOWN("unknown", "unknown");

    companion object {
        /** Every reason, searched by code when a polling state names one. */
        @JvmField
        val reasons: List<OrderIncidenceReason> = entries

        /** The generated serializer, held lazily for the Java companion OrderIncidenceReasonCompanion. */
        @JvmField
        val lazySerializer: Lazy<KSerializer<OrderIncidenceReason>> = lazy { serializer() }
    }
}
