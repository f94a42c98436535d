/*
 * Shows a product list with a sorting row inside a child list fragment, plus an empty placeholder
 * and a login prompt, and switches between them when the presenter calls the GarvaNixView methods.
 * The presenter is created in onAttachReady, and setupViews then builds renderers whose callbacks
 * are bound to it. Those renderers are keyed by item class in a RendererRegistry that is handed to
 * the list fragment. The app bar is flattened and collapsed by resetToolbarState and expanded
 * again by showList, which reuses the elevation saved in defaultElevation. Navigation from
 * showContent, showSimilarProducts and showRetry is gated by the shared doubleTapBlocker.
 */
package es.bridavia.tienda.modules.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.amplitude.android.utilities.f_2
import com.bumptech.glide.h_2
import com.google.android.material.appbar.AppBarLayout
import analytics.CompositeAnalyticsTracker
import app.home.GarvaNixHiltFragment
import confirmdialog.ConfirmDialogBuilder
import app.ui.binding.FragmentGarvanixBinding
import app.ui.binding.ItemBinding
import app.ui.binding.LoginBinding
import scheduling.DelayedActions
import app.di.GarvaNixFactory
import app.cart.model.CarouselDividerRenderable
import app.imageview.ImageLoader
import app.sorting.PickerOption
import rendering.RendererRegistry
import app.activity.injection.SearchIntents
import app.module.DefaultCodecSupport
import app.cart.item.SortingRenderable
import app.section.actions.FullWidthTextItem
import es.bridavia.tienda.R
import es.bridavia.tienda.analytics.common.EventSource
import es.bridavia.tienda.common.extensions.ViewExtensions
import es.bridavia.tienda.manager.session.LoginEntryPoint
import es.bridavia.tienda.model.cart.CartUsed
import es.bridavia.tienda.model.cart.SortingMethod
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.cart.renderers.SortingRenderer
import es.bridavia.tienda.modules.categories.renderers.TitleLargeRenderer
import es.bridavia.tienda.modules.main.garvanix.GarvaNixPresenter
import es.bridavia.tienda.modules.main.garvanix.GarvaNixView
import es.bridavia.tienda.modules.section.renderable.MyRegularProductOutOfStockRenderable
import es.bridavia.tienda.modules.section.renderable.MyRegularProductRenderable
import es.bridavia.tienda.modules.section.renderable.MyRegularProductUnpublishedRenderable
import es.bridavia.tienda.modules.sections.fragment.SectionGenericListFragment
import es.bridavia.tienda.modules.sections.renderers.HeaderSectionRenderer
import es.bridavia.tienda.modules.sections.renderers.GarvaNixListOutOfStockRenderer
import es.bridavia.tienda.modules.sections.renderers.GarvaNixListRenderer
import es.bridavia.tienda.modules.sections.renderers.GarvaNixListUnpublishedRenderer
import es.bridavia.tienda.modules.sections.renderers.ProductListRenderer

class GarvaNixFragment : GarvaNixHiltFragment<GarvaNixPresenter, GarvaNixView, FragmentGarvanixBinding>(), GarvaNixView {

    /**
     * Must be assigned before onAttachReady runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var factory: GarvaNixFactory

    private var sectionListFragment: SectionGenericListFragment? = null

    lateinit var imageLoader: ImageLoader
    lateinit var analytics: CompositeAnalyticsTracker

    /**
     * Both bindings stay null until their ViewStub is inflated; the inflate listeners registered
     * in setupViews set them.
     */
    private var emptyPlaceholderBinding: ItemBinding? = null
    private var forceLoginBinding: LoginBinding? = null

    /**
     * Zero means the app bar's elevation has not been captured yet; resetToolbarState reads it
     * once and showList restores it.
     */
    private var defaultElevation = 0f

