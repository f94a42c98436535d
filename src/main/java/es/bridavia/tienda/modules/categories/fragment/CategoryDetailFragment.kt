/*
 * Hosts a category's product list. On attach it reads the serialized Config from the arguments and
 * builds a CategoryDetailPresenter from cart and app-component dependencies. In setupViews it
 * embeds a SectionGenericListFragment child that is set up with product and header renderers. The
 * presenter then drives the screen through SectionView: showSuggestions finds the child by its tag
 * and gives it the items, showError2 shows a title, and clearSuggestions opens search behind a tap
 * guard.
 */
package es.bridavia.tienda.modules.categories.fragment

import android.os.Build
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup


import app.dispatch2.HiltCategoryDetailBase
import app.dispatch2.SwitchFunction

import app.di.ComponentRefI

import reporting.ErrorReporter2 as ReportingErrorReporter

import session.SessionManager

import com.bumptech.glide.h_2

import clicks.ClickGuard

import app.imageview.ImageLoader

import es.bridavia.tienda.R
import es.bridavia.tienda.analytics.common.EventCartMode
import es.bridavia.tienda.analytics.common.EventLayout
import es.bridavia.tienda.analytics.common.EventProperties
import es.bridavia.tienda.analytics.common.EventSource
import es.bridavia.tienda.analytics.common.ProductEventProperties
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.common.extensions.setupToolbarBack
import es.bridavia.tienda.common.result.PendingJobs
import es.bridavia.tienda.common.view.fragment.ItemAttachListener
import es.bridavia.tienda.modules.product.renderable.ProductGridOutOfStockRenderable
import es.bridavia.tienda.modules.products.renderers.ProductGridOutOfStockRenderer
import es.bridavia.tienda.modules.section.SectionView
import es.bridavia.tienda.modules.section.category.CategoryDetailPresenter
import es.bridavia.tienda.modules.section.renderable.ProductGridRenderable
import es.bridavia.tienda.modules.sections.fragment.SectionGenericListFragment
import es.bridavia.tienda.modules.sections.renderers.CategoryExtendedHeaderRenderer
import es.bridavia.tienda.modules.sections.renderers.HeaderSectionRenderer
import es.bridavia.tienda.modules.sections.renderers.ProductGridRenderer
import es.bridavia.tienda.repository.category.CategoryDetailDataSource

import javax.inject.Inject

import app.activity.injection.SearchIntents

import sectionlist.SectionListFragmentFactory

import app.ui.binding.ProductListBinding

import app.cart.model.CarouselDividerRenderable
import app.cart.model.TextTripleRenderable

import app.holder.TaggedHolder

import rendering.RendererRegistry

import scheduling.DelayedActions

class CategoryDetailFragment : HiltCategoryDetailBase<CategoryDetailPresenter, SectionView, ProductListBinding>(), SectionView {

    @Inject
    lateinit var factory: ComponentRefI

    @Inject
    lateinit var cartManagerProvider: TaggedHolder

    @Inject
    lateinit var imageLoader: ImageLoader

    private var itemAttachListener: ItemAttachListener? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ProductListBinding =
        CategoryDetailBindingInflater

    /**
     * Reads the Config with the typed getSerializable on API 33 and later and with the deprecated
     * untyped call before that. A missing argument throws in either branch, from requireNotNull or
     * from casting null to a non-null type.
     */
    override fun onAttachReady() {
        val args = requireArguments()
        val config = if (Build.VERSION.SDK_INT >= 33) {
            requireNotNull(args.getSerializable("arg.CONFIG", CategoryDetailPresenter.Config::class.java))
        } else {
            @Suppress("DEPRECATION")
            val value = args.getSerializable("arg.CONFIG")
            value as CategoryDetailPresenter.Config
        }

        // A non-null orderId selects EDIT and a null one selects PURCHASE. The same orderId also
        // picks the cart session below.
        val cartMode = if (config.orderId != null) EventCartMode.EDIT else EventCartMode.PURCHASE
        val eventProperties = EventProperties(EventLayout.GRID, EventSource.Categories, cartMode, ProductEventProperties(0))
        val cartSessionManager = cartManagerProvider.selectCart(config.orderId)

        val appComponent = factory.fragmentComponent.appComponent

        // Each dependency comes from an app-component provider and is cast to the type the
        // presenter expects, so a provider bound to another type fails here with
        // ClassCastException.
        presenter = CategoryDetailPresenter(
            config,
            eventProperties,
            cartSessionManager,
            appComponent.categoryRepositoryProvider.get() as CategoryDetailDataSource,
            appComponent.sessionManagerProvider.get() as SessionManager,
            appComponent.errorReporterProvider.get() as ReportingErrorReporter,
            appComponent.presenterDependenciesProvider.get() as PresenterDependencies,
        )
    }

