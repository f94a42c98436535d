package ui.slot

import app.cart.model.Renderable
import app.delivery.slots.SlotRangeItem
import formatting.DateFormatter
import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType
import app.section.actions.SelectableState
import android.content.ContextWrapper

data class SlotRenderable(
    val data: SlotRangeItem,
    val dateFormatter: DateFormatter,
    val context: ContextWrapper
) : Renderable, SelectableState {

    /**
     * Computed once at construction, so it does not follow later changes to data; being a var lets
     * the selection be toggled.
     */
    override var isSelected: Boolean = data.selectedSlot == data.startSlot
    /**
     * Expanded only when the start slot is bookable.
     */
    override val isExpanded: Boolean = data.startSlot.isBookable()
    override fun getSpanType(): RenderableSpanType = RenderableSpanType.FULL_WIDTH

    /** A slot that can be booked ("closed" to a choice), as the slot list and its row read it. */
    val closed: Boolean get() = isExpanded
    val isClosed: Boolean get() = closed
    val selected: Boolean get() = isSelected
}
