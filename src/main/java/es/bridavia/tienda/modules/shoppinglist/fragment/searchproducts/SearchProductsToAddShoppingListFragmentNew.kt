/*
 * Fragment screen where the user searches products and adds them to, or removes them from, a
 * shopping list. initPresenter builds the presenter from the fragment arguments and injected
 * components, and setupViews creates the adapter. The toolbar search view passes each query to
 * presenter.search. Adapter taps come back through addProduct and removeProduct. Each of these
 * tracks an analytics event, starts the repository call in the presenter's scope and changes the
 * presenter's productsInList at once, undoing that change on error. The presenter's state and list
 * then drive the view through updateView.
 */
package es.bridavia.tienda.modules.shoppinglist.fragment.searchproducts

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.SearchView.OnQueryTextListener
import di.SearchProductsToAddShoppingListFactory
import es.bridavia.tienda.R
import es.bridavia.tienda.analytics.events.click.ShoppingListAddProductsProductClickAction
import es.bridavia.tienda.analytics.events.click.ShoppingListSuggestionAddProductsClickAction
import es.bridavia.tienda.analytics.events.click.ShoppingListSuggestionSource
import es.bridavia.tienda.common.extensions.catchErrors
import es.bridavia.tienda.common.extensions.setSupportActionBar
import es.bridavia.tienda.databinding.FragmentSearchProductsToAddShoppinglistBinding
import es.bridavia.tienda.model.product.Product
import es.bridavia.tienda.modules.shoppinglist.ProductSourceType
import es.bridavia.tienda.modules.shoppinglist.SearchProductsShoppingListPresenterNew
import es.bridavia.tienda.modules.shoppinglist.SearchProductsShoppingListViewNew
import events.ShoppingListAddProductsProductClickEvent
import events.ShoppingListSuggestionAddProductsClickEvent
import app.imageview.ImageLoader
import androidx.core.content.ContextCompat
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import listeners.RecyclerScrollListener
import productsearch.BaseMvpFragment
import productsearch.SearchProductsAdapter
import productsearch.SearchProductsAdapterListener

