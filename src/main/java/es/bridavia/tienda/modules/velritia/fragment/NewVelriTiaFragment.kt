/*
 * Builds a product-browsing screen for one order id. onAttachReady reads the id and builds a
 * NewVelriTiaPresenter from singleton-component providers. setupViews then wires each row
 * renderer's clicks to that presenter and attaches a ProductAdapter to the RecyclerView. The
 * adapter and the edition carousel renderer are kept as fields so updateProducts can refresh
 * changed outer rows and every inner carousel adapter. onDestroyView clears both fields, after
 * which updateProducts does nothing.
 */
package es.bridavia.tienda.modules.velritia.fragment

import adapters.ProductAdapter
import app.product.ProductUpdateAdapter
import analytics.CompositeAnalyticsTracker
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.LinearLayoutManager
import di.NewVelriTiaFactory
import es.bridavia.tienda.R
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.common.extensions.setupToolbarBack
import es.bridavia.tienda.common.view.widgets.input.SearchView
import es.bridavia.tienda.databinding.FragmentVelriTiaBinding
import es.bridavia.tienda.manager.cart.CartDependencies
import es.bridavia.tienda.modules.categories.renderers.CategoryRenderer
import es.bridavia.tienda.modules.categories.renderers.SubcategoryRenderer
import es.bridavia.tienda.modules.velritia.NewVelriTiaPresenter
import es.bridavia.tienda.modules.velritia.NewVelriTiaView
import es.bridavia.tienda.modules.velritia.fragment.renderer.EditOrderShoppingListCarouselRenderer
import es.bridavia.tienda.modules.velritia.fragment.renderer.EditionCarouselRenderer
import es.bridavia.tienda.modules.sections.renderers.HeaderSectionRenderer
import es.bridavia.tienda.modules.sections.renderers.HeaderWithSubtitleSectionClickableRenderer
import es.bridavia.tienda.modules.shoppinglist.ShoppingListRenderable
import es.bridavia.tienda.repository.velritia.VelriTiaRepositoryImpl
import es.bridavia.tienda.repository.shoppinglist.ShoppingListRepository
import app.velritia.glue.HiltNewVelriTiaFragment
import app.imageview.ImageLoader
import javax.inject.Inject
import category.mapper.CategoryMapper
import model.category.serializer.CategoryItem
import model.SubcategoryItem
import renderable2.FullWidthRenderable
import rendering.RendererRegistry
import app.cart.model.CarouselDividerRenderable
import app.cart.model.HeaderWithSubtitleClickableItem
import app.module.DefaultCodecSupport

/**
 * Same screen as VelriTiaFragment, plus a full-width edition carousel that updateProducts()
 * can refresh in place.
 */
