package app.product

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.RendererAdapter
import app.adapters.RendererViewHolder
import app.cart.model.CarouselItem
import app.cart.model.Renderable
import app.cart.model.VideoItem
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.section.renderable.ProductRenderable
import com.pedrogomez.renderers.ListAdapteeCollection
import rendering.RendererRegistry

/**
 * A renderer list typed by its view holder, for adapters that override the holder callbacks (the product
 * grid). Rows are built and bound as [RendererAdapter] does: one renderer clone per row, chosen by the
 * registry from the item's class.
 */
open class BaseAdapter(
    val rendererRegistry: RendererRegistry,
    collection: ListAdapteeCollection<out Any>,
) : RecyclerView.Adapter<RendererViewHolder>() {

    private val rendererAdapter = RendererAdapter(rendererRegistry, collection)

    /** The items shown; replacing it does not notify the list (the caller does). */
    var collection: ListAdapteeCollection<out Any> = collection
        set(value) {
            field = value
            rendererAdapter.setAdaptee(value)
        }

    @Suppress("UNCHECKED_CAST")
    val items: List<Renderable>
        get() = collection as List<Renderable>

    /** Keeps the rows' products in step with the cart, so that only the changed rows are rebound. */
    val changeDetector = ProductUpdates()

    /** The same helper, under the name the cart observer reads it by. */
    val productUpdateHelper: ProductUpdates get() = changeDetector

    override fun getItemCount(): Int = collection.size

    override fun getItemViewType(position: Int): Int = rendererAdapter.getItemViewType(position)

    override fun getItemId(position: Int): Long = position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RendererViewHolder =
        rendererAdapter.onCreateViewHolder(parent, viewType) as RendererViewHolder

    override fun onBindViewHolder(holder: RendererViewHolder, position: Int) {
        rendererAdapter.bindRenderer(holder, position)
    }

    /**
     * Finds the rows showing a product (a product row, or a carousel or video holding it) and gives them the
     * cart's line of it.
     */
    class ProductUpdates {

        /** The rows of the line's product; each gets that line. */
        fun findProductPositions(items: List<*>, orderLine: OrderLine): List<Int> =
            items.indices.filter { position -> update(items[position], orderLine.product.id) { orderLine } }

        /**
         * The rows whose product quantity differs from the cart's lines (a product not in them has none);
         * each gets its product's line.
         */
        fun changedPositions(items: List<*>, orderLines: List<*>): List<Int> {
            val lines = orderLines.filterIsInstance<OrderLine>().associateBy { it.product.id }
            return items.indices.filter { position ->
                val item = items[position]
                productsOf(item).map { renderable ->
                    val cartLine = lines[renderable.orderLine.product.id]
                    val quantity = cartLine?.quantity ?: 0.0
                    if (renderable.orderLine.quantity == quantity) {
                        false
                    } else {
                        renderable.orderLine = cartLine ?: renderable.orderLine.copy(quantity = 0.0)
                        true
                    }
                }.any { it }
            }
        }

        private fun update(item: Any?, productId: String, line: () -> OrderLine): Boolean {
            var found = false
            productsOf(item).filter { it.orderLine.product.id == productId }.forEach {
                it.orderLine = line()
                found = true
            }
            return found
        }

        private fun productsOf(item: Any?): List<ProductRenderable> = when (item) {
            is ProductRenderable -> listOf(item)
            is CarouselItem -> item.items
            is VideoItem -> item.items
            else -> emptyList()
        }
    }
}