    override val bindingInflater: (inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> FragmentGarvanixBinding
        = FragmentGarvanixBinding::inflate

    /**
     * Created at construction so it can be launched later from showRetry; when it calls back, the
     * presenter reloads its data.
     */
    private val loginLauncher = h_2.J(this) {
        presenter.loadData()
    }

    override fun onAttachReady() {
        // Runs before setupViews, which needs presenter: the method references there bind this
        // instance when they are created, so replacing presenter later would not redirect the
        // renderers.
        presenter = factory.createGarvaNix("")
    }

    override fun setupViews() {
        // The first lambda routes the toolbar's back action to the activity dispatcher, and the
        // second opens search through showContent.
        ViewExtensions.setupToolbar(
            this,
            binding.layoutToolbar.titleView as Toolbar,
            { activity?.onBackPressedDispatcher?.onBackPressed() },
            { showContent() },
            6
        )

        // After a recreation the child manager has restored the list fragment: it is reused, not added again.
        val restored = childFragmentManager.findFragmentByTag("es.bridavia.tienda.modules.sections.fragment.SectionGenericListFragment") as SectionGenericListFragment?
        val adapter = restored ?: DefaultCodecSupport.createDefaultSectionFragment()
        // The product and out-of-stock renderers share the same list fragment instance, whether it
        // was restored or newly created.
        val listRenderer: ProductListRenderer<*> = GarvaNixListRenderer(imageLoader, analytics).apply {
            sectionFragment = adapter
            clickHandler = presenter::onMoreButtonClicked
        }
        // Goes through presenter.view with a safe call, so no picker is shown while the view is
        // detached; the presenter's current sortingMethod is passed as the selection.
        val sortingRenderer = SortingRenderer().apply {
            onSortingClicked = {
                presenter.view?.showSortingMethodPickerDialog(presenter.sortingMethod)
            }
        }
        val unpublishedProductsRenderer = GarvaNixListUnpublishedRenderer(imageLoader).apply {
            onPrimaryAction = presenter::onSeeSimilarProductListClicked
            onSecondaryAction = presenter::onMoreButtonClicked
        }
        val outOfStockRenderer = GarvaNixListOutOfStockRenderer(imageLoader).apply {
            sectionFragment = adapter
            clickHandler = presenter::onMoreButtonClicked
        }

        // Each registerRenderer call ties one renderable class to the renderer that draws it, so
        // every item type passed to setItems needs an entry here.
        val rendererRegistry = RendererRegistry().apply {
            registerRenderer(clazz = FullWidthTextItem::class.java, renderer = TitleLargeRenderer())
            registerRenderer(clazz = SortingRenderable::class.java, renderer = sortingRenderer)
            registerRenderer(clazz = MyRegularProductRenderable::class.java, renderer = listRenderer)
            registerRenderer(clazz = MyRegularProductUnpublishedRenderable::class.java, renderer = unpublishedProductsRenderer)
            registerRenderer(clazz = MyRegularProductOutOfStockRenderable::class.java, renderer = outOfStockRenderer)
            registerRenderer(clazz = CarouselDividerRenderable::class.java, renderer = HeaderSectionRenderer())
        }

        // Set on both restored and new fragments, because a restored fragment does not keep the
        // renderers built in the previous instance.
        adapter.messageSender = rendererRegistry
        sectionListFragment = adapter

        // Put the list fragment into its container
        if (restored == null) with(childFragmentManager.beginTransaction()) {
            // The tag must match the one used in findFragmentByTag above; otherwise a recreated
            // screen finds nothing and adds a second list fragment.
            replace(R.id.flResultListContainer, adapter, "es.bridavia.tienda.modules.sections.fragment.SectionGenericListFragment")
            commit()
        }

        // A ViewStub calls this listener during the first switch to VISIBLE, so the binding
        // already exists when showEmptyView reads it right after that.
        binding.vsEmpty.setOnInflateListener { _, inflated ->
            emptyPlaceholderBinding = ItemBinding.bind(inflated)
        }

        binding.vsForceToLogin.setOnInflateListener { _, inflated ->
            forceLoginBinding = LoginBinding.bind(inflated)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resetToolbarState()
    }

    /**
     * Clears the title, collapses the app bar without animation and removes its shadow; showList
     * undoes all three.
     */
    private fun resetToolbarState() {
        (binding.layoutToolbar.titleView as Toolbar).title = ""
        // Remember the app bar's original elevation before flattening it
        if (defaultElevation == 0f) {
            // If the app bar's own elevation is 0, this check passes again on every call, and the
            // read is simply repeated.
            defaultElevation = (binding.layoutToolbar.bodyView as AppBarLayout).elevation
        }
        (binding.layoutToolbar.bodyView as AppBarLayout).let {
            it.setExpanded(false, false)
            it.elevation = 0f
        }
    }

    /**
     * Setting the stub VISIBLE inflates it on the first call; the texts are then filled through
     * the binding set by the inflate listener.
     */
    override fun showEmptyView() {
        resetToolbarState()
        binding.vsEmpty.visibility = View.VISIBLE
        emptyPlaceholderBinding?.let {
            (it.titleView as AppCompatTextView).setText(R.string.recommended_products_empty_placeholder_title)
            (it.bodyView as AppCompatTextView).setText(R.string.recommended_products_empty_placeholder_description)
        }
    }

    override fun reloadData() {
        super.reloadData()
        resetToolbarState()
    }

    /**
     * Hides the login prompt; setting GONE on a stub that has not been inflated does not inflate
     * it.
     */
    override fun showErrorView() {
        binding.vsForceToLogin.visibility = View.GONE
    }

    override fun showLoading() {
        binding.vsEmpty.visibility = View.GONE
    }

    /**
     * If setupViews has not run yet, sectionListFragment is null and the items are dropped.
     */
    override fun showList(items: ArrayList<Any>) {
        (binding.layoutToolbar.titleView as Toolbar).title = getString(R.string.recommended_products_title)
        (binding.layoutToolbar.bodyView as AppBarLayout).let {
            it.setExpanded(true, false)
            it.elevation = defaultElevation
        }
        binding.flResultListContainer.visibility = View.VISIBLE
        sectionListFragment?.setItems(items)
    }

    /**
     * Shows the login prompt; its button leads through showRetry to loginLauncher, whose callback
     * reloads data. The click listener is reassigned on every call.
     */
    override fun hideLoading() {
        resetToolbarState()
        binding.vsForceToLogin.visibility = View.VISIBLE
        forceLoginBinding?.let {
            (it.loginButton as AppCompatButton).setOnClickListener {
                showRetry()
            }
        }
    }

    /**
     * While doubleTapBlocker.locked is true, further calls do nothing; the blocker and its
     * pendingJobs are passed to DelayedActions.runDelayed with 700.
     */
    override fun showContent() {
        if (!doubleTapBlocker.locked) {
            doubleTapBlocker.locked = true
            context?.let { context -> context.startActivity(SearchIntents.createIntent(context, 6)) }
            DelayedActions.runDelayed(doubleTapBlocker, doubleTapBlocker.pendingJobs, 700)
        }
    }

    /**
     * The presenter's onSortingMethodSelected receives the choice between the two options,
     * relevance and category.
     */
    override fun showSortingMethodPickerDialog(currentMethod: SortingMethod) {
        val sortingDialog = f_2.z(currentMethod)
        sortingDialog.apply {
            optionCallback = presenter::onSortingMethodSelected
            firstOption = PickerOption(SortingMethod.BY_RELEVANCE, R.string.product_sorting_by_importance, R.string.accessibility_product_sorting_by_importance)
            secondOption = PickerOption(SortingMethod.BY_CATEGORY, R.string.categories_sorting_cart_menu_button, R.string.accessibility_categories_sorting_cart_menu_button)
        }
        sortingDialog.show(childFragmentManager, "es.bridavia.tienda.common.view.picker.a")
    }

    /**
     * Asks for confirmation instead of opening a detail screen; presenter.removeProduct runs only
     * from the positive button, and nothing is shown when the fragment has no activity.
     */
    override fun showProductDetail(orderLine: OrderLine) {
        val context = activity ?: return
        val onRemoveConfirmed = { presenter.removeProduct(orderLine) }

        val builder = ConfirmDialogBuilder(context).apply {
            setTitle(R.string.remove_products_title)
            setMessage(R.string.remove_products_info)
            setPositiveButtonText(R.string.remove_products)
            setPositiveButtonColor(ContextCompat.getColor(context, R.color.tomato_100))
            setNegativeButtonText(android.R.string.cancel)
            setNegativeButtonColor(ContextCompat.getColor(context, R.color.cucumber_100))
            callback = { onRemoveConfirmed() }
        }
        builder.show()
    }

    /**
     * Uses the same lock as showContent, so a tap on similar products and a search tap within the
     * same window cannot both start an activity.
     */
    override fun showSimilarProducts(orderLine: OrderLine, origin: CartUsed) {
        if (!doubleTapBlocker.locked) {
            doubleTapBlocker.locked = true
            context?.let { context -> context.startActivity(h_2.o(context, orderLine, origin, EventSource.SimilarMyProducts, true, null)) }
            DelayedActions.runDelayed(doubleTapBlocker, doubleTapBlocker.pendingJobs, 700)
        }
    }

    /**
     * Reached from the login prompt's button; a locked blocker makes repeated taps launch the
     * login flow only once.
     */
    override fun showRetry() {
        if (!doubleTapBlocker.locked) {
            doubleTapBlocker.locked = true
            loginLauncher.launch(LoginEntryPoint.RECOMMENDATIONS, null)
            DelayedActions.runDelayed(doubleTapBlocker, doubleTapBlocker.pendingJobs, 700)
        }
    }
}
