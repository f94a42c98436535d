package es.bridavia.tienda.model.orderline

import es.bridavia.tienda.analytics.common.EventSource
import es.bridavia.tienda.common.extensions.roundToThreeDecimals
import kotlin.math.ceil
import kotlin.math.max

object OrderLineCalculator {
    /**
     * Emits one Increase per step of the recommended quantity, or a single Increase when there is
     * none.
     */
    fun createIncreases(line: OrderLine, source: EventSource): List<SourceOperation> {
        val recommendedQuantity = line.recommendedQuantity

        return if (recommendedQuantity != null) {
            val quantity = if (line.isSoldByUnits()) {
                // toInt truncates, so 2.7 gives 2, and max keeps a recommendation below 1 at one
                // Increase.
                max(1, recommendedQuantity.toInt())
            } else {
                val unit = line.priceInstructions.incrementBunchAmount ?: 1.0
                // Rounds up to whole steps: 1.3 with a step of 0.5 gives ceil(2.6) = 3 Increases.
                ceil(recommendedQuantity / unit).toInt()
            }
            (0 until quantity).map { SourceOperation.Increase(source) }
        } else {
            listOf(SourceOperation.Increase(source))
        }
    }

    fun withMatchingLine(line: OrderLine, orderLines: List<OrderLine>): OrderLine {
        // Matches on product id and takes the first hit; without one, id and version become null
        // and quantity 0.
        val matchingOrderLine = orderLines.firstOrNull { it.product.id == line.product.id }
        return line.copy(
            id = matchingOrderLine?.id,
            quantity = matchingOrderLine?.quantity ?: 0.0,
            originalPriceInstructions = matchingOrderLine?.priceInstructions,
            sourceOperationList = matchingOrderLine?.sourceOperationList,
            version = matchingOrderLine?.version
        )
    }

    fun getEffectivePrice(line: OrderLine): Double {
        if (line.isSoldByUnits()) {
            return 1.0
        }

        val pricePerUnit = line.priceInstructions.minBunchAmount
        val unitPrice = line.priceInstructions.incrementBunchAmount

        if (pricePerUnit == null || unitPrice == null) {
            // Without both values, the current quantity is returned unchanged.
            return line.quantity
        }

        // Once the quantity reaches twice the minimum amount, the increment step is used instead
        val minQuantityToApplyOffer = (2 * pricePerUnit).roundToThreeDecimals()
        return if (line.quantity >= minQuantityToApplyOffer) {
            unitPrice
        } else {
            line.quantity
        }
    }

    fun getPricePerUnit(line: OrderLine): Double {
        if (line.isSoldByUnits()) {
            return 1.0
        }
        return line.priceInstructions.minBunchAmount ?: 0.0
    }

    fun getUnitPrice(line: OrderLine): Double {
        if (line.isSoldByUnits()) {
            return 1.0
        }
        return line.priceInstructions.incrementBunchAmount ?: 0.0
    }

    @JvmStatic
    fun getTotalPrice(line: OrderLine): Double {
        val totalPrice = if (line.isSoldByUnits()) {
            line.priceInstructions.unitPrice?.toDouble() ?: 0.0
        } else {
            // A missing minimum amount makes this total 0.
            line.priceInstructions.bulkPrice.toDouble() * (line.priceInstructions.minBunchAmount ?: 0.0)
        }
        return totalPrice.roundToThreeDecimals()
    }

    fun getTotalPriceForLine(line: OrderLine): Double {
        val totalPrice = if (line.isSoldByUnits()) {
            line.priceInstructions.unitPrice?.toDouble() ?: 0.0
        } else {
            line.priceInstructions.bulkPrice.toDouble() * (line.priceInstructions.minBunchAmount ?: 0.0)
        }
        return totalPrice.roundToThreeDecimals()
    }

    fun getTotalAmount(line: OrderLine): Double {
        val amountToMultiply = line.quantity

        val amountTimes = if (line.isSoldByUnits()) {
            line.priceInstructions.unitPrice?.toDouble() ?: 0.0
        } else {
            line.priceInstructions.bulkPrice.toDouble()
        }

        // The unit or bulk price is rounded before multiplying, and the product is rounded again.
        return (amountTimes.roundToThreeDecimals() * amountToMultiply).roundToThreeDecimals()
    }

    /** The quantity one add puts in the line: a unit, or the minimum amount of a weighed product. */
    @JvmStatic
    fun getDefaultQuantity(line: OrderLine): Double = getPricePerUnit(line)

    /** The step the quantity of the line goes up or down by: a unit, or the increment of a weighed product. */
    @JvmStatic
    fun unitAmount(line: OrderLine): Double = getUnitPrice(line)

    // The quantities and prices the accessibility texts (OrderLineAccessibilityFormatter) describe.

    /** What the add button puts in the line: the minimum amount when it is not in the cart yet, else one step. */
    @JvmStatic
    fun getQuantityToAdd(line: OrderLine): Double =
        if (line.quantity > 0) getUnitPrice(line) else getPricePerUnit(line)

    /** What the remove button takes from the line (the whole quantity below twice the minimum). */
    @JvmStatic
    fun getQuantityToRemove(line: OrderLine): Double = getEffectivePrice(line)

    /** What the recommended add puts in the line: the recommendation, else the minimum amount. */
    @JvmStatic
    fun getSuggestedQuantity(line: OrderLine): Double = line.recommendedQuantity ?: getPricePerUnit(line)

    /** The price shown for the line: per unit, or per kilo/litre of a weighed product. */
    @JvmStatic
    fun getPrice(line: OrderLine): Double =
        (if (line.isSoldByUnits()) line.priceInstructions.unitPrice?.toDouble() ?: 0.0
        else line.priceInstructions.bulkPrice.toDouble()).roundToThreeDecimals()

    /** The unit price before a price drop (0 without one). */
    @JvmStatic
    fun getPreviousPrice(line: OrderLine): Double =
        (line.priceInstructions.previousUnitPrice?.toDouble() ?: 0.0).roundToThreeDecimals()
}
