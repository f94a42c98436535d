/*
 * Displays a home section's products in a child list fragment and drives it through
 * HomeSectionDetailPresenter. onAttachReady reads the API path and optional campaign from the
 * arguments and builds the presenter from providers on the injected ComponentHolder. setupViews
 * then creates the child list, registers one renderer per item type and adds the list under a
 * fixed tag that showItems uses to find it again. The search menu item reaches openSearch through
 * the presenter's view, and the options menu is shown only as the arguments allow.
 */
package es.bridavia.tienda.modules.home.fragment

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.h_2
import databinding.FragmentProductListBinding
import di.ComponentHolder
import es.bridavia.tienda.R
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.common.extensions.ViewExtensions
import es.bridavia.tienda.common.result.PendingJobs
import es.bridavia.tienda.modules.section.SectionView
import es.bridavia.tienda.modules.section.home.HomeSectionConfig
import es.bridavia.tienda.modules.section.home.HomeSectionDetailPresenter
import es.bridavia.tienda.modules.section.renderable.ProductGridRenderable
import es.bridavia.tienda.modules.sections.fragment.SectionGenericListFragment
import es.bridavia.tienda.modules.sections.renderers.HeaderSectionRenderer
import es.bridavia.tienda.modules.sections.renderers.ProductGridRenderer
import es.bridavia.tienda.repository.home.HomeSectionDetailRepositoryImpl
import app.dispatch2.SwitchFunction
import app.imageview.ImageLoader
import app.activity.injection.SearchIntents
import app.cart.model.CarouselDividerRenderable
import app.home2.HomeSectionDetailBaseFragment
import rendering.RendererRegistry
import app.reporting.ErrorReporter2
import sections.SectionFragments
import session.SessionManager
import scheduling.DelayedActions

class HomeSectionDetailFragment :
    HomeSectionDetailBaseFragment<HomeSectionDetailPresenter, SectionView, FragmentProductListBinding>(),
    SectionView {

    /**
     * Must be injected before onAttachReady, which pulls the presenter's collaborators from its
     * providers.
     */
    lateinit var factory: ComponentHolder

    lateinit var imageLoader: ImageLoader

    override val bindingInflater: Function3<LayoutInflater, ViewGroup?, Boolean, FragmentProductListBinding> =
        FragmentProductListBinding::inflate

    /**
     * Before setupViews has added the child list, or if it is gone, the lookup returns null and
     * the items are dropped.
     */
    override fun showItems(list: List<Any>) {
        val fragment = childFragmentManager
            .findFragmentByTag("es.bridavia.tienda.modules.sections.fragment.SectionGenericListFragment") as SectionGenericListFragment?
        fragment?.setItems(list)
    }

    override fun showError2(s: String) {
        h_2.P(this, s)
    }

    override fun openSearch() {
        val guard = clickGuard()
        if (guard.locked) {
            return
        }
        guard.locked = true
        // Uses the same 700 ms click guard as the cart button; with no context the search screen
        // is not started, but the guard is still released later.
        context?.let {
            it.startActivity(SearchIntents.createIntent(it, 6))
        }
        DelayedActions.unblockAfter(guard, guard.pendingJobs as PendingJobs, 700L)
    }

    override fun onAttachReady() {
        val arguments = requireArguments()
        // A missing API path argument throws IllegalArgumentException here, while the campaign
        // argument may be null.
        val apiPath = requireNotNull(arguments.getString("arg.API_PATH"))
        val config = HomeSectionConfig(apiPath, arguments.getString("arg.CAMPAIGN"))
        val component = factory.dataSource.provider
        val repository = component.homeSectionDetailRepositoryProvider.get() as HomeSectionDetailRepositoryImpl
        val sessionManager = component.sessionManagerProvider.get() as SessionManager
        val errorReporter = component.errorReporterProvider.get() as ErrorReporter2
        val dependencies = component.presenterDependenciesProvider.get() as PresenterDependencies
        presenter = HomeSectionDetailPresenter(config, repository, sessionManager, errorReporter, dependencies)
    }

    override fun setupViews() {
        ViewExtensions.setupToolbarBack(this, binding.toolbarBinding.thirdView as Toolbar, null)
        val fragment = SectionFragments.createDefaultSectionFragment()
        val renderer = ProductGridRenderer(imageLoader, SwitchFunction(this, 16))
        // The grid renderer is given the list fragment it renders into.
        renderer.listFragment = fragment
        val registry = RendererRegistry(14)
        // Grid items render through the product grid renderer and divider items through
        // HeaderSectionRenderer.
        registry.register(ProductGridRenderable::class.java, renderer)
        registry.register(CarouselDividerRenderable::class.java, HeaderSectionRenderer())
        fragment.rendererRegistry = registry
        val transaction = childFragmentManager.beginTransaction()
        transaction.add(
            R.id.flResultListContainer,
            fragment,
            "es.bridavia.tienda.modules.sections.fragment.SectionGenericListFragment"
        )
        transaction.commit()
        // Bundle.getBoolean yields false for a missing key, so with arguments present the menu
        // appears only when EXTRA_SHOW_MENU is true; the true default applies only when there are
        // no arguments.
        setHasOptionsMenu(arguments?.getBoolean("EXTRA_SHOW_MENU") ?: true)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater)
        menuInflater.inflate(R.menu.menu_product_list, menu)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.action_search) {
            // Search goes through the presenter's current view, so with no view attached nothing
            // opens, and the item still falls through to the superclass result.
            val sectionView = presenter.view as SectionView?
            sectionView?.openSearch()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    companion object {
        @JvmField
        val stable: Int = 0
    }
}
