/*
 * Shows the similar-products list for one order line and turns list taps into cart changes.
 * initPresenter reads the arguments that newInstance put in, chooses a cart manager by CartUsed,
 * and builds the presenter; requireArguments throws if the fragment was created without them. The
 * three cart callbacks share one pattern: they do nothing while the presenter is blocked, track an
 * event, change the cart through CartManagerImpl, and then announce the result for accessibility
 * through the presenter's current view. init sets up the list and wires the close,
 * placeholder-close and replace buttons.
 */
package es.bridavia.tienda.modules.similars.fragment

import androidx.core.content.ContextCompat
import accessibility.CartAccessibilityMessages
import adapters.ProductListAdapter
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.similars.InjectableFragment as BaseFragment
import app.di.PresenterFactory
import es.bridavia.tienda.R
import es.bridavia.tienda.analytics.common.EventLayout
import es.bridavia.tienda.analytics.common.EventProperties
import es.bridavia.tienda.analytics.common.EventSource
import es.bridavia.tienda.analytics.common.ProductEventProperties
import es.bridavia.tienda.databinding.FragmentSimilarProductListBinding
import es.bridavia.tienda.manager.cart.CartManager
import es.bridavia.tienda.manager.cart.CartManagerImpl
import es.bridavia.tienda.model.cart.CartUsed
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.order.OrderLineListener
import es.bridavia.tienda.modules.similars.SimilarProductListPresenter
import es.bridavia.tienda.modules.similars.SimilarProductListView
import es.bridavia.tienda.modules.similars.isBlocked
import events.AddProductEvent
import events.CartLineEvent
import events.RemoveProductEvent
import javax.inject.Inject
import app.holder.CartManagerProvider
import reporting.EventReporter
import tracking.AnalyticsTracker

