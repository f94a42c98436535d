/*
 * Backs a section list of products that may sit directly in the list or inside carousel and video
 * rows. It finds a product's position and track id there, opens product detail on click behind a
 * short click lock, and adds products to the cart with analytics and a spoken announcement.
 * Changed cart lines are pushed to the fragment's adapter. The cart listener is registered in
 * subscribeLifecycleTopics, and detach removes it, drops the event bus subscription made in
 * onViewCreated and clears productPositions.
 */
package es.bridavia.tienda.modules.section

import es.bridavia.tienda.analytics.AlgoliaTracker
import es.bridavia.tienda.analytics.common.EventProperties
import es.bridavia.tienda.analytics.common.EventSource
import es.bridavia.tienda.bus.Topic
import es.bridavia.tienda.common.base.BasePresenter
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.manager.cart.CartManager
import es.bridavia.tienda.manager.cart.CartManagerImpl
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.product.ProductDetailPresenter.Config
import es.bridavia.tienda.modules.products.activity.ProductDetailActivity
import es.bridavia.tienda.modules.section.renderable.ProductRenderable
import es.bridavia.tienda.modules.sections.fragment.SectionGenericListFragment
import app.reporting.ErrorReporter2 as ErrorReporter
import kotlinx.coroutines.launch
import scheduling.DelayedActions
import analytics.ProductUnavailableClickEvent
import analytics.events.AlgoliaSearchClickEvent
import analytics.events.CartProductEvent
import app.cart.model.CarouselItem
import app.cart.model.Renderable
import app.cart.model.VideoItem
import app.sections.SectionListCallbacks
import es.bridavia.tienda.analytics.common.withProductEventProperties
import es.bridavia.tienda.modules.edit.ModuleUpdateObserver

