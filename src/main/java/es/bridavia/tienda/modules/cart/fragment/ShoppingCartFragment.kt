/*
 * Runs the shopping cart screen. It connects the order-line list, the total row, the postal code
 * area and the toolbar menu to a ShoppingCartPresenter, and passes taps, swipes, dialog results
 * and activity results on to that presenter. The presenter updates the screen through the CartView
 * methods here, such as showOrderLines, refreshList and hideLoading. showOrderLines records
 * whether the cart is empty and then invalidates the options menu, so onCreateOptionsMenu runs
 * again and uses that flag to enable the menu items. The result launchers are created as fields
 * while the fragment is built, and setupViews registers the fragment-result listeners, keyed by
 * dialog tag, once the binding exists.
 */
package es.bridavia.tienda.modules.cart.fragment

import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import analytics.CompositeAnalyticsTracker
import base.AbstractShoppingCartBase
import com.bumptech.glide.h_2
import contracts.AddShoppingListResultContract
import app.contracts.EditResultContract
import app.contracts.NavigationContract
import app.contracts.AddressConfirmationContract
import app.cart.callbacks.ShoppingCartCallback
import app.cart.callbacks.ShoppingCartLazyAction
import es.bridavia.tienda.modules.cart.CartView2
import app.contracts.ProductLimitResultContract
import dagger.hilt.android.AndroidEntryPoint
import dialogs.ConfirmDialogBuilder
import es.bridavia.tienda.R
import es.bridavia.tienda.common.contracts.AddShoppingListContract
import es.bridavia.tienda.common.extensions.isTalkBackEnabled
import es.bridavia.tienda.common.extensions.setFragmentResultListener
import es.bridavia.tienda.common.extensions.setupToolbarBack
import es.bridavia.tienda.common.view.dialogs.DialogShowListener
import app.ui.binding.FragmentShoppingCartBinding
import es.bridavia.tienda.manager.cart.CartManagerImpl
import es.bridavia.tienda.model.cart.Cart
import es.bridavia.tienda.model.order.Order
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.model.profile.Address
import es.bridavia.tienda.model.shoppinglist.ProductCartQuantity
import es.bridavia.tienda.modules.cart.CartView
import es.bridavia.tienda.modules.cart.ReviewOrderLinesPresenter
import es.bridavia.tienda.modules.cart.`ReviewOrderLinesPresenter$Config`
import app.cart.model.Renderable
import es.bridavia.tienda.modules.cart.ShoppingCartPresenter
import es.bridavia.tienda.modules.cart.renderers.CartOrderLineRenderer
import es.bridavia.tienda.modules.cart.renderers.SortingRenderer
import es.bridavia.tienda.modules.cart.renderers.UnpublishedCartInfoRenderer
import es.bridavia.tienda.modules.sections.renderers.UnpublishedCartProductRenderer
import events.CartEvent
import javax.inject.Inject
import callbacks.TaggedDelegate
import app.cart.item.CartOrderLineRenderable
import session.SessionManager
import app.price.PriceSpanFormatter

@Suppress("TooManyFunctions")
@AndroidEntryPoint
class ShoppingCartFragment: AbstractShoppingCartBase<ShoppingCartPresenter, CartView, FragmentShoppingCartBinding>(), CartView2 {

    /** The presenter, under the name the empty-cart action (SwitchedFunction0 kind 25) reads. */
    val cartPresenter: ShoppingCartPresenter get() = presenter

    /**
     * Hilt fills this field when the fragment is attached, so reading it before attach throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var analyticsTracker: CompositeAnalyticsTracker

    /**
     * Starts as true, so the menu items stay disabled until the first showOrderLines call reports
     * real lines.
     */
    private var isCartEmpty = true

    /** Writes the cart's total; built on first use, once the fragment has a context. */
    @JvmField
    val priceFormatter = lazy(ShoppingCartLazyAction(this, 1)) as Lazy<PriceSpanFormatter>

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentShoppingCartBinding =
        FragmentShoppingCartBinding::inflate

    /**
     * The contract returns both an order id and an origin, but only the order id reaches the
     * presenter.
     */
    private val reviewOrderLinesLauncher = h_2.J(
        this,
        EditResultContract { orderId, origin -> presenter.activityResultCallback(orderId) }
    )

