package app.formatting

import android.content.Context
import app.price.PriceSpanFormatter
import app.price.UnitPriceFormatter
import es.bridavia.tienda.R
import es.bridavia.tienda.common.utils.formatters.PriceFormatterType
import es.bridavia.tienda.model.orderline.OrderLine
import java.util.Objects

/**
 * The texts a product row shows for one order line: its quantity with the unit it is sold in, what
 * its price is for ("/kg"), its size ("aprox. 0,5 kg", "6 x 0,33 L") and its reference price. Each
 * visible text has a read-out twin with the long unit names. Several screens name the same text
 * differently, so each has all its names here.
 */
class OrderLineFormatter(val context: Context, val orderLine: OrderLine) {

    val priceFormatter = PriceSpanFormatter(Objects.requireNonNull(context.resources))
    val quantityFormatter = UnitPriceFormatter(Objects.requireNonNull(context.resources))

    private val instructions get() = orderLine.priceInstructions

    /** The quantity with its short unit: "2 ud.", "1,5 kg". */
    @JvmOverloads
    fun formatQuantity(quantity: Double = orderLine.quantity): String =
        quantityFormatter.formatQuantity(quantity, orderLine.pricingVariant, true)

    /** The quantity as read out: "2 unidades", "1,5 kilos". */
    @JvmOverloads
    fun formatQuantityDescription(quantity: Double = orderLine.quantity): String =
        quantityFormatter.formatQuantity(quantity, orderLine.pricingVariant, false)

    fun formatQuantityContentDescription(): String = formatQuantityDescription()

    /** The short unit that goes after the line's quantity. */
    fun formatProductUnit(): String =
        quantityFormatter.formatQuantityUnit(orderLine.quantity, orderLine.pricingVariant, true)

    fun formatUnits(): String = formatProductUnit()

    /** What the price is for: "/kg", "/ud.". */
    fun formatUnitPrice(): String =
        quantityFormatter.formatUnit(instructions.unitSize ?: 1.0, orderLine.pricingVariant)

    fun formattedUnitPrice(): String = formatUnitPrice()

    fun getUnitPriceText(): String = formatUnitPrice()

    fun unitPriceText(): String = formatUnitPrice()

    /** The product's size: "0,5 kg", "aprox. 0,5 kg", or for packs "6 x 0,33 L"; empty without a size. */
    fun formatSize(): String = size(true)

    fun formattedSize(): String = formatSize()

    fun getSizeText(): String = formatSize()

    fun unitsText(): String = formatSize()

    /** The size as read out, with the long unit names. */
    fun formatSizeContentDescription(): String = size(false)

    fun sizeContentDescription(): String = formatSizeContentDescription()

    fun getSizeDescription(): String = formatSizeContentDescription()

    fun formatSizeAccessibility(): String = formatSizeContentDescription()

    /** The reference price with the format it is given for: "1,20 € /kg". */
    fun referencePriceText(): String = priceFormatter.formatPrice(
        instructions.referencePrice, PriceFormatterType.UNIT,
        context.getString(R.string.unit_price_suffix, instructions.referenceFormat)
    )

    fun referencePriceDescription(): String = priceFormatter.formatPrice(
        instructions.referencePrice, PriceFormatterType.UNIT,
        context.getString(R.string.size_per, instructions.referenceFormat)
    )

    /** The size and the reference price on one line: "0,5 kg | 1,20 € /kg". */
    fun formatDetails(): String {
        val size = formatSize()
        return if (size.isEmpty()) referencePriceText()
        else context.getString(R.string.order_line_details, size, referencePriceText())
    }

    fun formatDetail(): String = formatDetails()

    private fun size(short: Boolean): String {
        val format = instructions.sizeFormat
        val unitSize = instructions.unitSize ?: return ""
        val totalUnits = instructions.totalUnits
        val packSize = instructions.packSize
        val text = if (instructions.isPack && totalUnits != null && packSize != null) {
            context.getString(R.string.size_pack, totalUnits.toString(), sizeText(packSize, format, short))
        } else {
            sizeText(unitSize, format, short)
        }
        return if (instructions.hasApproxSize) context.getString(R.string.size_approx, text) else text
    }

    private fun sizeText(size: Double, format: es.bridavia.tienda.model.product.ProductSizeFormat, short: Boolean): String {
        val unit = if (short) context.getString(UnitPriceFormatter.shortUnit(format))
        else context.resources.getQuantityString(UnitPriceFormatter.longUnit(format), es.bridavia.tienda.common.extensions.ViewExtensions.toQuantity(size))
        return quantityFormatter.formatQuantity(size) + "\u00a0" + unit
    }
}
