/*
 * Each status has its server name in three places that must agree: @SerialName for
 * kotlinx.serialization, @SerializedName for Gson, and the value field, which parse matches
 * against.
 */
package es.bridavia.tienda.model.order

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An order's status as the server names it in "status_ui". OrderStatusMapper combines it with the
 * payment status into an OrderStatus.
 */
@Serializable
enum class StatusValue(val value: String) {
    /**
     * A new status needs all three names set alike. If value differs from the annotations, JSON
     * decoding would accept the name but parse would throw on it.
     */
    @SerialName("confirmed") @SerializedName("confirmed") CONFIRMED("confirmed"),
    @SerialName("preparing") @SerializedName("preparing") PREPARING("preparing"),
    @SerialName("prepared") @SerializedName("prepared") PREPARED("prepared"),
    @SerialName("delivering") @SerializedName("delivering") DELIVERING("delivering"),
    @SerialName("next_to_delivery") @SerializedName("next_to_delivery") NEXT_TO_DELIVERY("next_to_delivery"),
    @SerialName("delivered") @SerializedName("delivered") DELIVERED("delivered"),
    @SerialName("cancelled_by_customer") @SerializedName("cancelled_by_customer") CANCELLED_BY_CUSTOMER("cancelled_by_customer"),
    @SerialName("cancelled_by_system") @SerializedName("cancelled_by_system") CANCELLED_BY_SYSTEM("cancelled_by_system"),
    @SerialName("user_unreachable") @SerializedName("user_unreachable") USER_UNREACHABLE("user_unreachable"),
    @SerialName("delayed") @SerializedName("delayed") DELAYED("delayed"),
    @SerialName("payment_issue") @SerializedName("payment_issue") PAYMENT_ISSUE("payment_issue"),
    @SerialName("reprepared_with_pending_payment") @SerializedName("reprepared_with_pending_payment")
    REPREPARED_WITH_PENDING_PAYMENT("reprepared_with_pending_payment");

    /**
     * parse scans entries in declaration order and matches exactly, including case.
     * parse("delayed") gives DELAYED, while parse("Delayed") throws. PaymentMethodType and
     * Provider, by contrast, ignore case and report a miss as null.
     */
    companion object : app.order.serializers.StatusValueFactory {
        /** The status whose server name is value; an unknown name throws NoSuchElementException. */
        @JvmStatic
        fun parse(value: String): StatusValue = entries.first { it.value == value }
    }
}