    @JvmField
    val loginLauncher = h_2.J(
        this,
        NavigationContract { presenter.onNavigationResult(Unit) }
    )

    val checkoutLauncher = h_2.J(
        this,
        AddressConfirmationContract(ShoppingCartCallback(this, 7))
    )

    /**
     * The Activity Result API needs this registration to happen before the fragment starts, which
     * is why it is done as a field initializer and not in setupViews. The result is handed to the
     * presenter unchanged.
     */
    private val addShoppingListLauncher = registerForActivityResult(AddShoppingListResultContract(2)) {
        presenter.onAddShoppingListResult(it)
    }

    /**
     * The products of the cart that can't be delivered on the ongoing order's day: accepted, the
     * rest of the cart goes into the order.
     */
    val blinkingProductsLauncher = h_2.J(
        this,
        app.contracts.DialogResultContract(
            { _: Any?, merge: Any? -> (merge as app.contracts.BlinkingProductMergeResult?)?.let { onBlinkingProductsAccepted(it) } },
            { _: Any?, _: Any? -> }
        )
    )

    /**
     * Removes from the merge's cart every line whose product is among the merge's products, then
     * opens the ongoing order with what remains. For example, with products {7, 9} and lines for
     * products 7, 8 and 9, only the line for product 8 is kept. Using a set makes each lookup
     * constant time and ignores duplicate ids.
     */
    private fun onBlinkingProductsAccepted(merge: app.contracts.BlinkingProductMergeResult) {
        val productIds = merge.products.map { it.id }.toSet()
        val lines = merge.cart.orderLineList.filterNot { it.product.id in productIds }
        // The kept lines are copied into a new ArrayList and wrapped in a new Cart, so merge.cart
        // itself is left as it was.
        openAddToOngoingOrder(merge.order, Cart.withOrderLines(merge.cart, ArrayList(lines)))
    }

    val productLimitLauncher = registerForActivityResult(ProductLimitResultContract()) {
        presenter.onProductLimitResult(it)
    }

    override fun setupViews() {
        setupToolbarBack(binding.toolbar, null)
        setupContainerClickListeners()
        // The address picker returns its choice under this key, and handleAddressResult reads the
        // address out of the bundle.
        setFragmentResultListener("address_picker_action_key") { bundle ->
            handleAddressResult(bundle)
        }
        // Accepting or rejecting the age restriction dialog is reported to the presenter through
        // separate callbacks.
        h_2.N(
            this,
            "AgeRestrictionDialog",
            { presenter.onAgeRestrictionAccepted() },
            { presenter.onAgeRestrictionRejected() }
        )
        h_2.O(this, "ChangePostalCodeDialog", ShoppingCartCallback(this, 5), null, 4)
        // When the update-order success dialog closes, the back stack is popped, so the user
        // leaves the cart screen.
        val onUpdateOrderSuccessClosed = { parentFragmentManager.popBackStack() }
        setFragmentResultListener("UpdateOrderSuccessAutoCloseDialog") { onUpdateOrderSuccessClosed() }

        // A line tap, the plus and minus buttons and the remove button on a cart line each go to
        // their own presenter method.
        val cartOrderLineRenderer = CartOrderLineRenderer(
            imageLoader,
            { presenter.onOrderLineClicked(it) },
            presenter::onIncreaseQuantityClicked,
            presenter::onDecreaseQuantityClicked,
            presenter::onRemoveOrderLineClicked
        )
        val unpublishedProductCartRenderer = UnpublishedCartProductRenderer(
            imageLoader,
            presenter::onViewSimilarProductListClicked
        )
        val sortingRenderer = SortingRenderer().apply {
            onClick = presenter::onSortingClicked
        }
        // The list receives all four renderers: ordinary lines, unpublished products, the
        // unpublished info row and the sorting row.
        binding.cartOrderLineListView.setRenderers(
            cartOrderLineRenderer,
            unpublishedProductCartRenderer,
            UnpublishedCartInfoRenderer(presenter::onUnpublishedInfoClicked),
            sortingRenderer
        )
        // Published and unpublished lines share one swipe handler, so a swipe removes either kind
        // of line in the same way.
        binding.cartOrderLineListView.orderLineSwipeListener = presenter::onRemoveOrderLineSwiped
        binding.cartOrderLineListView.unpublishedProductSwipeListener = presenter::onRemoveOrderLineSwiped

        val totalEstimatedView = binding.viewTotalEstimated
        totalEstimatedView.setOnTotalEstimatedInfoListener(presenter::onTotalEstimatedInfoClicked)
        totalEstimatedView.setOnPrimaryButtonClickListener(presenter::onPrimaryButtonClicked)
        totalEstimatedView.setOnSecondaryButtonClickListener(presenter::onSecondaryButtonClicked)
        // Passes the fragment's doubleTapBlocker to the total row so it uses the same blocker.
        totalEstimatedView.doubleTapBlocker = doubleTapBlocker
        // With TalkBack the whole total row is one click target, otherwise its text and icon are
        val totalEstimatedBinding = totalEstimatedView.binding
        if (isTalkBackEnabled(totalEstimatedView.context)) {
            totalEstimatedBinding.rlTotalEstimated.setOnClickListener { totalEstimatedView.onInfoClicked() }
        } else {
            totalEstimatedBinding.tvTotalEstimatedInfo.setOnClickListener { totalEstimatedView.onInfoClicked() }
            totalEstimatedBinding.ibTotalEstimatedInfo.setOnClickListener { totalEstimatedView.onInfoClicked() }
        }
        totalEstimatedBinding.btnPrimary.setOnClickListener { totalEstimatedView.onPrimaryButtonClicked() }
        totalEstimatedBinding.btnSecondary.setOnClickListener { totalEstimatedView.onSecondaryButtonClicked() }
    }

