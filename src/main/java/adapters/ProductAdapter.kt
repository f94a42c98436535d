package adapters

import app.module.DefaultCodecSupport
import app.product.ProductUpdateAdapter
import com.pedrogomez.renderers.ListAdapteeCollection
import model.category.serializer.CategoryItem
import es.bridavia.tienda.model.orderline.OrderLine
import rendering.RendererRegistry

/** The adapter of the order edition's product hub (categories, lists and products in one list). */
class ProductAdapter(registry: RendererRegistry) : ProductUpdateAdapter(registry) {

    /** Finds the rows whose products changed in the cart (the hub's updateProducts). */
    val codecSupport = ChangedRows

    /** For the hub, which also hands over the codec support whose row lookup this adapter uses. */
    constructor(registry: RendererRegistry, @Suppress("UNUSED_PARAMETER") codecSupport: DefaultCodecSupport) : this(registry)

    /** DefaultCodecSupport's lookup of the changed rows, for a list of cart lines of any element type. */
    object ChangedRows {
        fun findChangedIndices(adaptee: ListAdapteeCollection<*>, lines: List<*>): ArrayList<Int> =
            DefaultCodecSupport.findChangedIndices(adaptee, lines.filterIsInstance<OrderLine>())
    }

    /** The rows, under the name the hub reads them by. */
    val collection: ListAdapteeCollection<*>
        get() = items

    /** Opens a closed category, listing its subcategories right after it, or closes an open one. */
    fun toggle(category: CategoryItem) {
        val position = items.indexOf(category)
        if (position < 0) return
        val rows = category.subcategories.size
        if (category.isExpanded) {
            repeat(rows) { items.removeAt(position + 1) }
            category.isExpanded = false
            notifyItemRangeRemoved(position + 1, rows)
        } else {
            items.addAll(position + 1, category.subcategories)
            category.isExpanded = true
            notifyItemRangeInserted(position + 1, rows)
        }
        notifyItemChanged(position)
    }
}
