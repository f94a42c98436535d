package app.order.serializers

import app.model.serializers.PaymentMethodSerializer
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import es.bridavia.tienda.model.order.OrderIncidenceReason
import es.bridavia.tienda.model.profile.PaymentMethod
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Why an order's payment failed and the payment method it was charged to.
 */
@Serializable(with = OrderIncidenceDetailResponseSerializer::class)
data class OrderIncidenceDetailResponse(
    @Expose @SerializedName("reason") val reason: OrderIncidenceReason,
    @Expose @SerializedName("payment_method") val paymentMethod: PaymentMethod,
) {

    /** For OrderIncidenceDetailResponseSerializer: seen has bit i set for each element i read; both are required. */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    constructor(seen: Int, reason: OrderIncidenceReason?, paymentMethod: PaymentMethod?) : this(
        reason.also {
            if (seen and 3 != 3) throwMissingFieldException(seen, 3, OrderIncidenceDetailResponseSerializer.instance.descriptor)
        }!!,
        paymentMethod!!,
    )

    companion object {
        /** Element serializers by index for OrderIncidenceDetailResponseSerializer; only slot 0 is used. */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val lazySerializers: Array<Lazy<KSerializer<Any>>?> = arrayOf(
            lazy { OrderIncidenceReason.serializer() as KSerializer<Any> },
            null,
        )

        @JvmStatic
        @JvmName("write\$Self\$tienda_release")
        fun write(self: OrderIncidenceDetailResponse, output: CompositeEncoder, desc: SerialDescriptor) {
            output.encodeSerializableElement(desc, 0, lazySerializers[0]!!.value, self.reason)
            @Suppress("UNCHECKED_CAST")
            output.encodeSerializableElement(desc, 1, PaymentMethodSerializer.instance as KSerializer<PaymentMethod>, self.paymentMethod)
        }
    }
}
