/*
 * A fragment that lets the user search products and add them to, or remove them from, one shopping
 * list. onAttachReady builds the presenter from the fragment arguments, setupViews builds the
 * result list, and the options menu installs an expanded search field whose text goes to the
 * presenter. addProductToList and removeProductFromList each track an analytics event, notify the
 * presenter, start the repository call in the presenter scope and update the selection locally,
 * then re-render. The presenter is used by every callback, so onAttachReady has to run first, and
 * searchAdapter exists only once setupViews has run.
 */
package es.bridavia.tienda.modules.shoppinglist.fragment.searchproducts

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.d0_2
import analytics.events.ShoppingListAddProductsProductClickEvent
import analytics.events.SuggestionClickEvent
import callbacks.TaggedDelegate
import di.SearchProductsPresenterFactory
import app.callbacks.TaskDispatcher
import es.bridavia.tienda.R
import es.bridavia.tienda.analytics.events.click.ShoppingListAddProductsProductClickAction
import es.bridavia.tienda.analytics.events.click.ShoppingListSuggestionAddProductsClickAction
import es.bridavia.tienda.analytics.events.click.ShoppingListSuggestionSource
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.common.extensions.catchErrors
import es.bridavia.tienda.common.extensions.setupToolbarBack
import es.bridavia.tienda.databinding.FragmentSearchProductsToAddShoppinglistBinding
import es.bridavia.tienda.manager.cart.CartDependencies
import es.bridavia.tienda.model.product.Product
import es.bridavia.tienda.modules.shoppinglist.ProductSourceType
import es.bridavia.tienda.modules.shoppinglist.SearchProductsToAddShoppingListPresenter
import es.bridavia.tienda.modules.shoppinglist.SearchShoppingListErrorHandler
import es.bridavia.tienda.modules.shoppinglist.ShoppingListSearchView
import es.bridavia.tienda.repository.search.SearchRepository
import es.bridavia.tienda.repository.shoppinglist.ShoppingListRepository
import pricing.ProductPriceFormatter
import app.imageview.ImageLoader
import java.util.ArrayList
import kotlinx.coroutines.flow.launchIn
import app.reporting.ErrorReporter2 as ErrorReporter
import app.shoppinglist.search.ActionExpandListener
import searchlist.SearchProductsAdapter
import searchlist.SearchProductsListener
import app.shoppinglist.search.ShoppingListSearchFragmentBase

public class SearchProductsToAddShoppingListFragment : ShoppingListSearchFragmentBase<SearchProductsToAddShoppingListPresenter, ShoppingListSearchView, FragmentSearchProductsToAddShoppinglistBinding>(), ShoppingListSearchView, SearchView.OnQueryTextListener, SearchProductsListener {
    /**
     * Must be injected before onAttachReady reads its component, or access throws
     * UninitializedPropertyAccessException.
     */
    public lateinit var factory: SearchProductsPresenterFactory

    public lateinit var imageLoader: ImageLoader

    /**
     * Assigned in setupViews, so showReloadView called before then throws.
     */
    public lateinit var searchAdapter: SearchProductsAdapter

    companion object {
        public const val NO_ID: Int = 0
    }

    /**
     * Read only in setupViews, where its value is cast to ProductPriceFormatter; a value of
     * another type throws ClassCastException there.
     */
    public val searchConfigLazy: Lazy<Any?> = lazy(TaskDispatcher(this, 23))

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSearchProductsToAddShoppinglistBinding = FragmentSearchProductsToAddShoppinglistBinding::inflate

    /**
     * Returns the same inflate function reference that the overriding property holds.
     */
    public fun bindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentSearchProductsToAddShoppinglistBinding {
        return bindingInflater
    }

    /**
     * Hides the result list and the no-results placeholder and empties the adapter before the base
     * view runs, so no stale results remain behind the reload view.
     */
    public override fun showReloadView() {
        binding.rvSearchProducts.visibility = View.GONE
        searchAdapter.submitList(emptyList())
        binding.llNoResultsPlaceholder.visibility = View.GONE
        super<ShoppingListSearchFragmentBase>.showReloadView()
    }

    public override fun onAttachReady() {
        // requireArguments throws if the fragment has no bundle, and each requireNotNull below
        // throws IllegalArgumentException when its key is missing.
        val bundle = requireArguments()
        val shoppingListId: String = requireNotNull(bundle.getString("shopping_list_id"))
        val shoppingListName: String = requireNotNull(bundle.getString("shopping_list_name"))
        val productsInShoppingList: ArrayList<String> = requireNotNull(bundle.getStringArrayList("products_in_list"))
        val component = factory.fragmentComponent.singletonComponent
        // Each provider result is cast to the type the constructor expects, so a mismatched
        // binding fails here with ClassCastException.
        presenter = SearchProductsToAddShoppingListPresenter(shoppingListId, shoppingListName, productsInShoppingList, component.cartManagerProvider.get() as CartDependencies, component.shoppingListRepositoryProvider.get() as ShoppingListRepository, component.searchRepositoryProvider.get() as SearchRepository, component.errorReporterProvider.get() as ErrorReporter, component.presenterDependenciesProvider.get() as PresenterDependencies)
    }

    public override fun setupViews() {
        es.bridavia.tienda.common.extensions.ViewExtensions.setupToolbarBack(this, binding.layoutToolbar.root, null)
        searchAdapter = SearchProductsAdapter(imageLoader, this, searchConfigLazy.value as ProductPriceFormatter)
        val recyclerView: RecyclerView = binding.rvSearchProducts
        recyclerView.setHasFixedSize(true)
        recyclerView.setAdapter(searchAdapter)
        // With no item animator, the updates that renderProducts causes after each toggle are
        // applied without animation.
        recyclerView.setItemAnimator(null)
        recyclerView.addOnScrollListener(d0_2(recyclerView, 1))
    }

