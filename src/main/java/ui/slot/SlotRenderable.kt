package ui.slot

import app.cart.model.Renderable
import app.delivery.slots.SlotRangeItem
import formatting.DateFormatter
import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType
import app.section.actions.SelectableState
import android.content.ContextWrapper as HiltContextWrapper

data class SlotRenderable(
    private val data: SlotRangeItem,
    val dateFormatter: DateFormatter,
    val context: HiltContextWrapper
) : Renderable, SelectableState {

    /**
     * Computed once at construction, so it does not follow later changes to data; being a var lets
     * the selection be toggled.
     */
    override var isSelected: Boolean = data.selectedSlot == data.startSlot
    /**
     * Expanded only when the start slot is bookable.
     */
    override val isExpanded: Boolean = data.startSlot.isBookable
    override val spanType: RenderableSpanType = RenderableSpanType.FULL_WIDTH
}
