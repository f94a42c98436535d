/*
 * Shows one shopping list: a header with its title and item count, plus a list of product rows,
 * with actions forwarded to ShoppingListPresenter. injectDependencies builds the presenter and
 * fills the lateinit services from ShoppingListDetailComponent. setupViews reads those services,
 * so it depends on injection having run first. setupViews embeds a SectionGenericListFragment into
 * contentList and registers one renderer for each of three product renderable types; all three
 * report removals to the same presenter method. The loading and error methods switch between
 * loadingView, nsvContent and reloadView. Search and similar-product navigation both go through
 * clickThrottle, so a second tap while it is set starts nothing.
 */
package es.bridavia.tienda.modules.shoppinglist.fragment

import analytics.Analytics

import android.support.v4.media.session.b_2
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import androidx.fragment.app.commit

import callback.RendererCallback

import com.google.firebase.crashlytics.internal.concurrency.c_2

import component.ShoppingListDetailComponent

import databinding.FragmentShoppinglistDetailBinding

import delayed.ThrottleRelease

import detail.ShoppingListDetailFactory

import dialog.Dialogs

import es.bridavia.tienda.analytics.common.EventSource
import es.bridavia.tienda.common.extensions.setupToolbarBack
import es.bridavia.tienda.common.result.launchDelayed
import es.bridavia.tienda.common.view.fragment.BaseFragment
import es.bridavia.tienda.manager.remote.BooleanRemoteConfig
import es.bridavia.tienda.model.cart.CartUsed
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.main.shoppinglist.ShoppingListPresenter
import es.bridavia.tienda.modules.shoppinglist.ShoppingListView
import es.bridavia.tienda.modules.section.renderable.ShoppingListDetailProductOutOfStockRenderable
import es.bridavia.tienda.modules.section.renderable.ShoppingListDetailProductRenderable
import es.bridavia.tienda.modules.section.renderable.ShoppingListDetailProductUnpublishedRenderable
import es.bridavia.tienda.modules.section.search.activity.SearchActivity
import es.bridavia.tienda.modules.sections.fragment.SectionGenericListFragment
import es.bridavia.tienda.modules.sections.renderers.ShoppingListDetailProductOutOfStockRenderer
import es.bridavia.tienda.modules.sections.renderers.ShoppingListDetailProductRenderer
import es.bridavia.tienda.modules.sections.renderers.ShoppingListProductUnpublishedRenderer
import es.bridavia.tienda.modules.similars.activity.SimilarProductListActivity

import factory.ComponentFactory

import app.imageview.ImageLoader

import mapper.ShoppingListDetailMapper

import provider.ModuleProvider

import app.config.RemoteConfigManager

import sectionlist.SectionListComponent

import ui.DialogAction
import ui.RendererBuilder
import es.bridavia.tienda.R

/**
 * Passes itself as the ShoppingListView type argument, so the base class and presenter see this
 * fragment as its own view.
 */