class SectionGenericListPresenter(
    val cartManager: CartManager,
    private val analyticsTracker: AlgoliaTracker,
    private val errorReporter: ErrorReporter,
    dependencies: PresenterDependencies
) : BasePresenter<SectionScreen>(dependencies) {

    override fun cartManager(): CartManager = cartManager
    override fun isCartScreen(): Boolean = true

    /**
     * The same instance is added to the cart manager in subscribeLifecycleTopics and removed in
     * detach, so removal matches what was registered.
     */
    private val cartChangeListener = ModuleUpdateObserver(this, 4)

    /**
     * Only Renderable values are kept, because the items setter filters out anything else; every
     * lookup below scans this list in order.
     */
    var products: List<Renderable> = emptyList()
    /**
     * Keys are either top-level renderables or the child items of carousel and video rows. When a
     * key is missing, lookups fall back to the plain index. The map is cleared in detach.
     */
    val productPositions = mutableMapOf<Any, Int>()


    companion object {
        // The sequence is lazy, so the scan stops at the first item whose product id matches; it
        // returns null when nothing matches.
        private fun findRenderableById(sequence: Sequence<Any>, productId: String): ProductRenderable? {
            return sequence
                .map { it as ProductRenderable }
                .firstOrNull { it.orderLine.product.id == productId }
        }
    }

    /**
     * Does nothing while no fragment is attached; otherwise it rebinds only the adapter rows the
     * change detector reports.
     */
    fun refreshProducts(newProducts: List<OrderLine>) {
        val sectionFragment = view as SectionGenericListFragment?
        if (sectionFragment != null) {
            sectionFragment.adapter?.let { adapter ->
                // Only the rows whose items changed are rebound, with a partial payload
                adapter.changeDetector.changedPositions(adapter.collection, newProducts).forEach { position ->
                    adapter.notifyItemChanged(position, "PRODUCT_UPDATE_PAYLOAD")
                }
            }
            // Every pending callback receives the full new list, whether or not any row changed.
            sectionFragment.pendingItems.forEach { sectionListCallbacks: SectionListCallbacks ->
                sectionListCallbacks.onOrderLinesLoaded(newProducts)
            }
        }
    }

    override fun onViewCreated() {
        // The subscription is removed in detach, so a detached presenter no longer reacts to a
        // first product being added.
        dependencies.eventBus.subscribe(this, Topic.CART_FIRST_PRODUCT_ADDED, ::increaseFirstProduct)
    }

    override fun detach() {
        super.detach()
        dependencies.eventBus.unsubscribe(this, Topic.CART_FIRST_PRODUCT_ADDED)
        // The listener is removed before productPositions is cleared, so cart updates stop
        // arriving before the position data goes away.
        cartManager.removeListener(cartChangeListener)
        productPositions.clear()
    }

    override fun subscribeLifecycleTopics() {
        super.subscribeLifecycleTopics()
        cartManager.run {
            addListener(cartChangeListener)
            // The listener is added before start, so it is already registered when the manager
            // starts.
            start()
        }
    }

    /**
     * Scans the list in order and returns at the first row holding the product. For a carousel or
     * video row, the fallback is the index inside that row, not the row's list index. Example:
     * with [A(p1), Carousel[x(p2), y(p3)]] and no mapped positions, p3 gives 1. It returns null if
     * no row matches.
     */
    fun findProductPosition(orderLine: OrderLine): Int? {
        products.forEachIndexed { index, renderable ->
            var productPosition: Int? = null
            when (renderable) {
                is ProductRenderable -> if (renderable.orderLine.product.id == orderLine.product.id) {
                    productPosition = productPositions[renderable] ?: index
                }
                is CarouselItem -> for ((carouselIndex, carouselItem) in renderable.items.withIndex()) {
                    if (carouselItem.orderLine.product.id == orderLine.product.id) {
                        productPosition = productPositions[carouselItem] ?: carouselIndex
                        break
                    }
                }
                is VideoItem -> for ((videoIndex, videoItem) in renderable.items.withIndex()) {
                    if (videoItem.orderLine.product.id == orderLine.product.id) {
                        productPosition = productPositions[videoItem] ?: videoIndex
                        break
                    }
                }
            }
            if (productPosition != null) return productPosition
        }

        return null
    }

    /**
     * Searches top-level products first, then carousel children, then video children, and each
     * later search runs only when the earlier one found nothing. A product present both on its own
     * and in a carousel therefore yields the top-level trackId. It returns null when no match
     * exists.
     */
    fun findProductId(orderLine: OrderLine): String? {
        val productId = orderLine.product.id

        val matchingRenderable = findRenderableById(
            products.asSequence().filterIsInstance<ProductRenderable>(),
            productId
        )
            ?: findRenderableById(
                products.asSequence().filterIsInstance<CarouselItem>()
                    .flatMap { it.items.asSequence() },
                productId
            )
                ?: findRenderableById(
                    products.asSequence().filterIsInstance<VideoItem>()
                        .flatMap { it.items.asSequence() },
                    productId
                )

        return matchingRenderable?.trackId
    }

    fun onItemClicked(orderLine: OrderLine, eventProperties: EventProperties, collectionType: Int?) {
        // An exception from the position lookup is reported but does not stop the click; the
        // position is then null.
        val productPositionResult = runCatching { findProductPosition(orderLine) }
        productPositionResult.exceptionOrNull()?.let { error ->
            val exception = RuntimeException("Error finding position in renderable list: ${error.message}")
            errorReporter.recordException(exception)
        }
        val productPosition = productPositionResult.getOrNull()
        val productId = findProductId(orderLine)
        // Unavailable products only send their own event and return before Algolia click tracking
        // and navigation.
        if (orderLine.product.isTemporarilyUnavailable()) {
            dependencies.tracker.track(ProductUnavailableClickEvent(orderLine, eventProperties))
            return
        }

        orderLine.product.algoliaInfo?.let { algoliaInfo ->
            scope.launch { trackClick(AlgoliaSearchClickEvent(algoliaInfo)) }
        }

        // A missing position falls back to the one already in the event properties; the trackId is
        // always replaced by the lookup result, even when that is null.
        val config = Config(
            orderLine,
            (cartManager as CartManagerImpl).cartUsed,
            true,
            eventProperties.productEventProperties.copy(
                position = productPosition ?: eventProperties.productEventProperties.position,
                trackId = productId
            ),
            eventProperties.source,
            collectionType
        )
        (view as SectionGenericListFragment?)?.let {
            val clickGuard = it.clickGuard
            // Taps while the guard is locked are ignored, so a quick double tap opens one detail
            // screen. The lock is set before the context check, and the guard, its pending jobs
            // and 700 ms are then handed to DelayedActions.releaseAfter.
            if (!clickGuard.locked) {
                clickGuard.locked = true
                it.context?.let { context ->
                    context.startActivity(ProductDetailActivity.newIntent(context, config))
                }
                DelayedActions.releaseAfter(clickGuard, clickGuard.pendingJobs, 700L)
            }
        }
    }


    private suspend fun trackClick(algoliaSearchClickEvent: AlgoliaSearchClickEvent) {
        analyticsTracker.trackAlgoliaClickAsync(algoliaSearchClickEvent)

    }

    /**
     * The withSearch flag is the only difference between this and trackConversionWithoutSearch.
     */
    private suspend fun trackConversion(algoliaSearchClickEvent: AlgoliaSearchClickEvent) {
        analyticsTracker.trackAlgoliaConversionAsync(algoliaSearchClickEvent, withSearch = true)

    }

    private suspend fun trackConversionWithoutSearch(algoliaSearchClickEvent: AlgoliaSearchClickEvent) {
        analyticsTracker.trackAlgoliaConversionAsync(algoliaSearchClickEvent, withSearch = false)

    }





    fun increaseQuantity(
        orderLine: OrderLine,
        eventProperties: EventProperties,
    ) {
        // When this returns true (offline), nothing is tracked and nothing is added.
        if (!showNoConnectionIfOffline()) {
            val productId = findProductId(orderLine)
            val updatedEventProperties = eventProperties.withProductEventProperties(
                eventProperties.productEventProperties.copy(trackId = productId)
            )

            // Tracking happens before addProduct, so the event is sent even when the add then
            // throws.
            dependencies.tracker.track(CartProductEvent(orderLine, updatedEventProperties, cartManager))

            // Algolia conversion tracking, only when the product is first added
            orderLine.product.algoliaInfo?.let { algoliaInfo ->
                val algoliaClickEvent = AlgoliaSearchClickEvent(algoliaInfo)
                val product = orderLine
                // This reads the quantity before addProduct runs, so conversion is tracked only
                // when the product goes from 0.0 to its first unit. Example: 0.0 from Search gives
                // withSearch = true, while 2.0 tracks nothing.
                val isFirstAdd = product.quantity == 0.0

                if (isFirstAdd) {
                    if (eventProperties.source == EventSource.Search) {
                        scope.launch { trackConversion(algoliaClickEvent) }
                    } else {
                        scope.launch { trackConversionWithoutSearch(algoliaClickEvent) }
                    }
                }

            }
            (view as SectionGenericListFragment?)?.hideKeyboard()

            try {
                // addProduct returns the new quantity, which the formatter turns into the
                // announcement read on the list. A CartResultException goes to handleCartResult,
                // and in that case nothing is announced.
                val newQuantity = cartManager.addProduct(orderLine, eventProperties.source)
                // Announce for accessibility (TalkBack)
                val sectionFragment = view as SectionGenericListFragment?
                if (sectionFragment != null) {
                    val announcement = sectionFragment.orderLineAccessibilityFormatter.quantityIncreasedDescription(newQuantity, orderLine)
                    sectionFragment.binding.primaryList.announceForAccessibility(
                        announcement
                    )
                }
            } catch (cartResultException: CartManager.CartResultException) {
                handleCartResult(cartResultException)

            }
        }
    }





    // ------------------------------------------------------------------------------------------
    // The same state under the names the list fragment uses.

    /** The algolia tracker, as the click and conversion tracking read it. */
    val algoliaTracker: AlgoliaTracker get() = analyticsTracker

    /** The items shown (the fragment sets them); only the renderables count as products. */
    var items: List<Any>
        get() = products
        set(value) {
            // Non-Renderable values are dropped here, so reading items back can return fewer
            // entries than were set.
            products = value.filterIsInstance<Renderable>()
        }

    /** The place of each item within its layout run (see findProductPosition). */
    val positions: MutableMap<Any, Int> get() = productPositions

    /** While offline the cart stays as it is: the no-connection message shows instead. */
    fun isLocked(): Boolean = showNoConnectionIfOffline()

    /** The cart's lines for the products shown, which the list redraws where they changed. */
    fun updateCartLines(lines: List<OrderLine>) = refreshProducts(lines)

    /** A guest's first product in the cart: the login suggestion opens (and its view is tracked). */
    private fun increaseFirstProduct() = onFirstProductAdded()
}
