/*
 * Drives the product detail screen. On view creation it tracks a product view and binds the
 * product captured from the config. It then fetches a fresh copy: an order-specific fetch for a
 * draft cart with an order id, a plain fetch otherwise. When the config allows, it also loads
 * cross-selling products into a carousel. The "+", "-" and remove actions of the main product and
 * of the carousel cards all go through onLineClicked, onLineQuantityChanged and onProductRemoved,
 * which track analytics, change the cart through CartManagerImpl and announce the result for
 * accessibility. The session listener added in onViewCreated and the cart listener added in
 * onResume are both removed in detach, so those calls come in pairs.
 */
package es.bridavia.tienda.modules.product

import callbacks.DefaultDayCallback
import databinding.FragmentProductDetailBinding
import formatting.DateFormatter
import es.bridavia.tienda.R
import es.bridavia.tienda.analytics.AlgoliaTracker
import es.bridavia.tienda.analytics.common.EventCartMode
import es.bridavia.tienda.analytics.common.EventLayout
import es.bridavia.tienda.analytics.common.EventProperties
import es.bridavia.tienda.analytics.common.EventSource
import es.bridavia.tienda.analytics.common.ProductEventProperties
import es.bridavia.tienda.bus.Topic
import es.bridavia.tienda.common.base.BasePresenter
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.common.extensions.ViewExtensions
import es.bridavia.tienda.manager.cart.CartDependencies
import es.bridavia.tienda.manager.cart.CartManagerImpl
import es.bridavia.tienda.manager.cart.CartManager.CartResultException
import es.bridavia.tienda.model.cart.CartUsed
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.model.product.Product
import es.bridavia.tienda.modules.edit.ModuleUpdateObserver
import es.bridavia.tienda.modules.order.ErrorHandlingFlow
import es.bridavia.tienda.modules.products.fragment.ProductDetailFragment
import es.bridavia.tienda.modules.section.renderable.ProductGridRenderable
import es.bridavia.tienda.repository.product.ProductDetailRepositoryImpl
import events.AlgoliaConversionEvent
import analytics.events.CartProductEvent
import events.ProductViewedEvent
import features.ModuleUpdateObserverFlags
import app.formatting.OrderLineFormatter
import listeners.QuantityChangeCallback
import java.io.Serializable
import java.util.Locale
import java.util.Objects
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

/**
 * Every cart operation casts cartService to CartManagerImpl, so injecting any other
 * CartDependencies implementation throws ClassCastException on the first cart call or view
 * creation.
 */
