package es.bridavia.tienda.model.orderline

import app.product.serializers.ProductSerializer
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import es.bridavia.tienda.model.product.Product
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * A line of an order as it was prepared: how much was ordered, how much went into the order, its
 * price, and whether it was complete, incomplete or unavailable.
 */
@Serializable(with = PreparedOrderLineSerializer::class)
data class PreparedOrderLine(
    @Expose @SerializedName("product") val product: Product,
    @Expose @SerializedName("ordered_quantity") val orderedQuantity: Double,
    @Expose @SerializedName("prepared_quantity") val preparedQuantity: Double,
    @Expose @SerializedName("total_prepared_price") val totalPreparedPrice: String,
    @Expose @SerializedName("preparation_result") val status: PreparedOrderLineStatus,
) : java.io.Serializable {

    /** For PreparedOrderLineSerializer: seen has bit i set for each element i read; all five are required. */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    constructor(
        seen: Int, product: Product?, orderedQuantity: Double, preparedQuantity: Double,
        totalPreparedPrice: String?, status: PreparedOrderLineStatus?,
    ) : this(
        product.also { if (seen and 31 != 31) throwMissingFieldException(seen, 31, PreparedOrderLineSerializer.INSTANCE.descriptor) }!!,
        orderedQuantity,
        preparedQuantity,
        totalPreparedPrice!!,
        status!!,
    )

    @Serializable
    enum class PreparedOrderLineStatus {
        @SerialName("completed") @SerializedName("completed") COMPLETED,
        @SerialName("incomplete") @SerializedName("incomplete") INCOMPLETE,
        @SerialName("unavailable") @SerializedName("unavailable") UNAVAILABLE;

        companion object {
            /** The generated serializer, held lazily for the Java companion PreparedOrderLineStatusCompanion. */
            @JvmField
            val cachedSerializer: Lazy<KSerializer<PreparedOrderLineStatus>> = lazy { serializer() }
        }
    }

    companion object {
        /** Element serializers by index for PreparedOrderLineSerializer; only slot 4 is used. */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<Any>>?> = arrayOf(
            null, null, null, null,
            lazy { PreparedOrderLineStatus.serializer() as KSerializer<Any> },
        )

        /** The same line with its product replaced. */
        @JvmStatic
        fun withProduct(line: PreparedOrderLine, product: Product): PreparedOrderLine = line.copy(product = product)

        @JvmStatic
        fun write(self: PreparedOrderLine, output: CompositeEncoder, desc: SerialDescriptor) {
            output.encodeSerializableElement(desc, 0, ProductSerializer.INSTANCE as KSerializer<Product>, self.product)
            output.encodeDoubleElement(desc, 1, self.orderedQuantity)
            output.encodeDoubleElement(desc, 2, self.preparedQuantity)
            output.encodeStringElement(desc, 3, self.totalPreparedPrice)
            output.encodeSerializableElement(desc, 4, childSerializers[4]!!.value, self.status)
        }
    }
}
