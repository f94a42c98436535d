/*
 * Holds a product's ingredients and allergens text, either of which may be null, with field-based
 * equality and hashing. NutritionInfoSerializer decodes through the seen-mask constructor, which
 * demands that both keys be present even when their values are null. It encodes through the
 * companion's write.
 */
package es.bridavia.tienda.model.product

import app.product.serializers.NutritionInfoSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.descriptors.SerialDescriptor

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Input with only ingredients gives seen 1; 1 and 3 is 1, not 3, so decoding fails even though
 * allergens may be null.
 */
@Serializable(with = NutritionInfoSerializer::class)
class NutritionInfo(@Expose @SerializedName("ingredients") val ingredients: String?,
                    @Expose @SerializedName("allergens") val allergens: String?) : java.io.Serializable{
    override fun toString(): String {
            return "NutritionInfo(ingredients=$ingredients, allergens=$allergens)"
    }

    override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NutritionInfo) return false
            if (ingredients != other.ingredients) return false
            if (allergens != other.allergens) return false
            return true
    }

    override fun hashCode(): Int {
            var result = ingredients?.hashCode() ?: 0
            result = 31 * result + (allergens?.hashCode() ?: 0)
            return result
    }

    /** For NutritionInfoSerializer: seen has bit i set for each element i read; both keys are required, null or not. */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    constructor(seen: Int, ingredients: String?, allergens: String?) : this(
        ingredients.also { if (seen and 3 != 3) throwMissingFieldException(seen, 3, NutritionInfoSerializer.INSTANCE.descriptor) },
        allergens,
    )

    companion object {
        @JvmStatic
        fun write(self: NutritionInfo, output: CompositeEncoder, desc: SerialDescriptor) {
            // Both elements are written even when null, so output always carries both keys and
            // passes the mask check when it is read back.
            output.encodeNullableSerializableElement(desc, 0, String.serializer(), self.ingredients)
            output.encodeNullableSerializableElement(desc, 1, String.serializer(), self.allergens)
        }
    }
}
