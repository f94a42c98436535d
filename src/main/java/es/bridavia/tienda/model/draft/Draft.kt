package es.bridavia.tienda.model.draft

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import es.bridavia.tienda.model.orderline.OrderLine
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The lines of an order being edited, saved on the server under the cart id. origin tells whether
 * the draft came from editing the order or from merging the cart into it.
 */
@Serializable(with = DraftSerializer::class)
data class Draft(
    @Expose @SerializedName("id") val id: String,
    @Expose @SerializedName("lines") val orderLineList: List<OrderLine>,
    @Expose @SerializedName("origin") val origin: Origin,
) : java.io.Serializable {

    /** For DraftSerializer: seen has bit i set for each element i read; all three are required. */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    constructor(seen: Int, id: String?, orderLineList: List<OrderLine>?, origin: Origin?) : this(
        id.also { if (seen and 7 != 7) throwMissingFieldException(seen, 7, DraftSerializer.INSTANCE.descriptor) }!!,
        orderLineList!!,
        origin!!,
    )

    @Serializable
    enum class Origin {
        @SerialName("from_merge_cart") @SerializedName("from_merge_cart") FROM_MERGE,
        @SerialName("edit_order") @SerializedName("edit_order") EDIT_ORDER;

        companion object {
            /** The generated serializer, held lazily for the Java companion DraftOriginCompanion. */
            @JvmField
            val cachedSerializer: Lazy<KSerializer<Origin>> = lazy { serializer() }
        }
    }

    companion object {
        /** Element serializers by index for DraftSerializer; slot 0 is not used. */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<Any>>?> = arrayOf(
            null,
            lazy { ListSerializer(OrderLine.serializer()) as KSerializer<Any> },
            lazy { Origin.serializer() as KSerializer<Any> },
        )

        @JvmStatic
        fun write(self: Draft, output: CompositeEncoder, desc: SerialDescriptor) {
            output.encodeStringElement(desc, 0, self.id)
            output.encodeSerializableElement(desc, 1, childSerializers[1]!!.value, self.orderLineList)
            output.encodeSerializableElement(desc, 2, childSerializers[2]!!.value, self.origin)
        }
    }
}
