package ui

import com.karumi.dividers.Direction
import java.util.EnumSet

/**
 * Where a row of a list stands: its adapter position, its column (span index) and the last column
 * of its row (the span count less one; 0 outside a grid).
 */
data class CarouselPosition(
    val simplePosition: Int,
    val spanIndex: Int,
    val itemOrFooter: Int,
)

/** An adapter that tells, for each row, on which sides a divider is drawn. */
interface CarouselDirectionProvider {
    fun getAllowedDirections(position: CarouselPosition): EnumSet<Direction>

    fun isSwipeable(position: CarouselPosition): Boolean = false
}
