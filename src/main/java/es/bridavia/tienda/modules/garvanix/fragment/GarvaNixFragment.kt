/*
 * Shows a list of regular products inside a child list fragment and switches the screen between
 * that list, an empty-state stub and a login-prompt stub under a collapsible app bar.
 * injectDependencies pulls services from MainComponent. initViews then builds the item renderers,
 * wires their callbacks to the presenter, and hands them to a new or restored
 * SectionGenericListFragment. The presenter drives the screen through the GarvaNixView methods.
 * The login, search and similar-products actions share one click guard: it is locked on entry and
 * handed to a task scheduled 700 ms later. resetAppBar saves the app bar's first non-zero
 * elevation so that showProducts can put it back.
 */
package es.bridavia.tienda.modules.garvanix.fragment

import actions.BoundAction
import adapter.RendererDelegates
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit
import bindings.FragmentMyregularsBinding
import bindings.ShadowFadingSnackbarBinding
import bindings.ToolbarBinding
import com.bumptech.glide.e_2
import com.google.android.material.appbar.AppBarLayout
import app.config.RemoteConfigManager
import di.MainComponent
import dialogs.ConfirmDialogBuilder
import es.bridavia.tienda.R
import es.bridavia.tienda.analytics.common.EventSource
import es.bridavia.tienda.common.extensions.setSupportActionBar
import es.bridavia.tienda.common.result.ActionScheduler
import scheduling.DelayedActions
import es.bridavia.tienda.common.view.fragment.BaseFragment
import es.bridavia.tienda.manager.session.LoginEntryPoint
import es.bridavia.tienda.model.cart.CartUsed
import es.bridavia.tienda.model.cart.SortingMethod
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.cart.renderers.SortingRenderer
import es.bridavia.tienda.modules.categories.renderers.TitleLargeRenderer
import es.bridavia.tienda.modules.main.garvanix.GarvaNixPresenter
import es.bridavia.tienda.modules.main.garvanix.GarvaNixView
import es.bridavia.tienda.modules.main.shoppinglist.WebViewFragmentFactory
import es.bridavia.tienda.modules.section.renderable.MyRegularProductOutOfStockRenderable
import es.bridavia.tienda.modules.section.renderable.MyRegularProductRenderable
import es.bridavia.tienda.modules.section.renderable.MyRegularProductUnpublishedRenderable
import es.bridavia.tienda.modules.sections.fragment.SectionGenericListFragment
import es.bridavia.tienda.modules.sections.renderers.HeaderSectionRenderer
import es.bridavia.tienda.modules.sections.renderers.GarvaNixListOutOfStockRenderer
import es.bridavia.tienda.modules.sections.renderers.GarvaNixListRenderer
import es.bridavia.tienda.modules.sections.renderers.GarvaNixListUnpublishedRenderer
import factories.SimpleFactory
import headers.SectionHeader
import app.imageview.ImageLoader
import listeners.ActionListener
import es.bridavia.tienda.modules.login.LoginResultHandler
import options.PickerOption
import ordering.SectionOrdering
import pickers.PickerFactory
import provided.ProvidedDependency
import providers.PresenterProvider
import app.activity.injection.SearchIntents
import tasks.IndexedTask
import titles.TitleLargeShoppingList
import tracking.Analytics

/**
 * The fragment is also the view its presenter calls, so each GarvaNixView override is a screen
 * change requested by the presenter.
 */
class GarvaNixFragment : BaseFragment<GarvaNixPresenter, GarvaNixView, FragmentMyregularsBinding>(), GarvaNixView {

    /**
     * Set in initViews and null before that; until then showProducts updates the app bar but
     * passes no items to the list.
     */
    private var sectionListFragment: SectionGenericListFragment? = null
    /**
     * Bound only when the empty stub inflates, through the listener set in initViews; while it is
     * null, showEmptyState sets no texts.
     */
    private var emptyStateBinding: ToolbarBinding? = null
    /**
     * Bound when the login stub inflates; while it is null, showLoginPrompt attaches no click
     * listener to the button.
     */
    private var loginBinding: ShadowFadingSnackbarBinding? = null
    /**
     * Zero means nothing has been saved yet. For example, if the app bar starts at 8, resetAppBar
     * stores 8 and drops the bar to 0, and showProducts later restores 8.
     */
    private var appBarElevation: Float = 0F

    /**
     * These lateinit fields are assigned only in injectDependencies when a MainComponent is found;
     * reading them first, as initViews does, throws UninitializedPropertyAccessException.
     */
    lateinit var imageLoader: ImageLoader
    lateinit var remoteConfigManager: RemoteConfigManager
    lateinit var analytics: Analytics

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMyregularsBinding =
        FragmentMyregularsBinding::inflate

    /**
     * Created during construction as a property initializer; openLogin launches it with the
     * RECOMMENDATIONS entry point.
     */
    val loginLauncher = e_2.n0(this, LoginResultHandler(WebViewFragmentFactory(this, 15)))