    /**
     * On API 33 and later, the typed getSerializable is used and checkNotNull throws if the
     * address is missing. On older versions, casting a missing value to the non-null Address
     * throws as well. Either way, a bundle without an address fails here.
     */
    private fun handleAddressResult(bundle: Bundle) {
        val address =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                checkNotNull(bundle.getSerializable("address", Address::class.java))
            else
                @Suppress("DEPRECATION")
                bundle.getSerializable("address") as Address
        presenter.setPostalCode(address)
    }

    /**
     * With TalkBack on, the whole postal code container is the click target; otherwise only the
     * postal code text responds.
     */
    private fun setupContainerClickListeners() {
        if (isTalkBackEnabled(requireContext())) {
            binding.llPostalCode.setOnClickListener { presenter.changePostalCodeClicked() }
        } else {
            binding.tvPostalCode.setOnClickListener { presenter.changePostalCodeClicked() }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) =
        menuInflater.inflate(R.menu.menu_cart_shoppinglist, menu).also {
            // Enabled only when the session is a buyer and the cart has lines; a buyer with an
            // empty cart sees the item disabled.
            menu.findItem(R.id.action_cart_to_shoppinglist)?.run { isEnabled = sessionManager.isBuyer() && !isCartEmpty }
            menu.findItem(R.id.action_clear_cart)?.run {
                isEnabled = !isCartEmpty
                if (isEnabled) {
                    val color = ContextCompat.getColor(requireContext(), R.color.tomato_100)
                    // The span runs from 0 to the title's length, so the whole title is tinted.
                    // This happens only when the item is enabled.
                    title = SpannableString(title).apply {
                        setSpan(ForegroundColorSpan(color), 0, length, 0)
                    }
                }
            }
            // setGroupDividerEnabled exists only from API 28, so older devices get the menu
            // without group dividers.
            if (Build.VERSION.SDK_INT >= 28) {
                menu.setGroupDividerEnabled(true)
            }
        }

    /**
     * Both cart items return true even when nothing is launched, for example while loading or when
     * the presenter has no view, because their branches fall through to the final return.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_cart_to_shoppinglist -> {
                val cartPresenter = presenter
                if (!cartPresenter.isLoading()) {
                    // Each cart line becomes a product id and quantity pair. For example, two
                    // units of product 5 and one of product 8 give (5, 2) and (8, 1).
                    val products = (cartPresenter.cartManager as CartManagerImpl).cart.orderLineList.map {
                        ProductCartQuantity(it.product.id, it.quantity)
                    }
                    cartPresenter.analytics.tracker.track(CartEvent(14))
                    val cartView = cartPresenter.view as ShoppingCartFragment?
                    if (cartView != null) {
                        cartView.addShoppingListLauncher.launch(
                            AddShoppingListContract.AddShoppingListWithProductsContract.InputParam(products),
                            null
                        )
                        return true
                    }
                }
            }
            R.id.action_clear_cart -> {
                val cartPresenter = presenter
                // The event is tracked before the loading check, so a tap is recorded even while
                // the clear action is ignored.
                cartPresenter.analytics.tracker.track(CartEvent(13))
                if (!cartPresenter.isLoading()) {
                    val cartView = cartPresenter.view as ShoppingCartFragment?
                    if (cartView != null) {
                        val hostActivity = cartView.activity
                        if (hostActivity != null) {
                            com.android.volley.toolbox.f_2(14)
                            val onConfirm = com.sdk.growthbook.network.a_2(25, cartView, hostActivity)
                            // The confirm dialog is built on the host activity and shown only
                            // while the fragment is attached. Cancel and confirm each get their
                            // own text and color, and confirm runs onConfirm.
                            ConfirmDialogBuilder(hostActivity).apply {
                                setTitle(R.string.clear_cart_title)
                                setMessage(R.string.dialog_remove_product_content)
                                setCancelText(R.string.no_empty_cart_cta)
                                setCancelTextColor(ContextCompat.getColor(hostActivity, R.color.cucumber_100))
                                setConfirmText(R.string.yes_empty_cart_cta)
                                setConfirmTextColor(ContextCompat.getColor(hostActivity, R.color.tomato_100))
                                onConfirmClickListener = TaggedDelegate(onConfirm, 2)
                                onShowListener = DialogShowListener()
                                show()
                            }
                        }
                    }
                }
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Scrolls the list to the unpublished info row and collapses the app bar with animation.
     */
    override fun trackCartShown() {
        binding.cartOrderLineListView.scrollToUnpublishedInfo()
        binding.appBarLayout.setExpanded(false, true)
    }

    /**
     * Sends one renderable to the list so that product's row is redrawn.
     */
    override fun trackEvent(renderable: CartOrderLineRenderable) {
        binding.cartOrderLineListView.updateProduct(renderable)
    }

    fun openAddToOngoingOrder(order: Order, cart: Cart) {
        // The config carries the order's id, slot start and warehouse together with the cart that
        // will be added.
        val extras = `ReviewOrderLinesPresenter$Config`.AddingToOngoingOrder(order.id, order.slot.start, order.warehouse, cart)
        reviewOrderLinesLauncher.launch(extras, null)
        // Makes the review screen slide in from the bottom. This is skipped when the fragment has
        // no activity.
        activity?.overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_animation)
    }