class ProductDetailPresenter(
    @JvmField
    val config: Config,
    private val cartService: CartDependencies,
    private val productRepository: ProductDetailRepositoryImpl,
    private val featureFlags: ModuleUpdateObserverFlags,
    private val analyticsTracker: AlgoliaTracker,
    @JvmField val dateFormatter: DateFormatter,
    dependencies: PresenterDependencies
) : BasePresenter<ProductView>(dependencies) {

    /**
     * The screen's arguments. orderLine is the only mutable field; it feeds the product field once
     * at construction and is read again by bindProduct for the price rows and by the
     * fragment-level actions below.
     */
    data class Config(
        var orderLine: OrderLine,
        val cartUsed: CartUsed,
        val showCrossSelling: Boolean,
        val productEventProperties: ProductEventProperties,
        val eventSource: EventSource,
        val orderId: Int?
    ) : Serializable {

        /**
         * Only the cart mode differs between the branches: MAIN_CART gives PURCHASE and DRAFT_CART
         * gives EDIT. The when has no else, so a new CartUsed value needs its own branch here
         * before this compiles.
         */
        fun buildEventProperties() =
                when (cartUsed) {
                    CartUsed.MAIN_CART -> EventProperties(
                        EventLayout.PRODUCT_DETAIL,
                        eventSource,
                        EventCartMode.PURCHASE,
                        productEventProperties
                    )
                    CartUsed.DRAFT_CART -> EventProperties(
                        EventLayout.PRODUCT_DETAIL,
                        eventSource,
                        EventCartMode.EDIT,
                        productEventProperties
                    )
                }
    }

    /**
     * Captured once from the config. The availability warning in bindProduct reads its dates and
     * weekdays from the product passed in.
     */
    @JvmField val product = config.orderLine.product
    /**
     * Holds the last non-empty carousel list that was built; an empty fetch leaves it unchanged.
     */
    private var cachedItems: List<ProductGridRenderable> = emptyList()
    /**
     * A single instance is kept so that detach removes the same listener object that onResume
     * added.
     */
    private val cartListener = ModuleUpdateObserver(this, 3)

    /**
     * Gives the base presenter the injected cart service.
     */
    override fun cartManager(): CartDependencies = cartService

    /**
     * The order of steps matters: the view is tracked, the listener is registered, the cached
     * product is bound, and only then are network fetches launched to rebind with fresher data.
     */
    override fun onViewCreated() {
        dependencies.analytics.track(
            ProductViewedEvent(product, config.buildEventProperties().source, config.productEventProperties)
        )
        // The listener is keyed by this presenter and the topic; detach removes it with the same
        // pair.
        dependencies.sessionStore.addListener(this, Topic.CART_FIRST_PRODUCT_ADDED, ::increaseFirstProduct)
        (view as ProductDetailFragment?)?.let { fragment ->
            val orderLine = config.orderLine
            (fragment.binding as FragmentProductDetailBinding).quantityController
                .setOrderLine(orderLine, false) { enableShoppingListButton() }
        }
        // Binds the config's product right away so the screen is filled before any fetch returns;
        // a successful fetch calls bindProduct again with the fetched product.
        bindProduct(product)
        // 0 is View.VISIBLE. Cart actions are shown only with the flag on and either the main cart
        // or no order under edit. This code never hides them, so their initial visibility comes
        // from the layout.
        if (featureFlags.isEnabled()) {
            val cartManagerImpl = cartService as CartManagerImpl
            if (cartManagerImpl.cartUsed == CartUsed.MAIN_CART || cartManagerImpl.editingOrder == null) {
                (view as ProductDetailFragment?)?.let { fragment ->
                    (fragment.binding as FragmentProductDetailBinding).cartActions.visibility = 0
                }
            }
        }
        // A draft cart without an orderId skips the refresh entirely, so the screen keeps showing
        // the config's product.
        val isDraftCart = config.cartUsed == CartUsed.DRAFT_CART
        if (isDraftCart) {
            config.orderId?.let { orderId ->
                val flow = productRepository.getOrderProduct(
                    orderId,
                    product.id,
                    (cartService as CartManagerImpl).warehouse
                )
                // The flow is bound to scope with launchIn, so it is cancelled when the scope
                // ends. Failures go to the shared errorHandler together with a callback bound to
                // this presenter.
                ViewExtensions.handleErrors(
                    ErrorHandlingFlow(flow, step { fetched: Product -> bindProduct(fetched) }, 6),
                    dependencies.errorHandler,
                    ProductCallbackFunction(this, 0)
                ).launchIn(scope)
            }
        } else {
            // The main-cart path fetches by product id and the cart manager's warehouse only, with
            // no order context.
            val flow = productRepository.getProduct(product.id, (cartService as CartManagerImpl).warehouse)
            ViewExtensions.handleErrors(
                ErrorHandlingFlow(flow, step { fetched: Product -> bindProduct(fetched) }, 6),
                dependencies.errorHandler,
                ProductCallbackFunction(this, 1)
            ).launchIn(scope)
        }
        // Without cross-selling, view creation ends here and the carousel container is never
        // touched.
        if (!config.showCrossSelling) {
            return
        }
        val cartManagerImpl = cartService as CartManagerImpl
        // The cross-selling request is derived from the cart items as they are at view creation;
        // later cart changes do not re-request suggestions.
        val updatedCatalog = com.amplitude.android.utilities.f_2.y(cartManagerImpl.cart.items())
        val flow = productRepository.getCrossSellingProducts(product.id, updatedCatalog, cartManagerImpl.warehouse)
        ViewExtensions.handleErrors(
            ErrorHandlingFlow(flow, step { products: List<Product> -> onCrossSellingProductsFetched(products) }, 6),
            dependencies.errorHandler,
            DefaultDayCallback(28)
        ).launchIn(scope)
    }

    /**
     * Both listeners are removed here, so a detached presenter gets no more session or cart
     * callbacks.
     */
    override fun detach() {
        super.detach()
        dependencies.sessionStore.removeListener(this, Topic.CART_FIRST_PRODUCT_ADDED)
        (cartService as CartManagerImpl).removeListener(cartListener)
    }

    /**
     * The cart listener is added on every resume and removed only in detach.
     */
    override fun onResume() {
        super.onResume()
        val cartManagerImpl = cartService as CartManagerImpl
        cartManagerImpl.addListener(cartListener)
        // refresh runs after addListener, so any update it produces reaches cartListener and,
        // through it, the carousel.
        cartManagerImpl.refresh()
    }

    /**
     * Handles adding one unit, for the main product and for carousel cards alike.
     */
    fun onLineClicked(orderLine: OrderLine, eventProperties: EventProperties) {
        // On the cart screen, these actions are ignored before any tracking or cart change.
        if (isCartScreen) return
        // For cross-selling cards, the tracked event gets sectionPosition 0 and no campaign. The
        // cart call below still receives the unmodified eventProperties.source().
        val displayedProperties = if (eventProperties.source() is EventSource.CrossSelling) {
            eventProperties.withProductEventProperties(
                eventProperties,
                eventProperties.productEventProperties().copy(sectionPosition = 0, campaign = null)
            )
        } else eventProperties
        dependencies.analytics.track(CartProductEvent(orderLine, displayedProperties, cartService))
        // A quantity of zero means this click adds the product for the first time, so the
        // conversion is sent once per add from empty. It uses the algoliaInfo of the clicked
        // line's product.
        if (orderLine.quantity() == 0.0) {
            orderLine.product.algoliaInfo?.let { info ->
                val conversionEvent = AlgoliaConversionEvent(info)
                // The search/non-search choice uses the screen's own source from the config, not
                // the clicked card's. A carousel add on a screen opened from search therefore
                // counts as a conversion after search.
                if (config.buildEventProperties().source == EventSource.Search) {
                    scope.launch { analyticsTracker.trackConversionAfterSearch(conversionEvent) }
                } else {
                    scope.launch { analyticsTracker.trackConversionWithoutSearch(conversionEvent) }
                }
            }
        }
        // When the add throws a CartResultException, nothing is announced and the exception goes
        // to handleCartResult.
        try {
            // addProduct returns the new quantity, and that number is the one announced. For
            // example, going from 2 to 3 announces the increase to 3.
            val newQuantity = (cartService as CartManagerImpl).addProduct(orderLine, eventProperties.source())
            (view as ProductDetailFragment?)?.let { fragment ->
                val announcement = fragment.accessibilityFormatter.quantityIncreasedDescription(newQuantity, orderLine)
                (fragment.binding as FragmentProductDetailBinding).root.announceForAccessibility(announcement)
            }
        } catch (e: CartResultException) {
            handleCartResult(e)
        }
    }

    /**
     * Despite its name, this removes one unit through decrease and tracks that change against the
     * current cart id.
     */
    fun onLineQuantityChanged(orderLine: OrderLine, eventProperties: EventProperties) {
        if (isCartScreen) return
        val cartManagerImpl = cartService as CartManagerImpl
        dependencies.analytics.track(
            CartProductEvent(eventProperties, orderLine, cartManagerImpl.cart.id)
        )
        // The announcement is skipped when the quantity reaches 0. For example, going from 1 to 0
        // announces nothing, while going from 3 to 2 announces 2.
        val newQuantity = cartManagerImpl.decrease(orderLine, eventProperties.source())
        if (newQuantity > 0.0) {
            (view as ProductDetailFragment?)?.let { fragment ->
                val announcement = fragment.accessibilityFormatter.quantityDecreasedDescription(newQuantity, orderLine)
                (fragment.binding as FragmentProductDetailBinding).root.announceForAccessibility(announcement)
            }
        }
    }

    /** onLineRemoved under the name the cart observer (ModuleUpdateObserver kind 3) calls. */
    fun updateProductInGrid(orderLine: OrderLine) = onLineRemoved(orderLine)

    /**
     * Refreshes every carousel card whose product id matches the changed line; no match changes
     * nothing, and several matches are all updated. Without a view it returns at once.
     */
    fun onLineRemoved(orderLine: OrderLine) {
        val fragment = view as ProductDetailFragment? ?: return
        fragment.crossSellingAdapter().items.forEachIndexed { index, renderable ->
            val productRenderable = renderable as ProductGridRenderable
            if (productRenderable.orderLine().product().id == orderLine.product().id) {
                // The replacement keeps the card's section but takes the new orderLine, so the
                // card shows the cart's current quantity.
                fragment.crossSellingAdapter().updateItem(
                    index,
                    ProductGridRenderable(Objects.requireNonNull(productRenderable.section()), orderLine, null)
                )
                // The payload lets the adapter rebind only the product part instead of the whole
                // card.
                fragment.crossSellingAdapter().notifyItemChanged(index, "PRODUCT_UPDATE_PAYLOAD")
            }
        }
    }

    /**
     * Tracks the removal, removes the line from the cart, then announces it. Unlike the add path,
     * no CartResultException is caught here.
     */
    fun onProductRemoved(orderLine: OrderLine, eventProperties: EventProperties) {
        if (isCartScreen) return
        val cartManagerImpl = cartService as CartManagerImpl
        dependencies.analytics.track(
            CartProductEvent(eventProperties, orderLine, cartManagerImpl.cart.id)
        )
        cartManagerImpl.remove(orderLine)
        (view as ProductDetailFragment?)?.let { fragment: ProductDetailFragment ->
            val msg = fragment.accessibilityFormatter.productRemovedDescription()
            (fragment.binding as FragmentProductDetailBinding).root.announceForAccessibility(msg)
        }
    }

    /**
     * Fills the whole screen from product, except the price rows, which come from
     * config.orderLine. Rebinding with a fetched product therefore refreshes name, images, badges,
     * availability and tags, but not the prices.
     */
    fun bindProduct(product: Product) {
        // The details' displayName wins; the plain name is used only when details or displayName
        // is null.
        val productName = product.details()?.displayName() ?: product.name()
        (view as ProductDetailFragment?)?.let { fragment ->
            (fragment.binding as FragmentProductDetailBinding).productName.text = productName
        }
        (view as ProductDetailFragment?)?.let { fragment ->
            (fragment.binding as FragmentProductDetailBinding).toolbarTitle.text = productName
        }
        (view as ProductDetailFragment?)?.let { fragment ->
            val orderLine = config.orderLine
            // With no context (fragment not attached), the price, unit and reference-price rows
            // keep their previous text.
            fragment.context?.let { context ->
                val orderLineFormatter = OrderLineFormatter(context, orderLine)
                val formatter = fragment.accessibilityFormatter.priceText(orderLine, 15, 22)
                val margin = fragment.accessibilityFormatter.priceDescription(orderLine, true)
                ViewExtensions.setTextAndDescription((fragment.binding as FragmentProductDetailBinding).price, formatter, margin)
                (fragment.binding as FragmentProductDetailBinding).unitPrice.text = orderLineFormatter.unitPriceText()
                ViewExtensions.setTextAndDescription(
                    (fragment.binding as FragmentProductDetailBinding).referencePrice,
                    orderLineFormatter.referencePriceText(),
                    orderLineFormatter.referencePriceDescription()
                )
                (fragment.binding as FragmentProductDetailBinding).unitsInfo.text = if (orderLine.isWeighted()) {
                    orderLineFormatter.unitsText()
                } else {
                    val totalUnits = orderLine.priceInstructions().totalUnits()
                    if (totalUnits != null) {
                        val string = orderLineFormatter.context.getString(R.string.extra_with_total_units)
                        String.format(string, totalUnits, orderLine.priceInstructions().unitName())
                    } else {
                        orderLineFormatter.unitsText()
                    }
                }
            }
        }
        // The image descriptions are set only when at least one of these five fields is non-null;
        // otherwise both views keep their previous descriptions.
        if (arrayOf(product.brand(), product.origin(), product.packaging(), product.storageInstructions(), product.usageInstructions())
                .filterNotNull().isNotEmpty()
        ) {
            (view as ProductDetailFragment?)?.let { fragment ->
                val description = com.bumptech.glide.h_2.z(fragment.requireContext(), product)
                (fragment.binding as FragmentProductDetailBinding).productImage.contentDescription = description
                (fragment.binding as FragmentProductDetailBinding).imagePager.contentDescription = description
            }
        }
        (view as ProductDetailFragment?)?.let { fragment ->
            val imageUrl = product.thumbnail()
            // The thumbnail is loaded into productImage only while a context is available.
            fragment.context?.let { context ->
                fragment.imageLoader.let {
                    val request = io.ktor.client.plugins.api.c_2(context)
                    request.W(imageUrl)
                    request.X(R.color.white_cream_light)
                    request.R(R.drawable.img_placeholder)
                    request.V((fragment.binding as FragmentProductDetailBinding).productImage)
                }
            }
        }
        // 4 is View.INVISIBLE, so the pager and indicator keep their layout space. With no photos,
        // the single image is also made non-interactive.
        if (product.photos().isNullOrEmpty()) {
            (view as ProductDetailFragment?)?.let { fragment ->
                val binding = fragment.binding as FragmentProductDetailBinding
                binding.imagePager.visibility = 4
                ViewExtensions.setInteractive(binding.productImage, false, false)
            }
            (view as ProductDetailFragment?)?.let { fragment ->
                (fragment.binding as FragmentProductDetailBinding).pageIndicator.visibility = 4
            }
        } else {
            (view as ProductDetailFragment?)?.loadViewPager(product)
            // The page indicator appears only for two or more photos. For example, 2 photos show
            // it and 1 photo leaves it invisible.
            if ((product.photos()?.size ?: 0) > 1) {
                (view as ProductDetailFragment?)?.let { fragment ->
                    (fragment.binding as FragmentProductDetailBinding).pageIndicator.visibility = 0
                }
            } else {
                (view as ProductDetailFragment?)?.let { fragment ->
                    (fragment.binding as FragmentProductDetailBinding).pageIndicator.visibility = 4
                }
            }
        }
        // 8 is View.GONE, so a product that is not new frees the badge's space.
        if (product.isNew()) {
            (view as ProductDetailFragment?)?.let { fragment ->
                (fragment.binding as FragmentProductDetailBinding).newBadge.visibility = 0
            }
        } else {
            (view as ProductDetailFragment?)?.let { fragment ->
                (fragment.binding as FragmentProductDetailBinding).newBadge.visibility = 8
            }
        }
        // Four cases: blinking with weekdays, blinking without weekdays, weekdays only, or
        // neither. Only the last one hides the warning.
        val timeWindowWeeks = product.unavailableWeekdays()
        if (product.isBlinking() && timeWindowWeeks.isNotEmpty()) {
            // The date comes from the bound product. When it
            // is null, no warning is set and the view keeps its previous state.
            product.unavailableFrom()?.let { expirationDate ->
                val mappedWeeks = product.unavailableWeekdays().joinToString { ProductCallbackFunction(this, 2).invoke(it) as CharSequence }
                // Day and month are formatted separately so that each fills its own placeholder in
                // the string resource.
                val dayFormatted = dateFormatter.format("d", expirationDate)
                val monthFormatted = dateFormatter.format("MMMM", expirationDate)
                (view as ProductDetailFragment?)?.let { fragment ->
                    (fragment.binding as FragmentProductDetailBinding).availabilityWarning.visibility = 0
                    (fragment.binding as FragmentProductDetailBinding).availabilityWarning.text = fragment.getString(
                        R.string.blinking_product_with_seasonal_not_available_on,
                        mappedWeeks,
                        dayFormatted,
                        monthFormatted
                    )
                }
            }
        } else if (product.isBlinking() && timeWindowWeeks.isEmpty()) {
            product.unavailableFrom()?.let { expirationDate ->
                val dayFormatted = dateFormatter.format("d", expirationDate)
                val monthFormatted = dateFormatter.format("MMMM", expirationDate)
                (view as ProductDetailFragment?)?.let { fragment ->
                    val months = fragment.blinkingProductDateHelper.contractedMonths
                    // The contracted-month string is chosen by the lowercased first letter of the
                    // formatted month. For example, if the month formats as "Abril", the check
                    // looks for "a" in contractedMonths.
                    val monthLower = monthFormatted.lowercase(Locale.ROOT)
                    val resId = if (months.contains(monthLower.first().toString()))
                        R.string.blinking_seasonal_product_unavailable_from_month_contracted
                    else
                        R.string.blinking_seasonal_product_unavailable_from
                    (fragment.binding as FragmentProductDetailBinding).availabilityWarning.visibility = 0
                    (fragment.binding as FragmentProductDetailBinding).availabilityWarning.text =
                        fragment.context?.getString(resId, dayFormatted, monthFormatted)
                }
            }
        } else if (timeWindowWeeks.isNotEmpty()) {
            // A product that is not blinking but has weekdays shows only the weekday list, with no
            // date.
            val unavailableText = timeWindowWeeks.joinToString { ProductCallbackFunction(this, 2).invoke(it) as CharSequence }
            (view as ProductDetailFragment?)?.let { fragment ->
                val warning = (fragment.binding as FragmentProductDetailBinding).availabilityWarning
                warning.visibility = 0
                warning.text = fragment.getString(
                    R.string.product_not_available_on,
                    unavailableText
                )
            }
        } else {
            (view as ProductDetailFragment?)?.let { fragment ->
                (fragment.binding as FragmentProductDetailBinding).availabilityWarning.visibility = 8
            }
            (view as ProductDetailFragment?)?.let { fragment ->
                (fragment.binding as FragmentProductDetailBinding).availabilityWarning.visibility = 8
            }
            (view as ProductDetailFragment?)?.let { fragment ->
                (fragment.binding as FragmentProductDetailBinding).availabilityWarning.visibility = 8
            }
        }
        // The tag text combines the product's labels with its extra label.
        val tagLabels = product.labels()
        val phase = product.extraLabel()
        // A new list is built so that adding the extra label does not change the product's own
        // labels list.
        val tagsList = if (tagLabels != null) ArrayList<String?>(tagLabels) else ArrayList<String?>()
        tagsList.add(phase)
        val nonEmptyTags = ArrayList<String>()
        // Null and empty entries are dropped. For example, labels ["A", ""] with a null extra
        // label leave only "A".
        for (tag in tagsList) {
            if (!tag.isNullOrEmpty()) nonEmptyTags.add(tag)
        }
        // With no tags left, the title and text are both GONE.
        if (nonEmptyTags.isEmpty()) {
            (view as ProductDetailFragment?)?.let { fragment ->
                (fragment.binding as FragmentProductDetailBinding).extraInfoTitle.visibility = 8
                (fragment.binding as FragmentProductDetailBinding).extraInfoText.visibility = 8
            }
        } else {
            (view as ProductDetailFragment?)?.let { fragment ->
                val tagText = nonEmptyTags.joinToString("\n\n", postfix = "\n") { DefaultDayCallback(27).invoke(it) as CharSequence }
                val tagView = (fragment.binding as FragmentProductDetailBinding).extraInfoText
                tagView.text = tagText
                (fragment.binding as FragmentProductDetailBinding).extraInfoTitle.visibility = 0
                tagView.visibility = 0
            }
        }
    }

    // ------------------------------------------------------------------------------------------
    // From ProductDetailPresenter.kt (the other copy): the cross-selling display and the first
    // product's login suggestion.

    /**
     * The cross-selling products, shown as a carousel under the product; an empty list changes
     * nothing (cachedItems keeps its previous value and the container its visibility).
     */
    private fun onCrossSellingProductsFetched(list: List<Product>) {
        // Each product becomes a card whose position is its index in the list. The section and
        // campaign are both CROSS_SELLING, and the cart mode comes from the screen's cart.
        if (list.isNotEmpty()) {
            val items = list.mapIndexed { index, product ->
                ProductGridRenderable(
                    EventProperties(
                        EventLayout.CAROUSEL,
                        EventSource.CrossSelling,
                        config.buildEventProperties().cartMode,
                        ProductEventProperties(index, CROSS_SELLING, CROSS_SELLING, page = "product-detail"),
                    ),
                    OrderLine(product = product),
                    null,
                )
            }
            // The cache is updated before the view check, so it holds the latest list even when no
            // view is attached.
            cachedItems = items
            (view as ProductDetailFragment?)?.let { fragment ->
                fragment.crossSellingAdapter.submitItems(items)
                (fragment.binding as FragmentProductDetailBinding).crossSellingContainer.visibility = 0
            }
        }
    }

    /** A guest's first product in the cart: the login suggestion opens (and its view is tracked). */
    private fun increaseFirstProduct() {
        dependencies.analyticsTracker.pushEvent(sectionevents.SectionEventFactory(2))
        (view as ProductDetailFragment?)?.let { fragment ->
            android.support.v4.media.session.a_2.I(fragment.requireContext(), fragment.childFragmentManager)
        }
    }

    // ------------------------------------------------------------------------------------------
    // The screen's actions, under the names the fragment calls.

    private val properties: EventProperties get() = config.buildEventProperties()

    /** The product's "+": one more of it (onLineClicked). */
    fun onAddProductClicked() = onLineClicked(config.orderLine, properties)

    /** The product's "-" (onLineQuantityChanged). */
    fun onDecreaseProductClicked() = onLineQuantityChanged(config.orderLine, properties)

    /** The product's remove (onProductRemoved). */
    fun onRemoveProductClicked() = onProductRemoved(config.orderLine, properties)

    /** A cross-selling card's "+", "-" and remove. */
    fun increaseProduct(orderLine: OrderLine, eventProperties: EventProperties) = onLineClicked(orderLine, eventProperties)
    fun decreaseProduct(orderLine: OrderLine, eventProperties: EventProperties) = onLineQuantityChanged(orderLine, eventProperties)
    fun removeProduct(orderLine: OrderLine, eventProperties: EventProperties) = onProductRemoved(orderLine, eventProperties)

    /** The share button: a chooser for the product's link (ProductDetailClickListener 1). */
    fun shareProduct() {
        (view as ProductDetailFragment?)?.let { fragment ->
            app.productdetail.ProductDetailClickListener(fragment, 1)
                .onClick((fragment.binding as FragmentProductDetailBinding).btnShare)
        }
    }

    /** The add-to-list button: the shopping lists sheet for this product (the button waits until it is done). */
    fun addProductToShoppingList() {
        (view as ProductDetailFragment?)?.let { fragment ->
            (fragment.binding as FragmentProductDetailBinding).btnAddToShoppingList.isEnabled = false
            // The sheet gets the id of the product captured at construction, under the
            // "product_id" key. The button disabled just above stays disabled until
            // enableShoppingListButton runs.
            es.bridavia.tienda.modules.shoppinglist.fragment.AddProductToShoppingListBottomSheetFragment().apply {
                arguments = androidx.core.os.bundleOf("product_id" to product.id)
            }.show(fragment.childFragmentManager, "add_product_to_shoppinglist")
        }
    }

    /** The sheet closed with the product added to a list. */
    fun onProductAddedToShoppingList() = enableShoppingListButton()

    /**
     * Called from onProductAddedToShoppingList and from the quantity controller's callback set up
     * in onViewCreated.
     */
    fun enableShoppingListButton() {
        (view as ProductDetailFragment?)?.let { fragment ->
            (fragment.binding as FragmentProductDetailBinding).btnAddToShoppingList.isEnabled = true
        }
    }

    /** The login suggestion accepted: the login opens. */
    fun onLoginSuggestionAccepted() {
        (view as ProductDetailFragment?)?.let { fragment ->
            fragment.startActivity(es.bridavia.tienda.modules.main.activity.MainActivity.newIntent(fragment.requireContext(), 3))
        }
    }

    /**
     * Dismissing the suggestion changes nothing on this screen.
     */
    fun onLoginSuggestionDismissed() {}

    /** A photo tapped: the photos open full screen, at the first one. */
    fun onProductPhotoClicked(product: Product) {
        (view as ProductDetailFragment?)?.openImageZoom(
            es.bridavia.tienda.modules.products.activity.ProductImageZoomActivity.Params(product, 0)
        )
    }

    fun onProductImageZoomClosed() {}

    fun onFirstProductPhotoLoaded() {}

    companion object {
        /**
         * Used as both the section and the campaign of every carousel card's event properties.
         */
        private const val CROSS_SELLING = "xselling"
    }
}
