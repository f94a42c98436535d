/*
 * Hosts a SectionGenericListFragment in flResultListContainer that shows the lines of one order,
 * picked by the "arg.ORDER_ID" argument, through a registry that maps each renderable class to its
 * renderer. Renderer and picker callbacks go to the EditionGarvaNixPresenter, which is built in
 * onAttachReady from the injected factory's data source. setupViews takes presenter method
 * references, so the presenter must exist before it runs. The presenter then drives the screen
 * through the GarvaNixView methods: showList reaches the child list by its class-name tag, and two
 * view stubs get their bindings only once inflated. showRetry and showSimilarProducts share
 * doubleTapBlocker, which is locked on the first tap and released 700 ms later.
 */
package es.bridavia.tienda.modules.main.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import analytics.CompositeAnalyticsTracker
import app.ui.binding.ItemBinding
import app.ui.binding.LoginBinding
import app.ui.binding.ViewStubsBinding
import app.callbacks.TaskDispatcher
import com.amplitude.android.utilities.f_2
import com.bumptech.glide.h_2
import app.contracts.NavigationContract
import app.di.DataSourceComponent
import di.PresenterFactory
import dialog.ConfirmDialogBuilder
import errors.CoroutineErrors
import app.home.EditionGarvaNixHiltFragment
import app.imageview.ImageLoader
import app.cart.item.SortingRenderable
import app.cart.model.CarouselDividerRenderable
import app.module.DefaultCodecSupport
import rendering.RendererRegistry
import app.text2.ErrorReporter2 as ErrorReporter
import app.section.actions.FullWidthTextItem
import session.SessionManager
import app.sorting.PickerOption
import scheduling.DelayedActions
import es.bridavia.tienda.R
import es.bridavia.tienda.analytics.common.EventSource
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.common.extensions.setupToolbarTitleBack
import es.bridavia.tienda.common.result.PendingJobs
import es.bridavia.tienda.common.view.dialogs.DialogActionCallback
import es.bridavia.tienda.common.view.picker.PickerFragment
import es.bridavia.tienda.common.view.widgets.loading.LoadingView
import es.bridavia.tienda.manager.cart.CartDependencies
import es.bridavia.tienda.manager.session.LoginEntryPoint
import es.bridavia.tienda.model.cart.CartUsed
import es.bridavia.tienda.model.cart.SortingMethod
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.cart.renderers.SortingRenderer
import es.bridavia.tienda.modules.categories.renderers.TitleLargeRenderer
import es.bridavia.tienda.modules.main.garvanix.EditionGarvaNixPresenter
import es.bridavia.tienda.modules.main.garvanix.GarvaNixView
import es.bridavia.tienda.modules.section.renderable.MyRegularProductOutOfStockRenderable
import es.bridavia.tienda.modules.section.renderable.MyRegularProductRenderable
import es.bridavia.tienda.modules.section.renderable.MyRegularProductUnpublishedRenderable
import es.bridavia.tienda.modules.sections.fragment.SectionGenericListFragment
import es.bridavia.tienda.modules.sections.renderers.HeaderSectionRenderer
import es.bridavia.tienda.modules.sections.renderers.GarvaNixListOutOfStockRenderer
import es.bridavia.tienda.modules.sections.renderers.GarvaNixListRenderer
import es.bridavia.tienda.modules.sections.renderers.GarvaNixListUnpublishedRenderer
import es.bridavia.tienda.repository.main.GarvaNixListRepositoryImpl
import java.util.ArrayList
import javax.inject.Inject

/**
 * Implements GarvaNixView, so the presenter changes the screen only through the show and hide
 * methods below, and the base class supplies presenter, binding and doubleTapBlocker.
 */
class EditionGarvaNixListFragment : EditionGarvaNixHiltFragment<EditionGarvaNixPresenter, GarvaNixView, ViewStubsBinding>(), GarvaNixView {