    override fun injectDependencies() {
        // When findComponent returns null, nothing here is assigned, the lateinit fields included.
        findComponent(MainComponent::class.java)?.let { component ->
            session = component.sessionManager()
            val applicationComponent = component.applicationComponent
            updatesManager = applicationComponent.updatesManager().also { b_2.g(it) }
            resultManager = applicationComponent.resultManager()
            preferences = applicationComponent.preferences().also { b_2.g(it) }
            imageLoader = applicationComponent.imageLoader().also { b_2.g(it) }
            remoteConfigManager = applicationComponent.remoteConfigManager().also { b_2.g(it) }
            analytics = applicationComponent.analytics().also { b_2.g(it) }

            // Registers the presenter provider under the ProvidedDependency key, built from the
            // component's factory module.
            provide(
                ProvidedDependency::class.java,
                PresenterProvider(component.factoryModule, SimpleFactory(9), 7),
            )
        }
    }

    override fun initViews() {
        setSupportActionBar(binding.appBar.headerView as Toolbar, null)

        // After recreation the child manager already holds the list fragment under its class-name
        // tag, so it is reused instead of adding a second copy.
        val restoredFragment =
            childFragmentManager.findFragmentByTag(SectionGenericListFragment::class.java.name) as? SectionGenericListFragment
        val fragment = restoredFragment ?: SimpleFactory.newSectionListFragment()

        // The list fragment receives the product events, while the more-button clicks go to the
        // presenter.
        val garvaNixListRenderer = GarvaNixListRenderer(imageLoader, remoteConfigManager, analytics).also {
            it.productListener = fragment
            it.onMoreButtonClicked = mvpPresenter::onMoreButtonClicked
        }

        val sortingRenderer =
            SortingRenderer().also { renderer ->
                renderer.onSortingClicked = mvpPresenter::onSortingClicked
            }

        val garvaNixListUnpublishedRenderer =
            GarvaNixListUnpublishedRenderer(imageLoader).also {
                it.onSeeSimilarClicked = mvpPresenter::onSeeSimilarProductListClicked
                it.onMoreButtonClicked = mvpPresenter::onMoreButtonClicked
            }

        val garvaNixListOutOfStockRenderer =
            GarvaNixListOutOfStockRenderer(imageLoader).also {
                it.productListener = fragment
            }

        // Keys are item classes. Each renderer is registered against the class of item it draws,
        // and the list fragment, new or restored, gets this map.
        val delegates =
            RendererDelegates(2).apply {
                add(TitleLargeShoppingList::class.java, TitleLargeRenderer())
                add(SectionOrdering::class.java, sortingRenderer)
                add(MyRegularProductRenderable::class.java, garvaNixListRenderer)
                add(MyRegularProductUnpublishedRenderable::class.java, garvaNixListUnpublishedRenderer)
                add(MyRegularProductOutOfStockRenderable::class.java, garvaNixListOutOfStockRenderer)
                add(SectionHeader::class.java, HeaderSectionRenderer())
            }
        // Delegates are reassigned even on a restored fragment, because the renderers built here
        // hold this instance's presenter and listeners.
        fragment.delegates = delegates
        sectionListFragment = fragment
        // Only a newly created fragment is added; a restored one is already attached to the
        // container.
        if (restoredFragment == null) {
            childFragmentManager.commit(allowStateLoss = false) {
                add(
                    R.id.fl_catalog_built_container,
                    fragment,
                    SectionGenericListFragment::class.java.name,
                )
            }
        }

        // Stub bindings exist only after inflation, so the show methods read them null-safely.
        binding.vsEmpty.setOnInflateListener { _, inflated ->
            emptyStateBinding = ToolbarBinding.bind(inflated)
        }
        binding.vsForceToLogin.setOnInflateListener { _, inflated ->
            loginBinding = ShadowFadingSnackbarBinding.bind(inflated)
        }
    }

    /**
     * Sets the title, expands the app bar without animation and restores the elevation saved by
     * resetAppBar before handing items to the list.
     */
    override fun showProducts(items: List<Any>) {
        com.bumptech.glide.h_2.P(this, getString(R.string.recommended_products_title))
        (binding.appBar.contentView as AppBarLayout).setExpanded(true, false)
        (binding.appBar.contentView as AppBarLayout).elevation = appBarElevation
        b_2.Y(binding.container)
        sectionListFragment?.setItems(items)
    }

    /**
     * Collapses the app bar first, then fills the placeholder texts if the stub binding exists.
     */
    override fun showEmptyState() {
        resetAppBar()
        b_2.Y(binding.vsEmpty)
        emptyStateBinding?.let {
            (it.headerView as AppCompatTextView).setText(R.string.recommended_products_empty_placeholder_title)
            (it.contentView as AppCompatTextView).setText(R.string.recommended_products_empty_placeholder_description)
        }
    }

    override fun hideEmptyState() {
        b_2.y(binding.vsEmpty)
    }