class ShoppingListDetailFragment :
    BaseFragment<ShoppingListPresenter, ShoppingListView, FragmentShoppinglistDetailBinding>(),
    ShoppingListView {

    /**
     * These lateinit fields are set only in injectDependencies; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imageLoader: ImageLoader
    lateinit var remoteConfigManager: RemoteConfigManager
    lateinit var analytics: Analytics

    /**
     * Each value is computed on first read and then cached; the two use the same factory type with
     * this fragment and a different integer.
     */
    val listId by lazy(ShoppingListDetailFactory(this, 0))
    val cartId by lazy(ShoppingListDetailFactory(this, 1))
    override val bindingInflater = ShoppingListDetailBindingInflater

    override fun injectDependencies() {
        // With no component the method returns at once, so imageLoader, remoteConfigManager and
        // analytics stay uninitialized and setupViews would throw on first use.
        val component = getComponent(ShoppingListDetailComponent::class.java) ?: return
        val appComponent = component.appComponent
        val shoppingListRepository = appComponent.shoppingListRepository()
        b_2.g(shoppingListRepository)
        val cartManager = appComponent.cartManager()
        b_2.g(cartManager)
        val presenterDependencies = appComponent.presenterDependencies()
        b_2.g(presenterDependencies)
        val args = component.args
        val mapper = ShoppingListDetailMapper()
        // The presenter takes its list id from the component's args, not from the lazy listId
        // property.
        presenter = ShoppingListPresenter(args.listId, mapper, shoppingListRepository, cartManager, presenterDependencies)
        val updatesManager = appComponent.updatesManager()
        b_2.g(updatesManager)
        this.updatesManager = updatesManager
        baseDependency = appComponent.baseDependency()
        val fragmentServices = appComponent.fragmentServices()
        b_2.g(fragmentServices)
        this.fragmentServices = fragmentServices
        val imageLoader = appComponent.imageLoader()
        b_2.g(imageLoader)
        this.imageLoader = imageLoader
        val remoteConfigManager = appComponent.remoteConfigManager()
        b_2.g(remoteConfigManager)
        this.remoteConfigManager = remoteConfigManager
        val analytics = appComponent.analytics()
        b_2.g(analytics)
        this.analytics = analytics
        val provider = ModuleProvider(9)
        val componentImpl = component.componentImpl
        // Registers a factory under the SectionListComponent class, mirroring how getComponent
        // above is keyed by ShoppingListDetailComponent.
        registerComponentFactory(SectionListComponent::class.java, ComponentFactory(componentImpl, provider, 5))
    }

    override fun setupViews() {
        setupToolbarBack(binding.toolbar, null)
        binding.toolbar.title = ""
        binding.toolbar.elevation = 0f
        // One list fragment instance is shared: two renderers hold a reference to it, and the same
        // instance is placed in contentList below.
        val listFragment = SectionGenericListFragment.newInstance()

        // Every renderer gets presenter::removeProductFromShoppingList, so a removal from any row
        // type ends in the same presenter call.
        val productRenderer = ShoppingListDetailProductRenderer(
            imageLoader,
            remoteConfigManager,
            analytics,
            RendererCallback(23),
            presenter::removeProductFromShoppingList
        ).apply {
            fragment = listFragment
        }

        val outOfStockRenderer = ShoppingListDetailProductOutOfStockRenderer(
            imageLoader,
            remoteConfigManager,
            RendererCallback(24),
            presenter::removeProductFromShoppingList
        ).apply {
            sectionFragment = listFragment
        }

        val unpublishedRenderer = ShoppingListProductUnpublishedRenderer(
            imageLoader,
            remoteConfigManager,
            presenter::removeProductFromShoppingList
        ).apply {
            // Only unpublished rows also route the see-similar action to the presenter.
            onSeeSimilarClicked = presenter::onSeeSimilarProductListClicked
        }

        // Each renderable class maps to exactly one renderer, so each row type is drawn by the
        // renderer registered here.
        val rendererBuilder = RendererBuilder(2)
        rendererBuilder.register(ShoppingListDetailProductRenderable::class.java, productRenderer)
        rendererBuilder.register(ShoppingListDetailProductOutOfStockRenderable::class.java, outOfStockRenderer)
        rendererBuilder.register(ShoppingListDetailProductUnpublishedRenderable::class.java, unpublishedRenderer)
        listFragment.rendererBuilder = rendererBuilder

        // With allowStateLoss false, the commit throws IllegalStateException if the state is
        // already saved; replace leaves a single list fragment in contentList even if setup runs
        // again.
        childFragmentManager.commit(allowStateLoss = false) {
            replace(R.id.contentList, listFragment, "es.bridavia.tienda.modules.sections.fragment.SectionGenericListFragment")
        }
        b_2.R(binding.shadowFadingSnackbar.btnAction, ShoppingListDetailFactory(this, 2))
        b_2.R(binding.shoppingListHeaderBinding.ibDelete, DeleteHeaderClickListener(this))
        binding.nsvContent.setOnScrollChangeListener(c_2(this, 16))

        // The delete button and its spacer get the same flag value, so both follow one
        // remote-config switch.
        val shouldShowDeleteButton = remoteConfigManager.shouldShow(
            booleanRemoteConfig = BooleanRemoteConfig.ShoppingListDeleteFromHeader
        )
        b_2.Z(binding.shoppingListHeaderBinding.ibDelete, shouldShowDeleteButton)
        b_2.Z(binding.shoppingListHeaderBinding.spaceLeftToDelete, shouldShowDeleteButton)
    }

    /**
     * Hands reloadView and nsvContent to one helper and loadingView to another; showErrorState
     * below swaps the roles of loadingView and reloadView.
     */
    override fun showLoadingState() {
        b_2.y(binding.reloadView)
        b_2.y(binding.nsvContent)
        b_2.Y(binding.loadingView)
    }

    fun showShoppingList(listNumberOfItems: Int, listName: String?) {
        // Without an attached context the method returns silently and the header is left
        // unchanged.
        val context = context ?: return

        b_2.Y(binding.shoppingListHeaderBinding.root)
        val header = binding.shoppingListHeaderBinding
        header.tvShoppingListTitle.text = listName
        // The count is passed twice: once to choose the plural form and once as the format
        // argument, so 1 picks the singular form and 3 picks the plural one with 3 filled in.
        header.tvNumberOfItems.text = context.resources.getQuantityString(
            R.plurals.shoppingListHeaderQuantity,
            listNumberOfItems,
            listNumberOfItems
        )
    }

    override fun showErrorState() {
        b_2.y(binding.loadingView)
        b_2.y(binding.nsvContent)
        b_2.Y(binding.reloadView)
    }

    fun showConfirmDeleteShoppingList() {
        // requireActivity throws when the fragment is detached, unlike showShoppingList, which
        // just returns; the dialog goes on the activity's fragment manager rather than
        // childFragmentManager.
        val activity = requireActivity()
        // The bound references are captured now, so the dialog's buttons call this presenter
        // instance when tapped.
        val confirmAction = presenter::confirmDeleteShoppingList
        val cancelAction = presenter::cancelDeleteShoppingList
        Dialogs.showConfirmationDialog(
            activity.supportFragmentManager,
            R.drawable.img_default_alert,
            R.string.delete_shoppinglist_title,
            R.string.delete_shoppinglist_description,
            null,
            DialogAction(R.string.delete_shoppinglist, confirmAction, 4),
            DialogAction(R.string.go_back, cancelAction, 4),
            true,
            R.layout.dialog_fragment_confirmation,
            304
        )
    }

    fun navigateToSimilarProducts(orderLine: OrderLine, cartUsed: CartUsed) {
        // The same throttle object as in the search action, so a pending search tap also blocks
        // this one and the reverse.
        val throttle = clickThrottle
        // Only acts when the click throttle is not already set
        if (!throttle.isThrottled) {
            throttle.isThrottled = true
            // Even with no context the throttle stays set and its release is still scheduled; the
            // last intent argument is true only for DRAFT_CART.
            context?.let {
                it.startActivity(
                    SimilarProductListActivity.buildIntent(
                        it,
                        orderLine,
                        cartUsed,
                        EventSource.SimilarMyProducts.value,
                        true,
                        cartUsed == CartUsed.DRAFT_CART
                    )
                )
            }
            // The release is scheduled 700 ms later on the throttle's own scope; until isThrottled
            // is cleared, further taps do nothing.
            launchDelayed(throttle.scope, 700L, ThrottleRelease(throttle, 23))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The search menu is inflated after super, so its items are added to whatever the base
        // class put in the menu.
        inflater.inflate(R.menu.menu_search, menu)
    }

    override fun onResume() {
        super.onResume()
        // Products are reloaded on every resume, including when the user returns from search or
        // similar products.
        presenter.resume(loadProducts = true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            val throttle = clickThrottle
            // Only acts when the click throttle is not already set
            if (!throttle.isThrottled) {
                throttle.isThrottled = true
                context?.let { it.startActivity(SearchActivity.buildIntent(it)) }
                launchDelayed(throttle.scope, 700L, ThrottleRelease(throttle, 23))
            }
        }
        // super is called for every item and its result is dropped; false is returned even after
        // handling action_search.
        super.onOptionsItemSelected(item)
        return false
    }
}
