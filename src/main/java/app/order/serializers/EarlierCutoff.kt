package app.order.serializers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Whether an order's changes close earlier than its slot usually allows.
 */
@Serializable(with = EarlierCutoffSerializer::class)
data class EarlierCutoff(
    @Expose @SerializedName("earlier_cutoff") val earlierCutoff: Boolean,
) {

    /** For EarlierCutoffSerializer: seen has bit 0 set when earlier_cutoff was read; it is required. */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    constructor(seen: Int, earlierCutoff: Boolean) : this(
        earlierCutoff.also { if (seen and 1 != 1) throwMissingFieldException(seen, 1, EarlierCutoffSerializer.instance.descriptor) },
    )

    companion object {
        @JvmStatic
        @JvmName("write\$Self\$tienda_release")
        fun write(self: EarlierCutoff, output: CompositeEncoder, desc: SerialDescriptor) {
            output.encodeBooleanElement(desc, 0, self.earlierCutoff)
        }
    }
}