    /**
     * The button's listener routes through openLogin, so repeated taps hit the same click guard.
     */
    override fun showLoginPrompt() {
        resetAppBar()
        b_2.Y(binding.vsForceToLogin)
        loginBinding?.let {
            (it.button as AppCompatButton).setOnClickListener { openLogin() }
        }
    }

    override fun showForceToLogin() {
        b_2.y(binding.vsForceToLogin)
    }

    /**
     * The login screen is launched through loginLauncher, so its result comes back to
     * LoginResultHandler.
     */
    override fun openLogin() {
        val guard = clickGuard
        // Skip while the guard is locked; the guard gets a task scheduled after 700 ms.
        if (!guard.locked) {
            guard.locked = true
            loginLauncher.launch(LoginEntryPoint.RECOMMENDATIONS, null)
            DelayedActions.runAfter(guard.scheduler as ActionScheduler, 700L, IndexedTask(guard, 23))
        }
    }

    /**
     * Same guard pattern as openLogin; with no context nothing starts, but the guard is still
     * locked and the task is still scheduled.
     */
    override fun openSearch() {
        val guard = clickGuard
        if (!guard.locked) {
            guard.locked = true
            context?.let { it.startActivity(SearchIntents.createIntent(it)) }
            DelayedActions.runAfter(guard.scheduler as ActionScheduler, 700L, IndexedTask(guard, 23))
        }
    }

    override fun showMoreOptionsDialog(orderLine: OrderLine) {
        // Returns silently when the fragment is not attached to an activity.
        val activity = activity ?: return
        // Binds this fragment and the order line so that the dialog's confirm action can act on
        // that line.
        val onConfirm = BoundAction(16, this, orderLine)
        activity.alterDialog(onConfirm)
    }

    /**
     * Builds a remove-products confirmation with the positive button tinted tomato and the cancel
     * button tinted cucumber; the click listener wraps the bound action.
     */
    private fun FragmentActivity.alterDialog(
        onConfirm: BoundAction,
    ) {
        val builder =
            ConfirmDialogBuilder(this).apply {
                setTitle(R.string.remove_products_title)
                setMessage(R.string.remove_products_info)
                setPositiveButton(R.string.remove_products)
                val primaryColor = ContextCompat.getColor(this@alterDialog, R.color.tomato_100)
                setPositiveButtonTextColor(primaryColor)
                setNegativeButton(android.R.string.cancel)
                val secondaryColor = ContextCompat.getColor(this@alterDialog, R.color.cucumber_100)
                setNegativeButtonTextColor(secondaryColor)
                clickListener = ActionListener(onConfirm, 2)
            }
        builder.show()
    }

    override fun showLoading() {
        // After the base loading behaviour, the app bar is collapsed and flattened like in the
        // other non-list states.
        super.showLoading()
        resetAppBar()
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_product_list, menu)
    }

    /**
     * Search goes through the presenter's view, so nothing happens if the presenter has no view;
     * the method returns false for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            mvpPresenter.view?.openSearch()
        }
        super.onOptionsItemSelected(item)
        return false
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs resetAppBar once the view exists, so the app bar's initial elevation is captured
        // before any state change.
        resetAppBar()
    }

    /**
     * The last argument is true only when cartUsed is DRAFT_CART; the event source is fixed to
     * SimilarMyProducts.
     */
    override fun openSimilarProducts(orderLine: OrderLine, cartUsed: CartUsed) {
        val guard = clickGuard
        if (!guard.locked) {
            guard.locked = true
            context?.let {
                it.startActivity(
                    e_2.Q(
                        it,
                        orderLine,
                        cartUsed,
                        EventSource.SimilarMyProducts,
                        true,
                        cartUsed == CartUsed.DRAFT_CART
                    )
                )
            }
            DelayedActions.runAfter(guard.scheduler as ActionScheduler, 700L, IndexedTask(guard, 23))
        }
    }

    /**
     * The picker opens with the current method and offers relevance or category; the selection
     * goes back to the presenter.
     */
    override fun showSortingMethodPicker(sortingMethod: SortingMethod) {
        PickerFactory
            .create(sortingMethod)
            .apply {
                onItemClickedCallback = mvpPresenter::onSortingMethodSelected
                firstOption = PickerOption(SortingMethod.BY_RELEVANCE, R.string.product_sorting_by_importance)
                secondOption = PickerOption(SortingMethod.BY_CATEGORY, R.string.categories_sorting_cart_menu_button)
            }.show(childFragmentManager, "es.bridavia.tienda.common.view.picker.a")
    }

    /**
     * Clears the title, collapses the app bar without animation and sets its elevation to 0. The
     * elevation is read only while nothing is saved, so later calls cannot overwrite it with the
     * zero set here; if the layout's own elevation is 0, showProducts also restores 0.
     */
    fun resetAppBar() {
        com.bumptech.glide.h_2.P(this, "")
        if (appBarElevation == 0F) appBarElevation = (binding.appBar.contentView as AppBarLayout).elevation
        (binding.appBar.contentView as AppBarLayout).setExpanded(false, false)
        (binding.appBar.contentView as AppBarLayout).elevation = 0F
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
