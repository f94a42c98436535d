package app.order.serializers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * What the confirmation of a placed order tells the app: whether to explain when the payment is
 * charged.
 */
@Serializable(with = OrderConfirmationSerializer::class)
data class OrderConfirmation(
    @Expose @SerializedName("show_payment_timing_modal") val showPaymentTimingModal: Boolean,
) {

    /** For OrderConfirmationSerializer: seen has bit 0 set when the element was read; it is required. */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    constructor(seen: Int, showPaymentTimingModal: Boolean) : this(
        showPaymentTimingModal.also {
            if (seen and 1 != 1) throwMissingFieldException(seen, 1, OrderConfirmationSerializer.instance.descriptor)
        },
    )

    companion object {
        @JvmStatic
        @JvmName("write\$Self\$tienda_release")
        fun write(self: OrderConfirmation, output: CompositeEncoder, desc: SerialDescriptor) {
            output.encodeBooleanElement(desc, 0, self.showPaymentTimingModal)
        }
    }
}