    /**
     * onAttachReady reads its data source component to build the presenter.
     */
    @Inject
    lateinit var factory: PresenterFactory

    /**
     * Passed to all three product renderers in setupViews.
     */
    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var analytics: CompositeAnalyticsTracker

    /**
     * Stays null until the vsEmpty stub is inflated, when the inflate listener set in setupViews
     * assigns it.
     */
    private var emptyPlaceholderBinding: ItemBinding? = null
    /**
     * Stays null until vsForceToLogin is inflated, so code that uses it goes through a null-safe
     * call.
     */
    private var footerBinding: LoginBinding? = null

    /**
     * Inflates without attaching and attaches by hand only if asked. It returns null and reports
     * the first missing view if any required ID is absent.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ViewStubsBinding? =
        { inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean ->
            with(inflater.inflate(R.layout.fragment_edition_garvanix_list, container, false)) {

                // When attachToParent is true, the container must be non-null, or the !! throws.
                if (attachToParent) {
                    container!!.addView(this)
                }

                val flResultListContainer = findViewById<FrameLayout>(R.id.flResultListContainer)
                val loadingView = findViewById<LoadingView>(R.id.loadingView)
                val stubListError = findViewById<ViewStub>(R.id.reloadView)
                val toolbar = findViewById<Toolbar>(R.id.toolbar)
                val stubEmpty = findViewById<ViewStub>(R.id.vsEmpty)
                val stubForceToLogin = findViewById<ViewStub>(R.id.vsForceToLogin)

                // The checks run in order and the first match wins. If both toolbar and vsEmpty
                // are missing, only toolbar is reported. When all six are found, the else branch
                // returns the binding from the with block and skips the failure report. The root
                // is cast to ConstraintLayout.
                val missingId = when {
                    flResultListContainer == null -> R.id.flResultListContainer
                    loadingView == null -> R.id.loadingView
                    stubListError == null -> R.id.reloadView
                    toolbar == null -> R.id.toolbar
                    stubEmpty == null -> R.id.vsEmpty
                    stubForceToLogin == null -> R.id.vsForceToLogin
                    else -> return@with ViewStubsBinding(
                        this as ConstraintLayout,
                        LoginBinding(6, toolbar, toolbar),
                        stubEmpty,
                        stubForceToLogin
                    )
                }
                // Reports the resource name instead of the raw number, then null becomes the
                // lambda's result.
                ErrorReporter.fail("Missing required view with ID: " + resources.getResourceName(missingId))
                null
            }

        }

    /**
     * Created as a property initializer, so it exists from construction. Only showRetry launches
     * it.
     */
    private val loginLauncher = h_2.J(this, NavigationContract(TaskDispatcher(this, 26), 5))

