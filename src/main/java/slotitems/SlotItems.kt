package slotitems

import android.content.ContextWrapper
import app.delivery.slots.DeliveryDayItem
import app.section.actions.SelectableState
import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType
import formatting.DateFormatter

/**
 * The heading of the slots of a day: the day and how far away it is (SlotPriceInfoRenderer draws
 * it). It is never selected.
 */
data class SlotPriceInfo(
    val dayItem: DeliveryDayItem,
    val dateFormatter: DateFormatter,
    val context: ContextWrapper,
) : SelectableState {
    override var isSelected: Boolean = false
    override val isExpanded: Boolean = false
    override fun getSpanType(): RenderableSpanType = RenderableSpanType.FULL_WIDTH
}

typealias SlotPriceInfoItem = SlotPriceInfo

/** A notice of how many days are left to book; the slot list registers a renderer for it. */
class SlotDaysLeftAlert : SelectableState {
    override var isSelected: Boolean = false
    override val isExpanded: Boolean = false
    override fun getSpanType(): RenderableSpanType = RenderableSpanType.FULL_WIDTH
}

typealias SlotDaysLeftAlertItem = SlotDaysLeftAlert
