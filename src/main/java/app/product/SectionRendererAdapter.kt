package app.product

import adapter.ProductIndexResolver
import app.adapters.RendererAdapter
import model.category.serializer.CategoryItem
import rendering.RendererRegistry

/**
 * The categories list's adapter: it shows the registry's rows and opens or closes a category,
 * listing its subcategories right after it while it is open.
 */
open class SectionRendererAdapter(registry: RendererRegistry) : RendererAdapter(registry), ProductIndexResolver {

    /** For callers that also hand over the list's diff helper, which this adapter doesn't use. */
    constructor(registry: RendererRegistry, @Suppress("UNUSED_PARAMETER") diffHelper: Any?) : this(registry)

    override fun indexOf(item: Any): Int = items.indexOf(item)

    /** Removes every row; the caller refreshes the list. */
    fun clear() = clearItems()

    /** Opens a closed category, showing its subcategories after it, or closes an open one. */
    fun toggle(category: CategoryItem) {
        val position = indexOf(category)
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
