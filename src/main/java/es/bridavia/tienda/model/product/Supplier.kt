/*
 * Holds a supplier's name and optional address, readable by Gson through its SerializedName keys
 * and by kotlinx through SupplierSerializer. The seen-bits constructor builds an instance from
 * decoded elements, and write is its encoding counterpart, so both must keep the same element
 * order.
 */
package es.bridavia.tienda.model.product

import app.product.serializers.SupplierSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.descriptors.SerialDescriptor

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@kotlinx.serialization.Serializable(with = SupplierSerializer::class)
data class Supplier(
    @SerializedName("name") @Expose val name: String,
    @SerializedName("address") @Expose val address: String?
) : Serializable {

    /** For SupplierSerializer: seen has bit i set for each element i read; both keys are required. */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    constructor(seen: Int, name: String?, address: String?) : this(
        name.also { if (seen and 3 != 3) throwMissingFieldException(seen, 3, SupplierSerializer.INSTANCE.descriptor) }!!,
        address,
    )

    companion object {
        // Writes name as element 0 and address as element 1, matching the seen bits 1 and 2 the
        // constructor checks. A null address is still written, as an explicit null.
        @JvmStatic
        @JvmName("write\$Self")
        fun write(self: Supplier, output: CompositeEncoder, desc: SerialDescriptor) {
            output.encodeStringElement(desc, 0, self.name)
            output.encodeNullableSerializableElement(desc, 1, String.serializer(), self.address)
        }
    }
}