class SearchProductsToAddShoppingListFragmentNew :
    BaseMvpFragment<
        SearchProductsShoppingListPresenterNew, SearchProductsShoppingListViewNew,
        FragmentSearchProductsToAddShoppinglistBinding,
        >(),
    SearchProductsShoppingListViewNew, OnQueryTextListener, SearchProductsAdapterListener {

    /**
     * Argument keys read in initPresenter; all three are required, so a fragment created without
     * them fails there.
     */
    companion object {
        private const val EXTRA_SHOPPING_LIST_ID = "arg.SHOPPING_LIST_ID"
        private const val EXTRA_SHOPPING_LIST_NAME = "arg.SHOPPING_LIST_NAME"
        private const val EXTRA_PRODUCTS_IN_LIST = "arg.PRODUCTS_IN_LIST"
    }

    /**
     * Must be injected before initPresenter runs, since that method reads its component.
     */
    @Inject
    lateinit var factory: SearchProductsToAddShoppingListFactory

    @Inject
    lateinit var imageLoader: ImageLoader
    /**
     * Assigned in setupViews; showEmptyState and the presenter's empty-results branch use it, so
     * they must not run earlier.
     */
    lateinit var searchAdapter: SearchProductsAdapter

    override val bindingInflater = SearchProductsToAddShoppingListFragmentNewBindingInflater.instance

    override fun initPresenter() {
        // requireArguments throws if the fragment has no arguments, and requireNotNull throws if a
        // key is missing.
        val shoppingListId = requireNotNull(requireArguments().getString(EXTRA_SHOPPING_LIST_ID))
        val shoppingListName = requireNotNull(requireArguments().getString(EXTRA_SHOPPING_LIST_NAME))
        val listOfProducts = requireNotNull(requireArguments().getStringArrayList(EXTRA_PRODUCTS_IN_LIST))
        // Each dependency is fetched from its provider when the presenter is built.
        val singletonComponent = factory.component.singletonComponent
        presenter = SearchProductsShoppingListPresenterNew(
            shoppingListId,
            shoppingListName,
            listOfProducts,
            singletonComponent.cartManagerProvider.get(),
            singletonComponent.shoppingListRepositoryProvider.get(),
            singletonComponent.searchRepositoryProvider.get(),
            singletonComponent.loggerProvider.get(),
            singletonComponent.presenterDependenciesProvider.get(),
        )
    }

    override fun setupViews() {
        with(binding) {
            setSupportActionBar(toolbarLayout.toolbar as Toolbar)

            searchAdapter = SearchProductsAdapter(
                imageLoader = imageLoader,
                listener = this@SearchProductsToAddShoppingListFragmentNew,
                imageSize = imageSize,
            )

            // itemAnimator is null, so list updates from submitList are not animated.
            rvSearchProducts.apply {
                setHasFixedSize(true)
                adapter = searchAdapter
                itemAnimator = null
                addOnScrollListener(RecyclerScrollListener(this))
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.toolbar_search, menu)
        // The search item is optional: if the menu has none, no listeners are set and nothing is
        // expanded.
        menu.findItem(R.id.search)?.let { item ->
            (item.actionView as SearchView).let {
                it.setOnQueryTextListener(this)
                it.isFocusable = true
                // Not iconified and with unlimited width, so the field opens across the whole
                // toolbar.
                it.isIconified = false
                it.queryHint = it.context.getString(R.string.search_hint)
                it.maxWidth = Int.MAX_VALUE
                it.findViewById<EditText>(androidx.appcompat.R.id.search_src_text).apply {
                    setHintTextColor(ContextCompat.getColor(it.context, R.color.colorSearchHint))
                }
                // Closing hides the list, empties the adapter and shows the placeholder; returning
                // true marks the close as handled by this listener.
                it.setOnCloseListener {
                    with(binding) {
                        rvSearchProducts.visibility = View.GONE
                        searchAdapter.submitList(emptyList())
                        llNoResultsPlaceholder.visibility = View.VISIBLE
                    }
                    hideKeyboard()
                    true
                }
            }
            item.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {

                // Collapsing the search item calls onBackPressed; returning true lets the collapse
                // proceed.
                override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                    onBackPressed()
                    return true
                }

                override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                    return true
                }
            })
            // Expanded right away so the search field is open as soon as the menu is created.
            item.expandActionView()
        }
    }

    /**
     * Each text change is passed to the presenter; returning true marks it handled.
     */
    override fun onQueryTextChange(s: String): Boolean {
        presenter.search(s)
        return true
    }

    /**
     * Same search as on change, plus closing the keyboard.
     */
    override fun onQueryTextSubmit(s: String): Boolean {
        presenter.search(s)
        hideKeyboard()
        return true
    }

    /**
     * Ignored while the presenter is busy. For a search result, the event carries the list size
     * before this add and the current query. For example, a list already holding 3 items reports
     * 3. For a suggestion, the event carries the suggestions list. launchIn returns at once, so
     * productsInList gains the id and the view refreshes before the repository answers; on error
     * the id is removed again.
     */
    fun addProduct(product: Product, type: ProductSourceType) {
        with(presenter) {
            val productId = product.id
            val productName = product.name
            if (isBusy()) return
            val event = when (type) {
                ProductSourceType.SEARCH -> ShoppingListAddProductsProductClickEvent(
                    shoppingListId,
                    shoppingListName,
                    productsInList.size,
                    productId,
                    productName,
                    ShoppingListAddProductsProductClickAction.ADD,
                    query,
                )
                ProductSourceType.SUGGESTIONS -> ShoppingListSuggestionAddProductsClickEvent(
                    shoppingListId,
                    shoppingListName,
                    productId,
                    productName,
                    suggestions,
                    ShoppingListSuggestionSource.SEARCH,
                    ShoppingListSuggestionAddProductsClickAction.ADD,
                )
            }
            // Tracked before the repository call starts, so an event is sent even if adding later
            // fails.
            dependencies.analytics.track(event)
            shoppingListRepository.addProduct(shoppingListId, productId)
                .catchErrors(dependencies.errorMapper) {
                    // Roll back the optimistic change
                    productsInList.remove(productId)
                    updateView()
                }
                .launchIn(scope)
            productsInList.add(productId)
            updateView()
        }
    }

    /**
     * Mirror of addProduct: the id is removed at once and added back if the repository call fails,
     * and the SEARCH event again reports the size before the change.
     */
    fun removeProduct(product: Product, type: ProductSourceType) {
        with(presenter) {
            val productId = product.id
            val productName = product.name
            if (isBusy()) return
            val event = when (type) {
                ProductSourceType.SEARCH -> ShoppingListAddProductsProductClickEvent(
                    shoppingListId,
                    shoppingListName,
                    productsInList.size,
                    productId,
                    productName,
                    ShoppingListAddProductsProductClickAction.REMOVE,
                    query,
                )
                ProductSourceType.SUGGESTIONS -> ShoppingListSuggestionAddProductsClickEvent(
                    shoppingListId,
                    shoppingListName,
                    productId,
                    productName,
                    suggestions,
                    ShoppingListSuggestionSource.SEARCH,
                    ShoppingListSuggestionAddProductsClickAction.REMOVE,
                )
            }
            dependencies.analytics.track(event)
            shoppingListRepository.removeProduct(shoppingListId, productId)
                .catchErrors(dependencies.errorMapper) {
                    // Roll back the optimistic change
                    productsInList.add(productId)
                    updateView()
                }
                .launchIn(scope)
            productsInList.remove(productId)
            updateView()
        }
    }

    /**
     * Clears the adapter, then defers to the base implementation for the rest of the empty state.
     */
    override fun showEmptyState() {
        io.sentry.config.a_2.C(binding.rvSearchProducts)
        searchAdapter.submitList(emptyList())

        io.sentry.config.a_2.C(binding.llNoResultsPlaceholder)

        super.showEmptyState()
    }
}