    public override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search, menu)
        val searchItem: MenuItem? = menu.findItem(R.id.action_search)
        if (searchItem != null) {
            // The action view is cast without a check, so a missing or different view throws.
            val searchView: SearchView = searchItem.getActionView() as SearchView
            searchView.setOnQueryTextListener(this)
            searchView.setFocusable(true)
            // Together with expandActionView below, this opens the search field as soon as the
            // menu is built.
            searchView.setIconified(false)
            searchView.setQueryHint(searchView.getContext().getString(R.string.toolbar_search_view_hint))
            // Integer.MAX_VALUE lets the field take the full toolbar width.
            searchView.setMaxWidth(Integer.MAX_VALUE)
            // The non-null assertion throws if the layout has no search_src_text view.
            searchView.findViewById<EditText>(R.id.search_src_text)!!.setHintTextColor(ContextCompat.getColor(searchView.getContext(), R.color.smoked_40))
            searchView.setOnCloseListener(TaggedDelegate(this, 8))
            searchItem.setOnActionExpandListener(ActionExpandListener(this, 0))
            searchItem.expandActionView()
        }
    }

    public override fun onQueryTextChange(newText: String): Boolean {
        // Every edit passes the whole current text to the presenter; returning true marks the
        // event as handled.
        presenter.onQueryChanged(newText)
        return true
    }

    public override fun onQueryTextSubmit(query: String): Boolean {
        // Submitting sends the same query again and then hides the keyboard.
        presenter.onQueryChanged(query)
        this.hideKeyboard()
        return true
    }

    public fun addProductToList(product: Product, productSourceType: ProductSourceType, position: Int) {
        val productId: String = product.id
        val productName: String = product.name
        val dependencies: PresenterDependencies = presenter.dependencies
        // When offline, the method returns before tracking, so nothing is recorded or changed.
        if (presenter.showNoConnectionIfOffline()) {
            return
        }
        // The tracked event depends on where the product was shown
        dependencies.analyticsTracker.track(when (productSourceType.ordinal) {
            // The selected count is read before the id is added below, so with two products
            // already selected the event reports 2.
            0 -> ShoppingListAddProductsProductClickEvent(presenter.shoppingListId, presenter.shoppingListName, presenter.selectedProductIds.size, productId, productName, ShoppingListAddProductsProductClickAction.ADD, presenter.currentQuery)
            1 -> SuggestionClickEvent(presenter.shoppingListId, presenter.shoppingListName, productId, productName, presenter.suggestions, ShoppingListSuggestionSource.SEARCH, ShoppingListSuggestionAddProductsClickAction.ADD)
            else -> throw NoWhenBranchMatchedException()
        })
        presenter.onProductSelected(productId, position, productSourceType)
        // launchIn starts the flow and returns at once, so the local update below does not wait
        // for the server; failures go to the error handler, which gets the product id.
        presenter.shoppingListRepository.addProductToShoppingList(presenter.shoppingListId, productId).catchErrors(dependencies.errorMapper, SearchShoppingListErrorHandler(presenter, productId, 0)).launchIn(presenter.scope)
        // The selection changes right away and renderProducts redraws from it.
        presenter.selectedProductIds.add(productId)
        presenter.renderProducts()
        // A detached presenter has no view, so no announcement is made; the attached view is cast
        // to this fragment type.
        val attachedView = presenter.view as ShoppingListSearchView?
        if (attachedView != null) {
            val fragment = attachedView as SearchProductsToAddShoppingListFragment
            fragment.binding.rvSearchProducts.announceForAccessibility(fragment.getString(R.string.accessibility_product_added_to_list_confirmation))
        }
    }

    public fun removeProductFromList(product: Product, productSourceType: ProductSourceType, position: Int) {
        val productId: String = product.id
        val productName: String = product.name
        val dependencies: PresenterDependencies = presenter.dependencies
        if (presenter.showNoConnectionIfOffline()) {
            return
        }
        // The tracked event depends on where the product was shown
        dependencies.analyticsTracker.track(when (productSourceType.ordinal) {
            // As when adding, the count is read before the id is removed, so with three selected
            // the event reports 3.
            0 -> ShoppingListAddProductsProductClickEvent(presenter.shoppingListId, presenter.shoppingListName, presenter.selectedProductIds.size, productId, productName, ShoppingListAddProductsProductClickAction.REMOVE, presenter.currentQuery)
            1 -> SuggestionClickEvent(presenter.shoppingListId, presenter.shoppingListName, productId, productName, presenter.suggestions, ShoppingListSuggestionSource.SEARCH, ShoppingListSuggestionAddProductsClickAction.REMOVE)
            else -> throw NoWhenBranchMatchedException()
        })
        presenter.onProductSelected(productId, position, productSourceType)
        // Same flow pattern as adding, with 1 instead of 0 passed to the error handler.
        presenter.shoppingListRepository.removeProductFromShoppingList(presenter.shoppingListId, productId).catchErrors(dependencies.errorMapper, SearchShoppingListErrorHandler(presenter, productId, 1)).launchIn(presenter.scope)
        presenter.selectedProductIds.remove(productId)
        presenter.renderProducts()
        // Screen-reader users hear a removal confirmation only while a view is attached.
        val attachedView = presenter.view as ShoppingListSearchView?
        if (attachedView != null) {
            val fragment = attachedView as SearchProductsToAddShoppingListFragment
            fragment.binding.rvSearchProducts.announceForAccessibility(fragment.getString(R.string.accessibility_product_removed_from_list_confirmation))
        }
    }
}
