/*
 * Drives a product detail screen. It holds a Config that describes the order line, which cart it
 * belongs to and how analytics events are labelled. It turns a list of cross-selling products into
 * grid items for a carousel and sends analytics and search conversion events. Config must be
 * assigned before any cross-selling results arrive, because each carousel item copies the cart
 * mode derived from it. The presenter reaches the screen by casting its attached view to
 * ProductDetailFragment, and it leaves the screen untouched while no view is attached.
 */
package es.bridavia.tienda.modules.product

import android.support.v4.media.session.a_2
import android.view.View
import es.bridavia.tienda.analytics.AlgoliaConversionEvent
import es.bridavia.tienda.analytics.AlgoliaTracker
import es.bridavia.tienda.analytics.common.EventCartMode
import es.bridavia.tienda.analytics.common.EventLayout
import es.bridavia.tienda.analytics.common.EventProperties
import es.bridavia.tienda.analytics.common.EventSource
import es.bridavia.tienda.analytics.common.ProductEventProperties
import es.bridavia.tienda.common.base.BasePresenter
import es.bridavia.tienda.model.cart.CartUsed
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.model.product.Product
import es.bridavia.tienda.modules.products.fragment.ProductDetailFragment
import es.bridavia.tienda.modules.section.renderable.ProductGridRenderable
import events.PreviewForOrderLoadedEvent
import analytics.events.AlgoliaSearchClickEvent
import java.io.Serializable

class ProductDetailPresenter(
    private val algoliaTracker: AlgoliaTracker
) : BasePresenter<ProductDetailView>() {

    /**
     * This is lateinit, so reading it before assignment throws; callers must set it before
     * onCrossSellingProductsFetched runs.
     */
    internal lateinit var config: Config

    /**
     * Holds the last non-empty carousel list, even when no view was attached to receive it; an
     * empty list leaves the previous value in place.
     */
    private var cachedItems: List<ProductGridRenderable>? = null

    data class Config(
        var orderLine: OrderLine,
        val cartUsed: CartUsed,
        val showCrossSelling: Boolean,
        val productEventProperties: ProductEventProperties,
        val eventSource: EventSource,
        val orderId: Int?
    ) : Serializable {

        /**
         * Chooses the cart mode from cartUsed: ActiveCart gives PURCHASE and DraftCart gives EDIT.
         * The layout is PRODUCT_DETAIL in both cases, and the source and product properties pass
         * through unchanged.
         */
        fun buildEventProperties() =
                when (cartUsed) {
                    CartUsed.ActiveCart -> EventProperties(
                        EventLayout.PRODUCT_DETAIL,
                        eventSource,
                        EventCartMode.PURCHASE,
                        productEventProperties
                    )
                    CartUsed.DraftCart -> EventProperties(
                        EventLayout.PRODUCT_DETAIL,
                        eventSource,
                        EventCartMode.EDIT,
                        productEventProperties
                    )
                }
    }

    private fun onCrossSellingProductsFetched(list: List<Product>) {
        // An empty list changes nothing: the container keeps its current visibility and the cache
        // is not cleared.
        if (list.isNotEmpty()) {
            // Each item records its position, so the third product gets index 2. Only the cart
            // mode comes from config; the layout, source and list names are fixed.
            val items =
                    list.mapIndexed { index, product ->
                        ProductGridRenderable(
                            EventProperties(
                                EventLayout.CAROUSEL,
                                EventSource.CrossSelling,
                                config.buildEventProperties().cartMode,
                                ProductEventProperties(
                                    index,
                                    CROSS_SELLING,
                                    CROSS_SELLING,
                                    detailOrigin = "product-detail"
                                )
                            ),
                            OrderLine(product),
                            null
                        )
                    }
            cachedItems = items
            // Without an attached view the items are only cached. The cast throws if the view is
            // any other ProductDetailView.
            view?.let {
                val fragment = it as ProductDetailFragment
                fragment.crossSellingAdapter.submitItems(items)
                fragment.binding.crossSellingContainer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Forwards unchanged to bindProduct, exactly as fetchProduct does.
     */
    private fun fetchOrderProduct(product: Product) {
        bindProduct(product)
    }

    private fun fetchProduct(product: Product) {
        bindProduct(product)
    }

    /**
     * The event is logged even when no view is attached. The next step needs the fragment's
     * context, and requireContext throws if the fragment is detached.
     */
    private fun trackViewAndShowChildFragment() {
        dependencies.analyticsTracker.trackEvent(PreviewForOrderLoadedEvent(2))
        view?.let {
            val fragment = it as ProductDetailFragment
            a_2.I(fragment.requireContext(), fragment.childFragmentManager)
        }
    }

    /**
     * Differs from trackConversionWithoutSearch only in the number passed with the click event: 2
     * here, 1 there.
     */
    private suspend fun trackConversionAfterSearch(searchClickEvent: AlgoliaSearchClickEvent) {
        algoliaTracker.track(
            AlgoliaConversionEvent(
                searchClickEvent,
                2
            )
        )
    }

    private suspend fun trackConversionWithoutSearch(
        searchClickEvent: AlgoliaSearchClickEvent
    ) {
        algoliaTracker.track(
            AlgoliaConversionEvent(
                searchClickEvent,
                1
            )
        )
    }

    companion object {
        /**
         * Passed for two of the product properties of every cross-selling item.
         */
        private const val CROSS_SELLING = "xselling"
    }
}
