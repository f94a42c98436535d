/*
 * Shows a product's detail screen (photo pager, cross-selling list, quantity controls, share and
 * shopping-list actions) and hands every user action to a ProductDetailPresenter. The presenter is
 * built in setupDI from the serialized "arg.CONFIG" argument and one of two cart managers, so it
 * must exist before setupViews wires the listeners that call it. Cross-selling rows report
 * order-line events back through OrderLineEventListener, and tapping a row opens another detail
 * activity for that line. The activity result launchers are created as property initializers,
 * because registerForActivityResult must be called before the fragment is created.
 */
package es.bridavia.tienda.modules.products.fragment

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import cart.CartManagerProvider
import com.bumptech.glide.e_2
import com.bumptech.glide.h_2
import com.google.android.material.tabs.TabLayoutMediator
import app.contracts.ProductImageZoomResultContract
import androidx.activity.result.contract.ActivityResultContracts
import crossselling.CrossSellingAdapter
import di.ProductDetailPresenterFactory
import es.bridavia.tienda.R
import es.bridavia.tienda.analytics.common.EventProperties
import es.bridavia.tienda.common.extensions.configurePager
import es.bridavia.tienda.common.extensions.setFragmentResultListener
import es.bridavia.android.extensions.common.recyclerview.layoutmanager.CustomWidthLinearLayoutManager
import es.bridavia.tienda.databinding.FragmentProductDetailBinding
import es.bridavia.tienda.manager.cart.CartManagerImpl
import es.bridavia.tienda.model.cart.CartUsed
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.model.product.Product
import es.bridavia.tienda.modules.order.OrderLineEventListener
import es.bridavia.tienda.modules.product.ProductDetailPresenter
import es.bridavia.tienda.modules.product.ProductView
import es.bridavia.tienda.modules.products.activity.ProductDetailActivity
import productdetail.gallery.ProductImageAdapter
import app.imageview.ImageLoader
import javax.inject.Inject
import app.ui.misc.VowelConfig
import app.productdetail.ProductDetailBase
import scheduling.DelayedActions

