package app.price

import android.content.res.Resources
import app.formatting.NumberFormatFactory
import app.product.serializers.Bulk
import app.product.serializers.PricingVariant
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.ViewExtensions
import es.bridavia.tienda.model.product.ProductSizeFormat
import java.text.NumberFormat

/**
 * Writes quantities with the unit they are sold in: by units (and packs) in units, in bulk by the
 * size format (kilos, litres, dozens, metres, washes). The short unit is shown, the long one is read
 * out by screen readers.
 */
class UnitPriceFormatter(val resources: Resources) {

    private val quantityFormat: NumberFormat by lazy { NumberFormatFactory(18).invoke() }

    /** The quantity alone: "2", "1,5". */
    fun formatQuantity(quantity: Double): String = quantityFormat.format(quantity)

    fun format(quantity: Double): String = formatQuantity(quantity)

    /** The unit that goes after the quantity: "kg" when short, "kilos" when not. */
    @JvmOverloads
    fun formatQuantityUnit(quantity: Double, variant: PricingVariant, short: Boolean = false): String {
        val format = sizeFormatOf(variant)
        return if (short) resources.getString(shortUnit(format))
        else resources.getQuantityString(longUnit(format), ViewExtensions.toQuantity(quantity))
    }

    /** The quantity with its unit: "1,5 kg" when short, "1,5 kilos" when not. */
    fun formatQuantity(quantity: Double, variant: PricingVariant, short: Boolean): String =
        formatQuantity(quantity) + "\u00a0" + formatQuantityUnit(quantity, variant, short)

    /** What a price is for, as shown after it: "/kg", "/ud." (one unit, whatever the unit's size). */
    fun formatUnit(unitSize: Double, variant: PricingVariant): String {
        val unit = resources.getString(shortUnit(sizeFormatOf(variant)))
        return resources.getString(R.string.unit_price_suffix, unit)
    }

    fun format(unitSize: Double, variant: PricingVariant): String = formatUnit(unitSize, variant)

    /** The quantity with its unit (formatQuantity), under the name the lists' quantity sheet calls. */
    fun format(quantity: Double, variant: PricingVariant, short: Boolean): String = formatQuantity(quantity, variant, short)

    /** What a price is for, as read out: "por kilo", "por unidad". */
    fun formatUnitSuffix(unitSize: Double, variant: PricingVariant): String {
        val unit = formatQuantityUnit(1.0, variant, false)
        return resources.getString(R.string.size_per, unit)
    }

    companion object {
        /** Products sold by units or in packs count in units; bulk ones in their size format. */
        @JvmStatic
        fun sizeFormatOf(variant: PricingVariant): ProductSizeFormat =
            if (variant is Bulk) variant.sizeFormat else ProductSizeFormat.UNITS

        @JvmStatic
        fun shortUnit(format: ProductSizeFormat): Int = when (format) {
            ProductSizeFormat.KG, ProductSizeFormat.KO -> R.string.unit_short_kg
            ProductSizeFormat.L -> R.string.unit_short_l
            ProductSizeFormat.DOZEN -> R.string.unit_short_dozen
            ProductSizeFormat.METERS -> R.string.unit_short_meters
            ProductSizeFormat.WASH -> R.string.unit_short_wash
            ProductSizeFormat.UNITS -> R.string.unit_short_units
        }

        @JvmStatic
        fun longUnit(format: ProductSizeFormat): Int = when (format) {
            ProductSizeFormat.KG, ProductSizeFormat.KO -> R.plurals.unit_long_kg
            ProductSizeFormat.L -> R.plurals.unit_long_l
            ProductSizeFormat.DOZEN -> R.plurals.unit_long_dozen
            ProductSizeFormat.METERS -> R.plurals.unit_long_meters
            ProductSizeFormat.WASH -> R.plurals.unit_long_wash
            ProductSizeFormat.UNITS -> R.plurals.unit_long_units
        }
    }
}
