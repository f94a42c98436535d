/*
 * Carries two required flags for a product, named is_water and requires_age_check in Gson's JSON,
 * with equality and hashing over both. BadgesSerializer builds instances through the seen-mask
 * constructor and writes them through the companion's write.
 */
package es.bridavia.tienda.model.product

import app.product.serializers.BadgesSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.descriptors.SerialDescriptor

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Both parameters are primitive Booleans with no !!, so the mask check in the secondary
 * constructor is the only step that rejects input missing either flag.
 */
@Serializable(with = BadgesSerializer::class)
class Badges(
        @SerializedName("is_water")
        @Expose val isWater: Boolean,
        @SerializedName("requires_age_check")
        @Expose val requiresAgeCheck: Boolean
): java.io.Serializable{
    override fun toString(): String {
        return "Badges(isWater=$isWater, requiresAgeCheck=$requiresAgeCheck)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Badges) return false

        if (isWater != other.isWater) return false
        if (requiresAgeCheck != other.requiresAgeCheck) return false

        return true
    }

    override fun hashCode(): Int {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so two true flags hash to 1231
        // * 31 + 1231 = 39392.
        var result = isWater.hashCode()
        result = 31 * result + requiresAgeCheck.hashCode()
        return result
    }

    /** For BadgesSerializer: seen has bit i set for each element i read; both are required. */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    constructor(seen: Int, isWater: Boolean, requiresAgeCheck: Boolean) : this(
        isWater.also { if (seen and 3 != 3) throwMissingFieldException(seen, 3, BadgesSerializer.INSTANCE.descriptor) },
        requiresAgeCheck,
    )

    companion object {
        @JvmStatic
        fun write(self: Badges, output: CompositeEncoder, desc: SerialDescriptor) {
            // Both flags are always written, so encoded output always sets both bits that the
            // decoding check requires (mask 3).
            output.encodeBooleanElement(desc, 0, self.isWater)
            output.encodeBooleanElement(desc, 1, self.requiresAgeCheck)
        }
    }
}
