/*
 * Holds one day cell for a calendar list, always laid out full width. Its selectable flag also
 * serves as isExpanded and isEnabled, so a non-selectable day is neither. Only isSelected can
 * change after creation.
 */
package calendar

import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType
import org.joda.time.LocalDate
import app.section.actions.SelectableState

data class CalendarDayRenderable(
    val date: LocalDate,
    val isToday: Boolean,
    val dayNumber: String,
    val dayName: String,
    val fullDayName: String,
    override var isSelected: Boolean,
    val isSelectable: Boolean
) : SelectableState {
    override fun getSpanType(): RenderableSpanType = RenderableSpanType.FULL_WIDTH
    
    override val isExpanded: Boolean = isSelectable

    /** A day with slots to book, as the delivery calendar asks. */
    fun isEnabled(): Boolean = isSelectable
}
