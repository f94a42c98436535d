/*
 * Hosts the category list screen. Once attached, it builds a CategoryListPresenter from an order
 * id argument, a title baggage and injected dependencies. It also owns the RecyclerView adapter
 * that the presenter's render fills. The adapter maps title rows, category rows and subcategory
 * rows to their renderers. A tap on a category toggles it open or closed in the adapter and is
 * reported to an observer, while a tap on a subcategory only goes to an observer.
 */
package es.bridavia.tienda.modules.main.fragment

import app.baggage.Baggage
import app.home.CategoryListObserver
import app.product.SectionRendererAdapter
import app.section.actions.FullWidthTextItem
import es.bridavia.tienda.modules.categories.renderers.CategoryRenderer
import es.bridavia.tienda.modules.categories.renderers.SubcategoryRenderer
import es.bridavia.tienda.modules.categories.renderers.TitleLargeRenderer
import model.SubcategoryItem
import model.category.serializer.CategoryItem
import rendering.RendererRegistry
import app.di.ComponentHolderZ
import app.home.CategoryListHiltFragment
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import es.bridavia.tienda.R
import es.bridavia.tienda.databinding.FragmentCategoryListBinding
import es.bridavia.tienda.common.view.fragment.ItemAttachListener
import es.bridavia.tienda.modules.main.categories.CategoryListPresenter
import es.bridavia.tienda.modules.main.categories.CategoryListView
import javax.inject.Inject

@AndroidEntryPoint
class CategoryListFragment :
    CategoryListView,
    CategoryListHiltFragment<CategoryListPresenter, CategoryListView, FragmentCategoryListBinding>() {

    /**
     * Supplies the component whose providers give the presenter its repository and dependencies,
     * so it must be injected before onAttachReady runs.
     */
    @Inject
    lateinit var factory: ComponentHolderZ

    override val bindingInflater: CategoryListFragmentBindingInflater =
        FragmentCategoryListBinding::inflate

    /** The attach listener the last renderCategories added, removed by the next one. */
    var categoriesAttachListener: ItemAttachListener? = null

    /**
     * Built lazily on first use, so setupViews and renderCategories share one instance.
     */
    val adapter: SectionRendererAdapter by lazy {
        SectionRendererAdapter(RendererRegistry(14).apply {
            register(FullWidthTextItem::class.java, TitleLargeRenderer())
            // A tapped category opens or closes in place, then the observer tracks it.
            register(CategoryItem::class.java, CategoryRenderer().also { renderer ->
                val observer = CategoryListObserver(this@CategoryListFragment, 0)
                renderer.onCategoryClick = { item -> adapter.toggle(item); observer.invoke(item) }
            })
            register(SubcategoryItem::class.java, SubcategoryRenderer().also { renderer ->
                val observer = CategoryListObserver(this@CategoryListFragment, 1)
                renderer.onSubcategoryClick = { item -> observer.invoke(item) }
            })
        })
    }

    override fun onAttachReady() {
        val title = getString(R.string.title_categories)
        val orderIdInt = requireArguments().getInt("order_id")
        // An order_id of 0 or below, including a missing argument that reads as 0, means no order
        // and becomes null, while 5 stays 5.
        val orderId = if (orderIdInt > DEFAULT_VALUE) orderIdInt else null
        val component = factory.holder.component
        presenter = CategoryListPresenter(
            orderId,
            Baggage(title, 2),
            component.categoryListRepositoryProvider.get(),
            component.presenterDependenciesProvider.get()
        )
    }

    override fun setupViews() {
        with(binding.rvCategories) {
            // Tells the RecyclerView that changes to its items do not change its own size.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = this@CategoryListFragment.adapter
        }
    }

    companion object {
        /**
         * Threshold for order_id, where only values above it count as an order.
         */
        const val DEFAULT_VALUE = 0
    }
}