    override fun refreshList() {
        // INITIAL_VALUE is 0, so the list scrolls back to its first row.
        binding.cartOrderLineListView.recyclerView.scrollToPosition(INITIAL_VALUE)
    }

    override fun showOrderLines(cartOrderLines: ArrayList<Any?>) {
        // The flag is set before the menu is invalidated, so the rebuilt menu reads the new value.
        // An empty list disables both cart items.
        isCartEmpty = cartOrderLines.isEmpty()
        activity?.invalidateOptionsMenu()
        // The list is cast to Renderable without a check; a wrong element type fails later, when
        // an item is used.
        binding.cartOrderLineListView.setOrderLines(cartOrderLines as ArrayList<Renderable>)
    }

    /** Back from the similar products of an unpublished line: the cart takes the lines handed back. */
    override fun handleResult(cart: Cart?) {
        app.shoppinglist.ui.FragmentResultListener<Cart?>(this, 10).onActivityResult(cart)
    }

    override fun hideLoading() {
        // Delegates to hideLoadingView.
        hideLoadingView()
    }

    /** The tracker under the name the screen's callbacks read it by. */
    val analytics: CompositeAnalyticsTracker get() = analyticsTracker

    companion object {
        /**
         * Position of the first row in the order-line list.
         */
        const val INITIAL_VALUE = 0

        /** The address picked in the address picker (its fragment result). */
        @JvmStatic
        fun handleFragmentResult(fragment: ShoppingCartFragment, bundle: Bundle) = fragment.handleAddressResult(bundle)
    }

}