    override fun setupViews() {
        setupToolbarBack(binding.toolbarBinding.toolbar, null)
        // A missing SHOW_MENU argument reads as false, so the options menu stays hidden unless the
        // caller sets it.
        val showMenu = requireArguments().getBoolean("arg.SHOW_MENU")
        setHasOptionsMenu(showMenu)

        // Decodes the Config again with the same per-API branches as onAttachReady; only its
        // orderId is used, to build the child list.
        val orderId = requireArguments().let {
            if (Build.VERSION.SDK_INT >= 33) {
                requireNotNull(it.getSerializable("arg.CONFIG", CategoryDetailPresenter.Config::class.java))
            } else {
                @Suppress("DEPRECATION")
                val value = it.getSerializable("arg.CONFIG")
                value as CategoryDetailPresenter.Config
            }.orderId
        }
        // An absent key gives a bottom padding of 0.
        val bottomPadding = requireArguments().getInt("ARG.BOTTOM_PADDING")

        val fragment = SectionListFragmentFactory.newInstance(orderId, bottomPadding)
        val productGridRenderer = ProductGridRenderer(imageLoader, SwitchFunction(this, 0))
        // Both product renderers keep a reference to the child list fragment they render into.
        productGridRenderer.listFragment = fragment
        val gridOutOfStockRenderer = ProductGridOutOfStockRenderer()
        gridOutOfStockRenderer.sectionFragment = fragment

        // The registry maps each renderable class to the renderer that draws it, and the child
        // list receives it as its messageSender; four renderable types are registered here.
        val rendererRegistry = RendererRegistry(14)
        rendererRegistry.register(ProductGridRenderable::class.java, productGridRenderer)
        rendererRegistry.register(ProductGridOutOfStockRenderable::class.java, gridOutOfStockRenderer)
        rendererRegistry.register(TextTripleRenderable::class.java, CategoryExtendedHeaderRenderer())
        rendererRegistry.register(CarouselDividerRenderable::class.java, HeaderSectionRenderer())
        fragment.messageSender = rendererRegistry

        // The child is added with replace under a fixed tag, so running setupViews again swaps out
        // the existing list instead of stacking a second one. Because commit is asynchronous, the
        // child cannot be found by tag until the transaction has run.
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(
            R.id.flResultListContainer,
            fragment,
            "es.bridavia.tienda.modules.sections.fragment.SectionGenericListFragment"
        )
        transaction.commit()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_product_list, menu)
    }

    /**
     * The search item goes through the presenter's sectionView. Every item, search included, still
     * returns the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_search -> {
                presenter.sectionView?.clearSuggestions()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun clearSuggestions() {
        // Ignores repeated taps until the guard is reset after the delay
        val guard: ClickGuard = doubleTapBlocker
        if (guard.locked) {
            return
        }
        guard.locked = true
        // With no attached context nothing starts, but the guard stays locked and is still
        // scheduled.
        context?.let { context ->
            context.startActivity(SearchIntents.createIntent(context, 6))
        }
        // The lock is set before the activity starts, so a second tap during startup already sees
        // it. The guard and its pending jobs are then scheduled with a 700 delay.
        DelayedActions.postDelayed(guard, guard.pendingJobs as PendingJobs, 700L)
    }

    override fun showError2(title: String) {
        h_2.P(this, title)
    }

    /**
     * A null product list is shown as empty. If the child is not found, for example before its
     * transaction has run, the call does nothing.
     */
    override fun showSuggestions(products: List<Any>?) {
        val listFragment = childFragmentManager.findFragmentByTag(
            "es.bridavia.tienda.modules.sections.fragment.SectionGenericListFragment"
        ) as SectionGenericListFragment?
        listFragment?.setItems(products.orEmpty())
        if (listFragment != null) {
            val recyclerView = listFragment.binding.primaryList
            // The attach listener from an earlier call is replaced rather than added alongside it.
            itemAttachListener?.let { recyclerView.removeOnChildAttachStateChangeListener(it) }
            val listener = ItemAttachListener(recyclerView, 0, true, false)
            itemAttachListener = listener
            recyclerView.addOnChildAttachStateChangeListener(listener)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
