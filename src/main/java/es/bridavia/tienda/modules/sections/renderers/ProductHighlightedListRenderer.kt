package es.bridavia.tienda.modules.sections.renderers

import app.product.ProductUpdateAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.privacysandbox.ads.adservices.java.internal.a_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.d1_2
import androidx.core.content.res.ResourcesCompat
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.recyclerview.layoutmanager.NewCustomWidthLinearLayoutManager
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemProductHighlightedListBinding
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.section.renderable.ProductHighlightedRenderable
import es.bridavia.tienda.modules.sections.fragment.SectionGenericListFragment
import app.home.HomeActionHandler
import app.imageview.ImageLoader
import app.cart.model.TitledItemsRenderable
import rendering.RendererRegistry
import app.sections.SectionAccessibilityDelegate
import app.sections.SectionListCallbacks
import java.util.LinkedHashMap

/**
 * Renders a titled list of highlighted products in a horizontal RecyclerView and passes order line
 * changes on to every adapter it has created.
 */
class ProductHighlightedListRenderer(
    val imageLoader: ImageLoader,
    val homeActionHandler: HomeActionHandler
) : BaseRenderer<TitledItemsRenderable, ItemProductHighlightedListBinding>(), SectionListCallbacks {

    // One adapter per distinct list, keyed by the list name and its items
    val itemRenderers = LinkedHashMap<String, ProductUpdateAdapter>()

    var listFragment: SectionGenericListFragment? = null

    override fun bind() {
        // Builds the list key from the item hash codes: items hashing to 12 and 34 with name
        // "Fruta" give a key built from "Fruta", "_" and "12_34". A changed item set gets a new
        // key and a new adapter, and the adapter this view held before is removed from the map
        // once no other row's list shows it.
        val itemsString = item.items.joinToString("_") { it.hashCode().toString() }
        val listId = a_2.I(item.name, "_", itemsString)
        // The item renderer takes listFragment as it is when the adapter is first created. Later
        // changes to listFragment do not reach existing adapters.
        val adapter = itemRenderers.getOrPut(listId) {
            val productHighlightedListItemRenderer = ProductHighlightedListItemRenderer(imageLoader, homeActionHandler)
            productHighlightedListItemRenderer.listFragment = listFragment
            val rendererRegistry = RendererRegistry(14)
            rendererRegistry.register(ProductHighlightedRenderable::class.java, productHighlightedListItemRenderer)
            ProductUpdateAdapter(rendererRegistry)
        }
        // A payload bind skips both the layout setup and setItems, so the adapter keeps its
        // current items.
        if (!items.contains("PRODUCT_UPDATE_PAYLOAD")) {
            context?.let { context ->
                val centerOffset = ResourcesCompat.getFloat(context.resources, R.dimen.number_of_highlighted_products_shown)

                // A single product gets a plain horizontal manager. Two or more use the custom
                // width manager with the offset from resources.
                val layoutManager: LinearLayoutManager = if (item.items.size == 1) {
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                } else {
                    NewCustomWidthLinearLayoutManager(context, centerOffset)
                }

                binding!!.rvProductHighlightedList.let {
                    val previousAdapter = it.adapter
                    it.layoutManager = layoutManager
                    it.adapter = adapter
                    // The clones share itemRenderers, and a row waiting in the pool may still show it
                    if (previousAdapter !== adapter && previousAdapter?.hasObservers() == false) {
                        itemRenderers.values.removeAll { old -> old === previousAdapter }
                    }
                    it.setHasFixedSize(true)
                    // Cleared on every full bind so the attach below starts from a view with no
                    // fling listener.
                    it.onFlingListener = null
                    d1_2().attachToRecyclerView(it)
                    it.setAccessibilityDelegateCompat(SectionAccessibilityDelegate(it))
                }
            }
            // Runs even when context is null, so the items are always set on a full bind.
            adapter.setItems(item.items)
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemProductHighlightedListBinding
        get() = ItemProductHighlightedListBinding::inflate

    override fun onOrderLineSelected(orderLine: OrderLine) {
        // Reaches every stored adapter, including ones for lists no longer shown.
        itemRenderers.values.forEach { it.onProductUpdated(orderLine) }
    }

    override fun onOrderLinesLoaded(orderLines: List<OrderLine>) {
        // Sends the payload over the whole range so item renderers rebind with the animated
        // quantity path instead of a full rebind.
        itemRenderers.values.forEach { it.notifyItemRangeChanged(0, it.items.size, "PRODUCT_UPDATE_PAYLOAD") }
    }
}
