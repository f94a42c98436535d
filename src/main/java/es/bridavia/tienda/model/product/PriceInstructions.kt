/*
 * Holds a product's pricing and quantity data. Gson maps it from JSON through the @SerializedName
 * keys, and kotlinx works through PriceInstructionsSerializer. Derived getters choose a pricing
 * variant and expose the minimum and step amounts under more than one name. The companion's write
 * emits all sixteen fields in index order 0 to 15. The secondary constructor is the read side: its
 * also block checks the seen mask while the first argument is evaluated, so a missing field raises
 * throwMissingFieldException before any !! on sizeFormat, bulkPrice, referenceFormat or
 * sellingMethod can fail.
 */
package es.bridavia.tienda.model.product

import app.product.serializers.PriceInstructionsSerializer
import app.product.serializers.SellingMethodSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.descriptors.SerialDescriptor

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import app.product.serializers.Bulk
import pricing.PackVariant
import app.product.serializers.PricingVariant
import pricing.UnitsVariant

/**
 * Naming a serializer with "with" makes kotlinx use PriceInstructionsSerializer for this class, so
 * the companion's write and the mask constructor are the pieces that serializer relies on.
 */
@kotlinx.serialization.Serializable(with = PriceInstructionsSerializer::class)
data class PriceInstructions(
    @SerializedName("unit_size") @Expose val unitSize: Double?,
    @SerializedName("size_format") @Expose val sizeFormat: ProductSizeFormat,
    @SerializedName("unit_price") @Expose val unitPrice: String?,
    @SerializedName("previous_unit_price") @Expose val previousUnitPrice: String?,
    @SerializedName("bulk_price") @Expose val bulkPrice: String,
    @SerializedName("min_bunch_amount") @Expose val minBunchAmount: Double?,
    @SerializedName("increment_bunch_amount") @Expose val incrementBunchAmount: Double?,
    @SerializedName("unit_name") @Expose val unitName: String?,
    @SerializedName("pack_size") @Expose val packSize: Double?,
    @SerializedName("total_units") @Expose val totalUnits: Int?,
    @SerializedName("drained_weight") @Expose val drainedWeight: Double?,
    @SerializedName("approx_size") @Expose val hasApproxSize: Boolean,
    @SerializedName("is_pack") @Expose val isPack: Boolean,
    @SerializedName("reference_price") @Expose val referencePrice: Double,
    @SerializedName("reference_format") @Expose val referenceFormat: String,
    @SerializedName("selling_method") @Expose val sellingMethod: SellingMethod,
) : Serializable {
    /**
     * True only for SellingMethod.UNITS; every other selling method gives false.
     */
    val isSellingByUnits: Boolean
        get() = sellingMethod == SellingMethod.UNITS

    // Packs take precedence over unit selling; everything else is priced by size format
    val pricingStrategy: PricingVariant get() = when {
        isPack -> PackVariant
        // Reached only when isPack is false. A non-pack product whose method is not UNITS falls
        // through to Bulk, which carries its size format, for example L.
        isSellingByUnits -> UnitsVariant
        else -> Bulk(sizeFormat)
    }

    /**
     * The litres one unit holds, read for water products against the cart's litre limit: the
     * unit size when the size is given in litres, else none.
     */
    val waterLiters: Double?
        get() = if (sizeFormat == ProductSizeFormat.L) unitSize else null

    // The same facts under the names the cart code reads them by.
    val isSoldByUnits: Boolean
        get() = isSellingByUnits

    /** The step a quantity goes up or down by. */
    val defaultQuantity: Double?
        get() = incrementBunchAmount

    /** The quantity a product is first added with. */
    val unitQuantity: Double?
        get() = minBunchAmount

    // The same under the names the quantity sheet of the shopping lists reads them by.
    val minimumQuantity: Double?
        get() = minBunchAmount

    /**
     * minimumQuantity and quantityStep return the same values as unitQuantity and defaultQuantity,
     * so both pairs follow minBunchAmount and incrementBunchAmount together.
     */
    val quantityStep: Double?
        get() = incrementBunchAmount

    /**
     * Slots are lazy, so the ProductSizeFormat serializer is built on first use. The cast to
     * KSerializer<Any> is unchecked, and slot 0 is left null.
     */
    companion object {
        /** Element serializers by index for PriceInstructionsSerializer; only slot 1 (size format) is used. */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<Any>>?> = arrayOf(
            null,
            lazy { ProductSizeFormat.serializer() as KSerializer<Any> },
        )

        @JvmStatic
        @JvmName("write\$Self")
        fun write(self: PriceInstructions, output: CompositeEncoder, desc: SerialDescriptor) {
            // Each of the sixteen indices gets an encode call, nulls included, with no check for
            // default values before writing.
            output.encodeNullableSerializableElement(desc, 0, Double.serializer(), self.unitSize)
            // The !! holds because slot 1 is always filled in childSerializers, and .value creates
            // the serializer the first time it is read.
            output.encodeSerializableElement(desc, 1, childSerializers[1]!!.value, self.sizeFormat)
            output.encodeNullableSerializableElement(desc, 2, String.serializer(), self.unitPrice)
            output.encodeNullableSerializableElement(desc, 3, String.serializer(), self.previousUnitPrice)
            // bulkPrice and referenceFormat are non-null, so they use plain string elements rather
            // than the nullable form.
            output.encodeStringElement(desc, 4, self.bulkPrice)
            output.encodeNullableSerializableElement(desc, 5, Double.serializer(), self.minBunchAmount)
            output.encodeNullableSerializableElement(desc, 6, Double.serializer(), self.incrementBunchAmount)
            output.encodeNullableSerializableElement(desc, 7, String.serializer(), self.unitName)
            output.encodeNullableSerializableElement(desc, 8, Double.serializer(), self.packSize)
            output.encodeNullableSerializableElement(desc, 9, Int.serializer(), self.totalUnits)
            output.encodeNullableSerializableElement(desc, 10, Double.serializer(), self.drainedWeight)
            // Booleans and referencePrice are primitives, so the typed element methods write them
            // directly without a serializer.
            output.encodeBooleanElement(desc, 11, self.hasApproxSize)
            output.encodeBooleanElement(desc, 12, self.isPack)
            output.encodeDoubleElement(desc, 13, self.referencePrice)
            output.encodeStringElement(desc, 14, self.referenceFormat)
            // The shared selling-method serializer is cast without a check to the SellingMethod
            // type that encodeSerializableElement needs.
            @Suppress("UNCHECKED_CAST")
            output.encodeSerializableElement(desc, 15, SellingMethodSerializer.SELLING_METHOD_SERIALIZER as KSerializer<SellingMethod>, self.sellingMethod)
        }
    }

    /** For PriceInstructionsSerializer: seen has bit i set for each element i read; all sixteen keys are required. */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    constructor(
        seen: Int, unitSize: Double?, sizeFormat: ProductSizeFormat?, unitPrice: String?, previousUnitPrice: String?,
        bulkPrice: String?, minBunchAmount: Double?, incrementBunchAmount: Double?, unitName: String?,
        packSize: Double?, totalUnits: Int?, drainedWeight: Double?, hasApproxSize: Boolean, isPack: Boolean,
        referencePrice: Double, referenceFormat: String?, sellingMethod: SellingMethod?,
    ) : this(
        unitSize.also { if (seen and 0xFFFF != 0xFFFF) throwMissingFieldException(seen, 0xFFFF, PriceInstructionsSerializer.INSTANCE.descriptor) },
        sizeFormat!!, unitPrice, previousUnitPrice, bulkPrice!!, minBunchAmount, incrementBunchAmount, unitName,
        packSize, totalUnits, drainedWeight, hasApproxSize, isPack, referencePrice, referenceFormat!!, sellingMethod!!,
    )
}
