package app.contracts

import org.joda.time.LocalDate

import java.util.ArrayList

/**
 * Blinking products for one calendar date, which has no time or zone.
 */
data class BlinkingProductResult(
    val day: LocalDate,
    @JvmField val products: ArrayList<BlinkingProductDTO>
) {
    /** The day, as the delivery screen reads it. */
    val date: LocalDate get() = day
}
