/*
 * Holds optional descriptive text for a product, such as brand, origin, instructions and legal and
 * warning mentions, plus a nullable supplier list and a map of preparation rules; every field
 * defaults to null. Gson maps each field by its snake_case key. DetailsSerializer decodes through
 * the seen-ignoring constructor and encodes through the companion's write, which picks a per-index
 * element serializer from childSerializers or falls back to the String serializer. The thirteen
 * element indices, 0 to 12, must agree across the descriptor, the values list in write and the
 * slots of childSerializers.
 */
package es.bridavia.tienda.model.product

import app.product.serializers.DetailsSerializer
import app.product.serializers.SupplierSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.descriptors.SerialDescriptor

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable
import java.util.LinkedHashMap

@Serializable(with = DetailsSerializer::class)
class Details(@SerializedName("description") @Expose val description: String? = null,
              @SerializedName("brand") @Expose val brand: String? = null,
              @SerializedName("suppliers") @Expose val supplierList: List<Supplier?>? = null,
              @SerializedName("origin") @Expose val origin: String? = null,
              @SerializedName("preparation_rules") @Expose val preparationRules: LinkedHashMap<String, String>?=null,
              @SerializedName("storage_instructions") @Expose val storageInstructions: String?=null,
              @SerializedName("usage_instructions") @Expose val usageInstructions: String?=null,
              @SerializedName("alcohol_by_volume") @Expose val alcoholByVolume: String?=null,
              @SerializedName("legal_name") @Expose val legalName: String?=null,
              @SerializedName("counter_info") @Expose val counterInfo: String?=null,
              @SerializedName("danger_mentions") @Expose val dangerMentions: String?=null,
              @SerializedName("mandatory_mentions") @Expose val mandatoryMentions: String?=null,
              @SerializedName("production_variant") @Expose val productionVariant: String?=null) : java.io.Serializable{

        override fun toString(): String {
                return "Details(description=$description, brand=$brand, supplierList=$supplierList," +
                        " origin=$origin, preparationRules=$preparationRules," +
                        " storageInstructions=$storageInstructions, usageInstructions=$usageInstructions, " +
                        "alcoholByVolume=$alcoholByVolume, legalName=$legalName, counterInfo=$counterInfo, " +
                        "dangerMentions=$dangerMentions, mandatoryMentions=$mandatoryMentions, productionVariant=$productionVariant)"
        }
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Details) return false
                if (description != other.description) return false
                if (brand != other.brand) return false
                // List equality compares elements in order, null entries included.
                if (supplierList != other.supplierList) return false
                if (origin != other.origin) return false
                // The maps compare as Maps, so two with the same entries in a different insertion
                // order are equal.
                if (preparationRules != other.preparationRules) return false
                if (storageInstructions != other.storageInstructions) return false
                if (usageInstructions != other.usageInstructions) return false
                if (alcoholByVolume != other.alcoholByVolume) return false
                if (legalName != other.legalName) return false
                if (counterInfo != other.counterInfo) return false
                if (dangerMentions != other.dangerMentions) return false
                if (mandatoryMentions != other.mandatoryMentions) return false
                if (productionVariant != other.productionVariant) return false
                return true
        }

        override fun hashCode(): Int {
                // A null field contributes 0, so a Details with every field null hashes to 0. The
                // fields match those in equals, so equal instances hash alike.
                var result = description?.hashCode() ?: 0
                result = 31 * result + (brand?.hashCode() ?: 0)
                result = 31 * result + (supplierList?.hashCode() ?: 0)
                result = 31 * result + (origin?.hashCode() ?: 0)
                result = 31 * result + (preparationRules?.hashCode() ?: 0)
                result = 31 * result + (storageInstructions?.hashCode() ?: 0)
                result = 31 * result + (usageInstructions?.hashCode() ?: 0)
                result = 31 * result + (alcoholByVolume?.hashCode() ?: 0)
                result = 31 * result + (legalName?.hashCode() ?: 0)
                result = 31 * result + (counterInfo?.hashCode() ?: 0)
                result = 31 * result + (dangerMentions?.hashCode() ?: 0)
                result = 31 * result + (mandatoryMentions?.hashCode() ?: 0)
                result = 31 * result + (productionVariant?.hashCode() ?: 0)
                return result
        }

    /** For DetailsSerializer: every element is optional, so seen is not checked; absent ones stay null. */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        seen: Int, description: String?, brand: String?, supplierList: List<Supplier?>?, origin: String?,
        preparationRules: LinkedHashMap<String, String>?, storageInstructions: String?, usageInstructions: String?,
        alcoholByVolume: String?, legalName: String?, counterInfo: String?, dangerMentions: String?,
        mandatoryMentions: String?, productionVariant: String?,
    ) : this(
        description, brand, supplierList, origin, preparationRules, storageInstructions, usageInstructions,
        alcoholByVolume, legalName, counterInfo, dangerMentions, mandatoryMentions, productionVariant,
    )

    /**
     * childSerializers holds only five slots, so getOrNull yields null for indices 5 to 12 as well
     * as for the null slots 0, 1 and 3, and write then uses the String serializer. The lazy
     * wrappers build the list and map serializers only on first use.
     */
    companion object {
        /** Element serializers by index for DetailsSerializer; slots 2 (suppliers) and 4 (preparation rules) are used. */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<Any?>>?> = arrayOf(
            null, null,
            lazy { ListSerializer((SupplierSerializer.INSTANCE as KSerializer<Supplier>).nullable) as KSerializer<Any?> },
            null,
            // MapSerializer decodes into a LinkedHashMap, the type the model holds.
            lazy { MapSerializer(String.serializer(), String.serializer()) as KSerializer<Any?> },
        )

        /** Writes only the elements that hold a value, unless the format asks for defaults too. */
        @JvmStatic
        fun write(self: Details, output: CompositeEncoder, desc: SerialDescriptor) {
            // A value's position in this list is the element index passed to the encoder and used
            // to pick its child serializer, so the order must follow the descriptor.
            val values = listOf(
                self.description, self.brand, self.supplierList, self.origin, self.preparationRules,
                self.storageInstructions, self.usageInstructions, self.alcoholByVolume, self.legalName,
                self.counterInfo, self.dangerMentions, self.mandatoryMentions, self.productionVariant,
            )
            // A null value is skipped unless the format asks to encode defaults. For example, with
            // only brand set and defaults off, just index 1 is written, using the String fallback,
            // and every other key is left out of the output.
            values.forEachIndexed { index, value ->
                if (output.shouldEncodeElementDefault(desc, index) || value != null) {
                    // The fallback cast holds because every index without a slot carries a String?
                    // value. A non-String field at index 5 or above would need its own slot.
                    val serializer = childSerializers.getOrNull(index)?.value ?: (String.serializer() as KSerializer<Any?>)
                    // The nullable call lets a null value through when defaults are encoded,
                    // writing it as null rather than failing.
                    output.encodeNullableSerializableElement(desc, index, serializer, value)
                }
            }
        }
    }
}