    override fun setupViews() {
        setupToolbarTitleBack(
            binding.header.toolbar, getString(R.string.edit_purchase_title)
        )

        // Bundle.getInt gives 0 for a missing key, and 0 equals DEFAULT_INT, so a missing argument
        // and an explicit 0 both reach the crash below.
        val orderId = requireArguments().getInt("arg.ORDER_ID")
        if (orderId != DEFAULT_INT) {
            // The padding dimension is cut to an Int, so 72.7 px becomes 72.
            val sectionFragment = DefaultCodecSupport.createSectionFragment(
                orderId,
                resources.getDimension(R.dimen.floating_button_sheet_padding).toInt()
            )

            // Shares the same sectionFragment as the out-of-stock renderer and sends more-button
            // clicks to the presenter.
            val garvaNixListRenderer = GarvaNixListRenderer(imageLoader, analytics)
                .apply {
                    this.sectionFragment = sectionFragment
                    this.clickHandler = presenter::onMoreButtonClicked
                }
            val sortingRenderer = SortingRenderer().apply {
                this.onSortingClicked = presenter::onSortingClicked
            }
            // On unpublished items the primary action opens similar products, and the secondary
            // action reuses the more-button handler.
            val garvaNixUnpublishedRenderer = GarvaNixListUnpublishedRenderer(imageLoader)
                .apply {
                    this.onPrimaryAction = presenter::onSeeSimilarProductListClicked
                    this.onSecondaryAction = presenter::onMoreButtonClicked
                }

            val garvaNixListOutOfStockRenderer =
                GarvaNixListOutOfStockRenderer(imageLoader).apply {
                    this.sectionFragment = sectionFragment
                }

            // Six renderable classes are registered, each to one renderer, before the registry is
            // handed over below.
            val renderers = RendererRegistry(14).apply {
                register(FullWidthTextItem::class.java, TitleLargeRenderer())
                register(SortingRenderable::class.java, sortingRenderer)
                register(MyRegularProductRenderable::class.java, garvaNixListRenderer)
                register(MyRegularProductUnpublishedRenderable::class.java, garvaNixUnpublishedRenderer)
                register(MyRegularProductOutOfStockRenderable::class.java, garvaNixListOutOfStockRenderer)
                register(CarouselDividerRenderable::class.java, HeaderSectionRenderer())
            }
            // Assigned only after every renderer has been registered.
            sectionFragment.messageSender = renderers

            // The tag is the class name that showList looks up. commit() is asynchronous, so the
            // child cannot be found until the transaction runs.
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.flResultListContainer,
                    sectionFragment,
                    SectionGenericListFragment::class.java.name,
                )
                .commit()

            // These listeners must be in place before a stub is inflated, because they are the
            // only place the nullable bindings are set.
            binding.vsEmpty.setOnInflateListener { _, inflated ->
                emptyPlaceholderBinding = ItemBinding.bind(inflated)
            }
            binding.vsForceToLogin.setOnInflateListener { _, inflated ->
                footerBinding = LoginBinding.bind(inflated)
            }
            // Returns early so that a valid order never reaches the crash.
            return
        }
        // Reached only when orderId is 0.
        CoroutineErrors.crashIf("Invalid orderId")
    }

    override fun showContent() {}

    /**
     * If no fragment carries the tag, the list is dropped without notice. The cast assumes the
     * tagged fragment is a SectionGenericListFragment.
     */
    override fun showList(orderLineList: ArrayList<Any>) {
        childFragmentManager.findFragmentByTag(SectionGenericListFragment::class.java.name)?.let {
            (it as SectionGenericListFragment).setItems(
                orderLineList
            )
        }
    }

    /**
     * Hides the login stub. If it was never inflated, it stays a hidden placeholder.
     */
    override fun showErrorView() {
        binding.vsForceToLogin.visibility = View.GONE
    }

    /**
     * Hides the empty-state stub.
     */
    override fun showLoading() {
        binding.vsEmpty.visibility = View.GONE
    }

    /**
     * Making a ViewStub visible inflates it the first time. Its listener sets footerBinding before
     * the run block below, so the login button is wired on that same call.
     */
    override fun hideLoading() {
        binding.vsForceToLogin.visibility = View.VISIBLE
        footerBinding?.run {
            (this.loginButton as View).setOnClickListener {
                this@EditionGarvaNixListFragment.showRetry()
            }
        }
    }

    /**
     * As in hideLoading, the first VISIBLE inflates the stub and fills emptyPlaceholderBinding.
     * firstView gets the description and secondView the title.
     */
    override fun showEmptyView() {
        binding.vsEmpty.visibility = View.VISIBLE
        emptyPlaceholderBinding?.run {
            (this.firstView as android.widget.TextView).setText(R.string.recommended_products_empty_placeholder_description)
            (this.secondView as android.widget.TextView).setText(R.string.recommended_products_empty_placeholder_title)
        }
    }

    /**
     * A second tap while the guard is locked returns at once, so taps within the 700 ms window are
     * ignored.
     */
    override fun showRetry() {
        val clickGuard = doubleTapBlocker
        if (clickGuard.locked) {
            return
        }
        clickGuard.locked = true
        loginLauncher.launch(LoginEntryPoint.RECOMMENDATIONS, null)
        // Releases the guard again after a short delay
        DelayedActions.schedule(clickGuard, clickGuard.pendingJobs as PendingJobs, 700L)
    }

    /**
     * Builds the picker from the current method. It offers relevance and category sorting, and the
     * choice goes to presenter.onSortingMethodSelected.
     */
    override fun showSortingMethodPickerDialog(selectedSortingMethod: SortingMethod) {
        f_2.z(selectedSortingMethod)
            .apply {
                optionCallback = presenter::onSortingMethodSelected
                firstOption = PickerOption(
                    SortingMethod.BY_RELEVANCE,
                    R.string.product_sorting_by_importance,
                    R.string.accessibility_product_sorting_by_importance
                )
                secondOption = PickerOption(
                    SortingMethod.BY_CATEGORY,
                    R.string.categories_sorting_cart_menu_button,
                    R.string.accessibility_categories_sorting_cart_menu_button
                )
            }
            .show(childFragmentManager, PickerFragment::class.java.name)
    }

    /**
     * Shows a remove confirmation dialog, not a detail screen, and only its positive action calls
     * presenter.unpublish for this line. If the fragment has no activity, nothing is shown.
     */
    override fun showProductDetail(orderLine: OrderLine) {
        this@EditionGarvaNixListFragment.activity?.let { activity ->
            val removeAction = { presenter.unpublish(orderLine) }
            ConfirmDialogBuilder(activity).apply {
                title(R.string.remove_products_title)
                message(R.string.remove_products_info)
                positiveButton(R.string.remove_products)
                positiveColor(ContextCompat.getColor(activity, R.color.tomato_100))
                negativeButton(android.R.string.cancel)
                negativeColor(ContextCompat.getColor(activity, R.color.cucumber_100))
                positiveAction = DialogActionCallback(1, removeAction)
            }.show()
        }
    }

    companion object {
        /**
         * Zero, the same value getInt returns for a missing key, so it marks an order ID as
         * absent.
         */
        const val DEFAULT_INT = 0
    }

    /**
     * Fetches four dependencies from the data source through get() and passes the localized title
     * into the presenter.
     */
    override fun onAttachReady() {
        val title = getString(R.string.recommended_products_title)
        val dataSource: DataSourceComponent = factory.component.dataSource
        val cartDependencies: CartDependencies = dataSource.cartDependencies.get()
        val garvaNixRepository: GarvaNixListRepositoryImpl = dataSource.garvaNixRepository.get()
        val sessionManager: SessionManager = dataSource.sessionManager.get()
        val presenterDependencies: PresenterDependencies = dataSource.presenterDependencies.get()
        presenter = EditionGarvaNixPresenter(
            sessionManager,
            presenterDependencies,
            cartDependencies,
            garvaNixRepository,
            title,
        )
    }

    /**
     * The release is scheduled whenever the lock is taken, even if context is null and no activity
     * starts, so the guard never stays locked.
     */
    override fun showSimilarProducts(orderLine: OrderLine, cartUsed: CartUsed) {
        val clickGuard = doubleTapBlocker
        if (!clickGuard.locked) {
            clickGuard.locked = true
            this@EditionGarvaNixListFragment.context?.let {
                // A non-positive ID becomes null. For example, 0 passes null and 42 passes 42.
                val orderId = requireArguments().getInt("arg.ORDER_ID").takeIf { id -> id > 0 }
                it.startActivity(
                    h_2.o(
                        it,
                        orderLine,
                        cartUsed,
                        EventSource.SimilarMyProducts,
                        true,
                        orderId
                    )
                )
            }
            // Releases the guard again after a short delay
            DelayedActions.schedule(clickGuard, clickGuard.pendingJobs as PendingJobs, 700L)
        }
    }

}
