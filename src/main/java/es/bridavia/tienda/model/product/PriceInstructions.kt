package es.bridavia.tienda.model.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import app.product.serializers.Bulk
import pricing.PackVariant
import app.product.serializers.PricingVariant
import pricing.UnitsVariant

@kotlinx.serialization.Serializable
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
    val isSellingByUnits: Boolean
        get() = sellingMethod == SellingMethod.UNITS

    // Packs take precedence over unit selling; everything else is priced by size format
    val pricingStrategy: PricingVariant get() = when {
        // When isPack is true, neither sellingMethod nor sizeFormat is consulted.
        isPack -> PackVariant
        // Any selling method other than UNITS falls through to Bulk, which is keyed on sizeFormat.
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

    companion object
}
