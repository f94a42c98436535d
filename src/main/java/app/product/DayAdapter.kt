package app.product

import app.adapters.RendererAdapter
import app.section.actions.SelectableState
import com.pedrogomez.renderers.ListAdapteeCollection
import es.bridavia.tienda.modules.slots.renderer.SlotPriceInfoRenderer
import es.bridavia.tienda.modules.slots.renderer.SlotRenderer
import rendering.RendererRegistry
import slotitems.SlotPriceInfo
import ui.slot.SlotRenderable

/**
 * The rows of the delivery slots and calendars, drawn by the registry's renderers, of which one at
 * most is selected. Built with no registry it shows a day's slots: the day's heading
 * (SlotPriceInfoRenderer) and its slots (SlotRenderer), a tapped slot going to onSlotClick.
 */
open class DayAdapter(registry: RendererRegistry) : RendererAdapter(registry) {

    constructor() : this(RendererRegistry())

    /** Told of the slot tapped. */
    var onSlotClick: (SlotRenderable) -> Unit = {}

    init {
        if (registry.prototypes.isEmpty()) {
            registry.register(SlotPriceInfo::class.java, SlotPriceInfoRenderer())
            registry.register(SlotRenderable::class.java, SlotRenderer { slot -> onSlotClick(slot as SlotRenderable) })
        }
    }

    /** The rows, replaced whole: call onCollectionUpdated and notify after setting them. */
    var collection: ListAdapteeCollection<*>
        get() = getAdaptee()
        set(value) = setAdaptee(value)

    /** The rows were replaced. */
    open fun onCollectionUpdated() {}

    /** Sets the adapter up before its first rows. */
    fun setup() {}

    /** Draws the rows again. */
    fun refresh() = notifyDataSetChanged()

    /** Selects the row, and no other. */
    fun setSelected(item: SelectableState) {
        getAdaptee().forEach { row -> (row as? SelectableState)?.let { it.isSelected = it === item } }
        notifyDataSetChanged()
    }

    /** The position of the selected row, if there is one. */
    fun getSelectedIndex(): Int? =
        getAdaptee().indexOfFirst { (it as? SelectableState)?.isSelected == true }.takeIf { it >= 0 }
}