class SimilarProductListFragment :
    BaseFragment<SimilarProductListPresenter, SimilarProductListView, FragmentSimilarProductListBinding>(),
    SimilarProductListView,
    OrderLineListener {

    @Inject lateinit var cartManagerProvider: CartManagerProvider
    @Inject lateinit var presenterFactory: PresenterFactory
    @Inject lateinit var eventReporter: EventReporter
    @Inject lateinit var dialogBuilderFactory: AnalyticsTracker

    val adapter by lazy { ProductListAdapter(this) }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSimilarProductListBinding =
        FragmentSimilarProductListBinding::inflate

    /**
     * Bundle.getInt returns the default -1 when the key is absent or stored as null, so both cases
     * become null, as does a missing arguments bundle; a key of 7 stays 7. A real key of -1 cannot
     * be told apart from no key.
     */
    val cartManagerKey by lazy {
        val cartManagerKey: Int? = arguments?.getInt(ARG_CART_MANAGER_KEY, -1)
        if (cartManagerKey == -1) {
            null
        } else {
            cartManagerKey
        }
    }

    /** The edited order's key (cartManagerKey), as the list's product taps read it. */
    @JvmField val cartSourceLazy: Lazy<Int?> = lazy { cartManagerKey }

    /**
     * Built on first use; requireContext throws if that first use happens while the fragment is
     * detached.
     */
    val changedCartDialogBuilderFactory by lazy { CartAccessibilityMessages(requireContext()) }

    /**
     * Tracks AddProductEvent before changing the cart, so the event is recorded even when
     * addProduct fails.
     */
    override fun onProductOutOfStock(
        orderLine: OrderLine,
        eventProperties: EventProperties
    ) {
        val similarPresenter = presenter
        val cartManager = similarPresenter.cartManager
        if (!similarPresenter.isBlocked()) {
            similarPresenter.dependencies.tracker.track(AddProductEvent(orderLine, eventProperties, cartManager))
            try {
                // The quantity returned by addProduct goes into the spoken message. A
                // CartResultException skips the announcement and is passed to the presenter's
                // handleCartResult.
                val quantity = (cartManager as CartManagerImpl).addProduct(orderLine, eventProperties.source)
                (similarPresenter.view as SimilarProductListFragment?)?.let { fragment ->
                    val message = fragment.changedCartDialogBuilderFactory.productAdded(quantity, orderLine)
                    fragment.binding.root.announceForAccessibility(message)
                }
            } catch (e: CartManager.CartResultException) {
                similarPresenter.handleCartResult(e)
            }
        }
    }

    /**
     * Tracks a CartLineEvent with the current cart id, then calls decreaseProduct on the line.
     */
    override fun onAddToCartClick(orderLine: OrderLine, eventProperties: EventProperties) {
        val similarPresenter = presenter
        val cartManager = similarPresenter.cartManager
        if (!similarPresenter.isBlocked()) {
            val cartManagerImpl = cartManager as CartManagerImpl
            similarPresenter.dependencies.tracker.track(
                CartLineEvent(eventProperties, orderLine, cartManagerImpl.cart.id)
            )
            val quantity = cartManagerImpl.decreaseProduct(orderLine, eventProperties.source)
            // The message is announced only for a positive returned quantity, so a return of 1.0
            // is announced and a return of 0.0 is silent.
            if (quantity > 0.0) {
                (similarPresenter.view as SimilarProductListFragment?)?.let { fragment ->
                    val message = fragment.changedCartDialogBuilderFactory.productDecreased(quantity, orderLine)
                    fragment.binding.root.announceForAccessibility(message)
                }
            }
        }
    }

    /**
     * The API 33+ path throws in requireNotNull, and the older path throws on the non-null cast,
     * so each of the three serializable arguments is required.
     */
    override fun initPresenter() {
        val arguments = requireArguments()
        val sdkInt = Build.VERSION.SDK_INT
        val orderLine = if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            requireNotNull(arguments.getSerializable(ARG_ORDER_LINE, OrderLine::class.java))
        } else {
            arguments.getSerializable(ARG_ORDER_LINE) as OrderLine
        }
        val cartUsed = if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            requireNotNull(arguments.getSerializable(ARG_CART_USED, CartUsed::class.java))
        } else {
            arguments.getSerializable(ARG_CART_USED) as CartUsed
        }
        val eventSource = if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            requireNotNull(arguments.getSerializable(ARG_EVENT_SOURCE, EventSource::class.java))
        } else {
            arguments.getSerializable(ARG_EVENT_SOURCE) as EventSource
        }
        // The !! makes construction throw if the value derived from cartUsed is null.
        val eventProperties = EventProperties(
            EventLayout.LIST,
            eventSource,
            com.bumptech.glide.i.o(cartUsed)!!,
            ProductEventProperties(0)
        )
        // Defaults to false when absent, although newInstance always sets it.
        val isConfirmationButtonHidden = arguments.getBoolean(ARG_IS_CONFIRMATION_BUTTON_HIDDEN)
        val provider = cartManagerProvider
        val editionKey = cartManagerKey
        // Fetched before the when because branch 1 also reads its warehouse and cart.
        val mainCartManager = provider.selectCart(null)
        // CartUsed is matched by position: the first constant uses the main cart, the second a separate
        // cart manager that is seeded from the main one when no key was given
        val cartManager: CartManager = when (cartUsed.ordinal) {
            0 -> mainCartManager
            1 -> provider.editionCartManager.also { editionCartManager ->
                val editionCartManagerImpl = editionCartManager as CartManagerImpl
                // Set even when the key is null, which clears any key left on the shared edition
                // manager from earlier use.
                editionCartManagerImpl.cartKey = editionKey
                // With no key, the edition manager takes the main manager's warehouse and a
                // deepCopy of its cart before the presenter reads it.
                if (editionKey == null) {
                    val mainCartManagerImpl = mainCartManager as CartManagerImpl
                    editionCartManagerImpl.warehouse = mainCartManagerImpl.warehouse
                    editionCartManagerImpl.cart.update(mainCartManagerImpl.cart.deepCopy())
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
        val appComponent = presenterFactory.component.appComponent
        // The repository and dependencies come from the app component's providers, and the chosen
        // cart manager is the one the presenter observes.
        presenter = SimilarProductListPresenter(
            orderLine,
            cartUsed,
            eventProperties,
            isConfirmationButtonHidden,
            cartManager,
            appComponent.similarsRepositoryProvider.get(),
            appComponent.presenterDependenciesProvider.get()
        )
    }

    override fun onPropertyDetailClick(orderLine: OrderLine, eventProperties: EventProperties) {
        // The detail screen gets this fragment, the tapped line and its event properties.
        requireNavigator().navigate { navigator ->
            navigator.openProductDetail(this, orderLine, eventProperties)
        }
    }

    override fun init() {
        // The list is set up only when a context is present; the button listeners below are set up
        // in every case.
        val fragmentContext = context
        if (fragmentContext != null) {
            val manager = LinearLayoutManager(fragmentContext)
            val divider = DividerItemDecoration(fragmentContext, manager.orientation)
            // If the drawable cannot be loaded, the decoration keeps its default divider.
            val drawable = ContextCompat.getDrawable(fragmentContext, R.drawable.divider_edge_to_edge)
            if (drawable != null) {
                divider.setDrawable(drawable)
            }
            binding.recyclerView.apply {
                addItemDecoration(divider)
                setHasFixedSize(true)
                layoutManager = manager
                adapter = this@SimilarProductListFragment.adapter
            }
        }

        // The close and placeholder close buttons end in onCloseClick, which tracks changes and
        // finishes the activity; replace also takes the line out and hands the cart back.
        binding.btnClose.setOnClickListener {
            presenter.onCloseClick()
        }

        binding.btnPlaceholderClose.setOnClickListener {
            presenter.onCloseClick()
        }

        // Replace goes through CartResultClickListener instead of a presenter method.
        binding.btnReplaceProduct.setOnClickListener(app.similars.CartResultClickListener(this, 2))
    }

    /**
     * Tracks RemoveProductEvent with the cart id before the line is removed, then announces the
     * removal.
     */
    override fun onOrderLineUpdated(
        orderLine: OrderLine,
        eventProperties: EventProperties
    ) {
        val similarPresenter = presenter
        val cartManager = similarPresenter.cartManager
        if (!similarPresenter.isBlocked()) {
            val cartManagerImpl = cartManager as CartManagerImpl
            similarPresenter.dependencies.tracker.track(
                RemoveProductEvent(eventProperties, orderLine, cartManagerImpl.cart.id)
            )
            cartManagerImpl.removeProduct(orderLine)
            (similarPresenter.view as SimilarProductListFragment?)?.let { fragment ->
                val message = fragment.changedCartDialogBuilderFactory.productRemoved()
                fragment.binding.root.announceForAccessibility(message)
            }
        }
    }

    /** The list failed to load: the reload view shows (its button loads the list again). */
    fun showErrorView() = showReloadView()

    fun hideConfirmationButton() {
        // GONE also frees the space the confirm container took in the layout.
        binding.flConfirm.visibility = View.GONE
    }

    companion object {

        const val ARG_ORDER_LINE = "arg.ORDER_LINE"
        const val ARG_CART_USED = "arg.CART_USED"
        const val ARG_EVENT_SOURCE = "arg.EVENT_SOURCE"
        const val ARG_IS_CONFIRMATION_BUTTON_HIDDEN = "arg.IS_CONFIRMATION_BUTTON_HIDDEN"
        const val ARG_CART_MANAGER_KEY = "arg.CART_MANAGER_KEY"

        /**
         * The fragment's fully qualified class name, which the activity uses as the tag when
         * showing it.
         */
        val TAG = SimilarProductListFragment::class.java.name

        /**
         * A null cartManagerKey is stored as null in the bundle, and cartManagerKey later reads it
         * as -1 and then null.
         */
        fun newInstance(
            orderLine: OrderLine,
            cartUsed: CartUsed,
            eventSource: EventSource,
            isConfirmationButtonHidden: Boolean,
            cartManagerKey: Int?
        ) = SimilarProductListFragment().apply {
            arguments = bundleOf(
                ARG_ORDER_LINE to orderLine,
                ARG_CART_USED to cartUsed,
                ARG_EVENT_SOURCE to eventSource,
                ARG_IS_CONFIRMATION_BUTTON_HIDDEN to isConfirmationButtonHidden,
                ARG_CART_MANAGER_KEY to cartManagerKey
            )
        }
    }
}