class ProductDetailFragment :
    ProductDetailBase<ProductDetailPresenter, ProductView, FragmentProductDetailBinding>(),
    ProductView, OrderLineEventListener {
    @Inject
    lateinit var factory: ProductDetailPresenterFactory

    @Inject
    lateinit var cartManagerProvider: CartManagerProvider

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var dataProvider: VowelConfig

    /**
     * Keeps one photo page on each side of the visible one alive in the pager, so the next swipe
     * does not have to rebuild that page.
     */
    private val offscreenPageLimit = 1

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentProductDetailBinding =
        FragmentProductDetailBinding::inflate

    val argumentsConfig by lazy {
        @Suppress("DEPRECATION")
        requireArguments().getSerializable("arg.CONFIG")
    }

    override fun onAttachReady() {
        setupDI()
    }

    private fun setupDI() {
        val arguments = requireArguments()
        // From API 33 the typed getSerializable overload is used and requireNotNull throws if the
        // argument is missing; on older versions the unchecked cast also throws on a missing or
        // mistyped value, so the screen cannot start without a Config.
        val presenterConfig = if (Build.VERSION.SDK_INT >= 33) {
            requireNotNull(arguments.getSerializable("arg.CONFIG", ProductDetailPresenter.Config::class.java))
        } else {
            @Suppress("DEPRECATION")
            arguments.getSerializable("arg.CONFIG") as ProductDetailPresenter.Config
        }

        val provider = cartManagerProvider
        val cartUsed = presenterConfig.cartUsed
        val orderId = presenterConfig.orderId
        // The draft cart is cast to CartManagerImpl to give it the config's orderId, so the
        // presenter edits that order's lines; the cast throws if the provider returns another
        // implementation.
        val cartManager = when (cartUsed) {
            CartUsed.MAIN_CART -> provider.currentCartManager
            CartUsed.DRAFT_CART -> provider.virtualCartManager.also {
                (it as CartManagerImpl).orderId = orderId
            }
        }

        // Every call builds a new presenter from fresh provider instances, so each attach replaces
        // the previous presenter.
        val appComponent = factory.parent.appComponent
        presenter = ProductDetailPresenter(
            presenterConfig,
            cartManager,
            appComponent.productRepositoryProvider.get(),
            appComponent.sessionManagerProvider.get(),
            appComponent.algoliaTracker.get(),
            appComponent.dateFormatterProvider.get(),
            appComponent.presenterDependenciesProvider.get()
        )
    }

    override fun setupViews() {
        // Without a context the cross-selling list gets no layout manager or adapter, and stays
        // empty.
        context?.let { ctx ->
            val numberOfCrossSellingProducts: Float =
                ResourcesCompat.getFloat(resources, R.dimen.number_of_cross_selling_products_shown)
            with(binding.rvCrossSellingProducts) {
                layoutManager = CustomWidthLinearLayoutManager(
                    context = ctx,
                    widthDivisor = numberOfCrossSellingProducts
                )
                adapter = crossSellingAdapter
                setHasFixedSize(true)
            }
        }

        with(binding) {
            btnBack.setOnClickListener { activity?.onBackPressed() }
            btnShare.setOnClickListener { presenter.shareProduct() }

            e_2.c0(btnAddToShoppingList) { presenter.addProductToShoppingList() }
            productQuantityController.setOnAddProduct { presenter.onAddProductClicked() }
            productQuantityController.setOnDecreaseProduct { presenter.onDecreaseProductClicked() }
            productQuantityController.setOnRemoveProduct { presenter.onRemoveProductClicked() }

            // The small title appears only once the content has scrolled past the product image:
            // with an image 600 px tall, scrollY 600 keeps it invisible and 601 shows it, because
            // the comparison is strict.
            nsvContent.setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                    val hideBlocks = scrollY > ivProduct.height
                    tvTitle.visibility = if (hideBlocks) View.VISIBLE else View.INVISIBLE
                }
            )

            // Runs when the shopping-list flow posts a result under this key; the presenter is
            // told first, then the result bundle is passed on.
            this@ProductDetailFragment.setFragmentResultListener("add_product_to_shoppinglist") {
                presenter.onProductAddedToShoppingList()
                app.productdetail.ProductDetailLambda(this@ProductDetailFragment, 0).invoke(it)
            }

            h_2.N(this@ProductDetailFragment, "LoginSuggestionDialog", {
                presenter.onLoginSuggestionAccepted()
            }, {
                presenter.onLoginSuggestionDismissed()
            }
            )
        }
    }

    override fun onLineAdded(line: OrderLine, properties: EventProperties) {
        presenter.increaseProduct(line, properties)
    }

    override fun onLineQuantityChanged(line: OrderLine, properties: EventProperties) {
        presenter.removeProduct(line, properties)
    }

    override fun onLineRemoved(line: OrderLine, properties: EventProperties) {
        presenter.decreaseProduct(line, properties)
    }

    override fun onLineClicked(line: OrderLine, properties: EventProperties) {
        val presenter = presenter
        // The new screen receives the clicked line, the cart the current presenter uses and the
        // same orderId, so it works on the same cart and order.
        val config = ProductDetailPresenter.Config(
            line,
            (presenter.cartManager() as CartManagerImpl).cartUsed,
            true,
            properties.productEventProperties,
            properties.source,
            presenter.config.orderId
        )
        // Returns without navigating when the presenter has no view attached; otherwise the view
        // is cast to this fragment to reach its click guard.
        val view = presenter.view ?: return
        val fragment = view as ProductDetailFragment
        val clickGuard = fragment.clickGuard
        // Ignores repeated taps until the guard is released after the delay
        if (!clickGuard.locked) {
            clickGuard.locked = true
            fragment.context?.let { context ->
                context.startActivity(ProductDetailActivity.newIntent(context, config))
            }
            // Taps within 700 ms of the first are ignored. If the context was null no activity
            // starts, but the guard still stays locked until the delay runs.
            DelayedActions.runDelayed(clickGuard, clickGuard.pendingJobs, 700L)
        }
    }

    val crossSellingAdapter: CrossSellingAdapter by lazy { CrossSellingAdapter(this) }
    /**
     * The presenter is notified whenever the zoom screen closes, whatever its result.
     */
    private val activityResultLauncher = registerForActivityResult(
        ProductImageZoomResultContract()
    ) { presenter.onProductImageZoomClosed() }
    private val contractLauncher = h_2.J(this, ActivityResultContracts.StartActivityForResult())

    /** The zoom screen's launcher, as the photo pager's tap (TaggedFunction 14) opens it. */
    val imageZoomLauncher get() = activityResultLauncher

    /** The login, opened from the first-product suggestion (its result needs no handling here). */
    @JvmField val loginLauncher = h_2.J(this, app.contracts.NavigationContract())

    fun loadViewPager(product: Product) {
        // A null photo list leaves the pager without an adapter; an empty list gives an adapter
        // with no pages. Only each photo's regular URL is passed, copied into an ArrayList.
        product.photoList?.map { it.regular }?.let { photoUrls ->
            binding.pager.adapter = ProductImageAdapter(
                imageLoader,
                ArrayList(photoUrls),
                product.thumbnail,
                com.algolia.client.configuration.internal.c_2(14, this, product),
                presenter::onFirstProductPhotoLoaded
            )

            with(binding) {
                pager.offscreenPageLimit = offscreenPageLimit
                pager.configurePager(2, false)
                // The empty configuration callback leaves the indicator tabs without text, so the
                // indicator shows one tab per photo page and tracks the current page.
                TabLayoutMediator(pageIndicator, pager) { _, _ -> }.attach()
            }
        }
    }

    fun updateProductQuantity(orderLine: OrderLine, isOffer: Boolean, force: Boolean) {
        // Only a forced update passes the callback that re-enables the shopping-list button; a
        // normal update just refreshes the quantity shown.
        when (force) {
            true -> binding.productQuantityController.setOrderLine(
                orderLine, isOffer
            ) { presenter.enableShoppingListButton() }

            false -> binding.productQuantityController.setOrderLine(
                orderLine, isOffer
            )
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /** Opens the product's photos full screen (the zoom screen's result comes back to the presenter). */
    fun openImageZoom(params: es.bridavia.tienda.modules.products.activity.ProductImageZoomActivity.Params) =
        activityResultLauncher.launch(params)
}