class NewVelriTiaFragment :
    HiltNewVelriTiaFragment<NewVelriTiaPresenter, NewVelriTiaView, FragmentVelriTiaBinding>(),
    NewVelriTiaView {

    /**
     * Inflates the same FragmentVelriTiaBinding as VelriTiaFragment, so both screens use the
     * toolbar, appBar search view and list ids from that layout.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVelriTiaBinding =
        FragmentVelriTiaBinding::inflate

    @Inject
    lateinit var factory: NewVelriTiaFactory

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var analytics: CompositeAnalyticsTracker

    /**
     * Nullable so onDestroyView can drop it; updateProducts reaches it through ?.let and skips the
     * list while it is null.
     */
    var adapter: ProductAdapter? = null
    /**
     * Holds the same instance registered for FullWidthRenderable, so updateProducts reaches the
     * inner adapters of the carousel the list shows.
     */
    var carouselRenderer: EditionCarouselRenderer? = null

    override fun onAttachReady() {
        // requireArguments throws if no Bundle was set; getInt returns 0 when the key is absent,
        // so a missing id arrives as 0.
        val orderId = this.requireArguments().getInt("arg.ORDER_ID")
        val categoryMapper =
            CategoryMapper(
                getString(R.string.title_my_products),
                getString(R.string.title_categories),
            )
        // Reads the injected factory, so injection must have run by now or the lateinit access
        // throws.
        val component = factory.component.singletonComponent
        val velriTiaRepository: VelriTiaRepositoryImpl = component.velriTiaRepositoryProvider.get()
        val shoppingListRepository: ShoppingListRepository = component.shoppingListRepositoryProvider.get()
        // The draft cart of the order being edited (the screen only shows in the edition).
        val cartDependencies: CartDependencies = component.cartDependenciesProvider3.get()
        val presenterDependencies: PresenterDependencies = component.presenterDependenciesProvider.get()

        // setupViews evaluates presenter immediately for the carousel renderer, so this assignment
        // has to come before setupViews.
        presenter =
            NewVelriTiaPresenter(
                orderId,
                presenterDependencies,
                cartDependencies,
                velriTiaRepository,
                shoppingListRepository,
                categoryMapper,
            )
    }

    override fun setupViews() {
        setupToolbarBack(binding.toolbar, null)

        // The bound reference and the presenter argument are evaluated here, so the renderer keeps
        // the presenter instance present at this call.
        val editionCarouselRenderer = EditionCarouselRenderer(
            imageLoader,
            presenter::onSeeMoreCarouselClick,
            presenter,
        )
        carouselRenderer = editionCarouselRenderer

        val categoryRenderer = CategoryRenderer()
        categoryRenderer.onCategoryClick = {
            presenter.goToSubcategoryList(it.id)
        }

        val subcategoryRenderer = SubcategoryRenderer()
        subcategoryRenderer.onSubcategoryClick = { id ->
            presenter.goToProductList(id)
        }

        // The second callback argument is ignored; only the first is forwarded to the presenter.
        val headerWithSubtitleRenderer = HeaderWithSubtitleSectionClickableRenderer { it, _ ->
            presenter.onSectionHeaderClick(it)
        }

        // The trailing lambda forwards the tapped shopping list id to the presenter.
        val shoppingListRenderer = EditOrderShoppingListCarouselRenderer(
            imageLoader,
            analytics,
        ) { shoppingListId ->
            presenter.showShoppingList(shoppingListId)
        }

        // Keys each renderer by the item class it draws. The category, subcategory and header
        // lambdas read presenter only when tapped.
        val productRegistry = RendererRegistry(14).apply {
            register(CarouselDividerRenderable::class.java, HeaderSectionRenderer())
            register(CategoryItem::class.java, categoryRenderer)
            register(SubcategoryItem::class.java, subcategoryRenderer)
            register(FullWidthRenderable::class.java, editionCarouselRenderer)
            register(HeaderWithSubtitleClickableItem::class.java, headerWithSubtitleRenderer)
            register(ShoppingListRenderable::class.java, shoppingListRenderer)
        }
        adapter = ProductAdapter(productRegistry, DefaultCodecSupport())

        binding.list.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            // Inside apply, plain adapter means RecyclerView.adapter, so the qualified this is
            // needed to read the fragment's field.
            adapter = this@NewVelriTiaFragment.adapter
        }

        (binding.appBar.searchView as SearchView).setOnClickListener {
            presenter.goToSearch()
        }
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super so the fragment stops holding renderers that reference the presenter
        // and image loader once the view is gone.
        adapter = null
        carouselRenderer = null
    }

    fun updateProducts(products: List<Any>) {
        adapter?.let {
            // Diffs the adapter's current collection against the new list. If positions 1 and 3
            // differ, only those two rows get notifyItemChanged with the payload, which lets them
            // bind partially instead of rebinding fully.
            val changesIndexes = it.codecSupport.findChangedIndices(it.collection, products)
            changesIndexes.forEach { index ->
                it.notifyItemChanged(index, "PRODUCT_UPDATE_PAYLOAD")
            }
        }

        carouselRenderer?.let {
            // adaptersByKey is iterated as a map; each entry's value is an inner adapter, and the
            // loop variable shadows the fragment's adapter field here.
            for (adapter in it.adaptersByKey) {
                // The cast throws ClassCastException if any value is not a ProductUpdateAdapter.
                with(adapter.value as ProductUpdateAdapter) {
                    // No payload is sent, so every item of each inner adapter rebinds in full;
                    // with zero items the range is empty.
                    this.notifyItemRangeChanged(0, this.items.size)
                }
            }
        }
    }

    private companion object {
        const val DEFAULT_INDEX = 0
    }
}
