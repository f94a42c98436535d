/*
 * Shows a horizontal carousel of product cards followed by a "see more" card, keeping one
 * ProductUpdateAdapter per carousel key. bind builds a fresh adapter for the item's key, with a
 * CrossSellingRenderer for products and a HomeCarouselSeeMoreRenderer for the trailing card, then
 * sets up the list and fills it. Order-line callbacks reach every stored adapter. Events are
 * passed down to the visible cards that listen for them.
 */
package es.bridavia.tienda.modules.sections.renderers

import app.adapters.RendererViewHolder
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.productgrid.HomeCarouselScrollListener
import es.bridavia.tienda.R
import es.bridavia.android.extensions.common.recyclerview.layoutmanager.CustomWidthLinearLayoutManager
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemHomeCarouselBinding
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.products.renderers.CrossSellingRenderer
import es.bridavia.tienda.modules.section.renderable.ProductGridRenderable
import es.bridavia.tienda.modules.sections.fragment.SectionGenericListFragment
import analytics2.EventListener
import app.home.HomeActionHandler
import app.imageview.ImageLoader
import app.product.ProductUpdateAdapter
import rendering.RendererRegistry
import app.cart.model.CarouselItem
import app.cart.model.PlainRenderable
import app.sections.SectionAccessibilityDelegate
import app.sections.SectionListCallbacks
import androidx.core.content.res.ResourcesCompat

class HomeCarouselRenderer(
    private val dependency: ImageLoader,
    private val sectionStore: HomeActionHandler
) : BaseRenderer<CarouselItem, ItemHomeCarouselBinding>(), SectionListCallbacks, EventListener {

    /**
     * Keyed by carousel key in insertion order. Each bind of a key replaces its entry and nothing
     * removes entries, so order-line callbacks reach every adapter built so far.
     */
    private val adapters = linkedMapOf<String, ProductUpdateAdapter>()
    /**
     * Orders pairs by their Int second value, so (a, 3) against (b, 5) gives a negative result. A
     * null first yields Int.MIN_VALUE and a null second yields Int.MAX_VALUE.
     */
    var sorter: (Any?, Any?) -> Any? = { first, second ->
        when {
            first == null -> Int.MIN_VALUE
            second == null -> Int.MAX_VALUE
            else -> ((first as Pair<*, *>).second as Int).compareTo((second as Pair<*, *>).second as Int)
        }
    }
    /**
     * Assigned only when bind runs with a context, and reading it before then throws.
     */
    lateinit var customWidthLinearLayoutManager: CustomWidthLinearLayoutManager
    var fragment: SectionGenericListFragment? = null

    override fun bind() {
        // When items holds the PRODUCT_UPDATE_PAYLOAD string, the whole bind is skipped and the
        // current adapter and list stay as they are.
        if ("PRODUCT_UPDATE_PAYLOAD" !in items) {
            with(item) {
                adapters[key] = ProductUpdateAdapter(
                    RendererRegistry(14).apply {
                        register(ProductGridRenderable::class.java, CrossSellingRenderer(dependency, sectionStore).apply {
                            orderLineEventListener = this@HomeCarouselRenderer.fragment
                        })
                        register(PlainRenderable::class.java, HomeCarouselSeeMoreRenderer(::moreProductsClicked))
                    })

                context?.let {
                    val numberOfHorizontalCards =
                        ResourcesCompat.getFloat(it.resources, R.dimen.number_of_cross_selling_products_shown)
                    customWidthLinearLayoutManager = CustomWidthLinearLayoutManager(it, numberOfHorizontalCards)
                    binding.list.run {
                        layoutManager = customWidthLinearLayoutManager
                        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                        adapter = adapters[item.key]

                        setAccessibilityDelegateCompat(
                            SectionAccessibilityDelegate(this)
                        )
                        addOnScrollListener(HomeCarouselScrollListener())
                    }
                }

                // The "see more" card goes after the products
                val products = if (shouldSort) items + PlainRenderable() else this.items

                if (adapters.isNotEmpty()) {
                    adapters[item.key]?.setItems(products)
                }
            }
        }
    }

    override val bindingInflater = ItemHomeCarouselBinding::inflate

    private fun moreProductsClicked() {
        app.actions.ActionThunk(this, 15).invoke()
    }

    /**
     * The selected line goes to every stored adapter, not only the one on screen.
     */
    override fun onOrderLineSelected(orderLine: OrderLine) {
        adapters.values.forEach { it.onProductUpdated(orderLine) }
    }

    override fun onOrderLinesLoaded(orderLines: List<OrderLine>) {
        // The loaded lines are not read: each adapter redraws all its rows, e.g. positions 0
        // through 4 for five items.
        adapters.values.forEach { it.notifyItemRangeChanged(0, it.items.size) }
    }

    companion object {

        /** A carousel scrolled: its visible cards check their impressions. */
        @JvmStatic
        fun onCarouselScrolled(recyclerView: RecyclerView) = recyclerView.notifyVisibleEvents()

        // Forwards the event to every visible renderer that listens for it
        private fun RecyclerView.notifyVisibleEvents() {
            // Any layout manager that is not linear makes the call do nothing.
            val layoutManager = this.layoutManager as? LinearLayoutManager ?: return

            // Both are -1 when nothing is visible, so the loop then visits only -1, which matches
            // no view.
            val start = layoutManager.findFirstVisibleItemPosition()
            val end = layoutManager.findLastVisibleItemPosition()

            for (position in start..end) {
                layoutManager.findViewByPosition(position)?.let { view ->
                    val renderer = (getChildViewHolder(view) as? RendererViewHolder)?.renderer
                    if (renderer is EventListener) {
                        renderer.onEvent()
                    }
                }
            }
        }
    }

    /**
     * Relays the parent's event to the visible cards of this carousel's own list.
     */
    override fun onEvent() {
        binding.list.notifyVisibleEvents()
    }
}
