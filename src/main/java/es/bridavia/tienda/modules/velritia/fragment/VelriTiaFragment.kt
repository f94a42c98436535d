/*
 * Builds the product-browsing screen for an order id. onAttachReady pulls repositories and
 * dependencies from the singleton component and creates a VelriTiaPresenter. setupViews registers
 * five renderers by item class, hands the registry to a ProductAdapter and binds it to the
 * RecyclerView. Category, subcategory, header, shopping-list and search clicks all call into the
 * presenter. The reload overrides add list visibility on top of the base handling, and the
 * companion gives hosts a tag and an instance with empty arguments.
 */
package es.bridavia.tienda.modules.velritia.fragment

import adapters.ProductAdapter
import analytics.CompositeAnalyticsTracker
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.LinearLayoutManager
import di.VelriTiaFactory
import es.bridavia.tienda.R
import es.bridavia.tienda.features.product.result.model.ResultRequest
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.common.extensions.setupToolbarBack
import es.bridavia.tienda.common.view.widgets.input.SearchView
import es.bridavia.tienda.databinding.FragmentVelriTiaBinding
import es.bridavia.tienda.manager.cart.CartDependencies
import es.bridavia.tienda.modules.categories.renderers.CategoryRenderer
import es.bridavia.tienda.modules.categories.renderers.SubcategoryRenderer
import es.bridavia.tienda.modules.velritia.VelriTiaPresenter
import es.bridavia.tienda.modules.velritia.VelriTiaView
import es.bridavia.tienda.modules.sections.renderers.HeaderSectionRenderer
import es.bridavia.tienda.modules.sections.renderers.HeaderWithSubtitleSectionClickableRenderer
import es.bridavia.tienda.modules.shoppinglist.ShoppingListCarouselRenderer
import es.bridavia.tienda.modules.shoppinglist.ShoppingListRenderable
import es.bridavia.tienda.repository.velritia.VelriTiaRepositoryImpl
import es.bridavia.tienda.repository.shoppinglist.ShoppingListRepository
import app.velritia.glue.HiltVelriTiaFragment
import app.imageview.ImageLoader
import javax.inject.Inject
import category.mapper.CategoryMapper
import model.category.serializer.CategoryItem
import model.SubcategoryItem
import rendering.RendererRegistry
import app.cart.model.CarouselDividerRenderable
import app.cart.model.HeaderWithSubtitleClickableItem
import app.module.DefaultCodecSupport

class VelriTiaFragment :
    HiltVelriTiaFragment<VelriTiaPresenter, VelriTiaView, FragmentVelriTiaBinding>(),
    VelriTiaView {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVelriTiaBinding =
        FragmentVelriTiaBinding::inflate

    @Inject lateinit var factory: VelriTiaFactory
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var analytics: CompositeAnalyticsTracker

    /**
     * Nullable so onDestroyView can release it while the fragment itself lives on.
     */
    var adapter: ProductAdapter? = null

    override fun onAttachReady() {
        // requireArguments throws without a Bundle; newInstance supplies an empty one, and getInt
        // then falls back to 0.
        val orderId = this.requireArguments().getInt("arg.ORDER_ID")
        val categoryMapper =
            CategoryMapper(
                getString(R.string.title_my_products),
                getString(R.string.title_categories),
            )
        val component = factory.component.singletonComponent
        // Takes cartDependenciesProvider, while NewVelriTiaFragment takes
        // cartDependenciesProvider3.
        val cartDependencies: CartDependencies = component.cartDependenciesProvider.get()
        val velriTiaRepository: VelriTiaRepositoryImpl = component.velriTiaRepositoryProvider.get()
        val shoppingListRepository: ShoppingListRepository = component.shoppingListRepositoryProvider.get()
        val presenterDependencies: PresenterDependencies = component.presenterDependenciesProvider.get()
        // Must be set before setupViews, which builds bound references from this instance.
        presenter =
            VelriTiaPresenter(
                orderId,
                presenterDependencies,
                cartDependencies,
                velriTiaRepository,
                shoppingListRepository,
                categoryMapper,
            )
    }

    override fun setupViews() {
        val categoryRenderer = CategoryRenderer()
        categoryRenderer.onCategoryClick = {
            presenter.goToSubcategoryList(it.id)
        }

        val subcategoryRenderer = SubcategoryRenderer()
        subcategoryRenderer.onSubcategoryClick = { id ->
            presenter.goToProductList(id)
        }

        // The second callback argument is ignored; only the first reaches the presenter.
        val headerWithSubtitleRenderer = HeaderWithSubtitleSectionClickableRenderer { it, _ ->
            presenter.onSectionHeaderClick(it)
        }

        // presenter::showGarvaNix and presenter::showShoppingList are bound references, so they
        // keep the presenter instance present at this moment.
        val shoppingListRenderer = ShoppingListCarouselRenderer(
            imageLoader,
            analytics,
            presenter::showGarvaNix,
            presenter::showShoppingList,
        )
        // No FullWidthRenderable is registered, so this list has no edition carousel renderer,
        // unlike NewVelriTiaFragment.
        val productRegistry = RendererRegistry(14).apply {
            register(CarouselDividerRenderable::class.java, HeaderSectionRenderer())
            register(CategoryItem::class.java, categoryRenderer)
            register(SubcategoryItem::class.java, subcategoryRenderer)
            register(HeaderWithSubtitleClickableItem::class.java, headerWithSubtitleRenderer)
            register(ShoppingListRenderable::class.java, shoppingListRenderer)
        }
        adapter = ProductAdapter(productRegistry, DefaultCodecSupport())

        setupToolbarBack(binding.toolbar, null)
        binding.list.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            // The qualified this reads the fragment's field, because plain adapter inside apply is
            // the RecyclerView's own property.
            adapter = this@VelriTiaFragment.adapter
        }

        (binding.appBar.searchView as SearchView).setOnClickListener {
            presenter.goToSearch()
        }
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing after super keeps the fragment from holding renderers that reference the
        // presenter once the view is destroyed.
        adapter = null
    }

    override fun showReloadView() {
        // The qualified super runs the base class's reload handling first, then hides the list.
        super<HiltVelriTiaFragment>.showReloadView()
        // INVISIBLE keeps the list's layout space while the reload view shows, unlike GONE.
        binding.list.visibility = View.INVISIBLE
    }

    override fun hideReloadView() {
        super<HiltVelriTiaFragment>.hideReloadView()
        // Restores the list hidden by showReloadView once the base class has removed the reload
        // view.
        binding.list.visibility = View.VISIBLE
    }

    /** Set by a host that opens the fragment's next screens for a result (VelriTiaActivity). */
    var requestListener: ((ResultRequest) -> Unit)? = null

    companion object {
        const val DEFAULT_INDEX = 0

        /** The tag the host adds the fragment under. */
        val fragmentTag: String = VelriTiaFragment::class.java.name

        /** The fragment with no order (order id 0: the suggestions are not tied to an order). */
        fun newInstance() = VelriTiaFragment().apply { arguments = android.os.Bundle() }
    }
}
