/*
 * Shows product search results and lets the user refine them by query and category facet.
 * Arguments from the host build a presenter, which runs the searches; the SearchView in the
 * options menu sends typed text to it, and results come back through showItems into a child list
 * fragment. setupViews creates that list fragment and registers a renderer for each row type, and
 * taps on facets, products and top searches call back into the presenter. The presenter must exist
 * before the menu is created, because the menu pushes the initial query into it. The typed text is
 * saved with the instance state and sent to the presenter again whenever the view state is
 * restored.
 */
package es.bridavia.tienda.modules.section.search.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import analytics.CompositeAnalyticsTracker
import category.CategoryFilter
import com.bumptech.glide.h_2
import androidx.core.content.ContextCompat
import app.contracts.NavigationCategoryPickerContract
import di.PresenterFactory
import es.bridavia.tienda.R
import es.bridavia.tienda.analytics.common.EventProperties
import es.bridavia.tienda.common.base.PresenterDependencies
import es.bridavia.tienda.common.extensions.ViewExtensions
import es.bridavia.tienda.common.result.PendingJobs
import es.bridavia.tienda.common.view.recyclerview.renderers.ListHeaderRenderer
import es.bridavia.tienda.databinding.FragmentSearchBinding
import es.bridavia.tienda.modules.section.renderable.SearchProductOutOfStockRenderable
import es.bridavia.tienda.modules.section.renderable.SearchProductRenderable
import es.bridavia.tienda.modules.section.renderable.TrendingProductRenderable
import es.bridavia.tienda.modules.section.search.SearchProductListPresenter
import es.bridavia.tienda.modules.section.search.SearchSectionView
import es.bridavia.tienda.modules.sections.fragment.SectionGenericListFragment
import es.bridavia.tienda.modules.sections.renderers.CategoryFacetRenderer
import es.bridavia.tienda.modules.sections.renderers.FacetSelectorRenderer
import es.bridavia.tienda.modules.sections.renderers.SearchProductOutOfStockRenderer
import es.bridavia.tienda.modules.sections.renderers.SearchProductRenderer
import es.bridavia.tienda.modules.sections.renderers.SearchResultsQuantityHeaderRenderer
import es.bridavia.tienda.modules.sections.renderers.TopSearchRenderer
import es.bridavia.tienda.modules.sections.renderers.TrendingProductRenderer
import es.bridavia.tienda.repository.search.SearchRepository
import analytics.events.SingleValueEvent
import app.holder.TaggedHolder
import app.imageview.ImageLoader
import app.shoppinglist.search.ActionExpandListener
import app.module.DefaultCodecSupport
import rendering.RendererRegistry
import app.cart.model.BaseRenderable
import app.cart.model.CarouselDividerRenderable
import app.cart.model.CountRenderable
import app.cart.model.EmptyRenderable
import app.cart.model.ModelRenderable
import app.reporting.ErrorReporter2 as ErrorReporter
import results.ResultCallback
import scheduling.DelayedActions
import search.InjectedFragment
import app.session.model.ClickCallback
import cart2.TrackedCartItem
import widgets.SearchCloseListener

open class SearchProductListFragment :
    InjectedFragment<SearchProductListPresenter, SearchSectionView, FragmentSearchBinding>(),
    SearchSectionView, SearchView.OnQueryTextListener {

    /**
     * These lateinit fields must be set before use: reading one earlier throws. The first two are
     * needed by onAttachReady, and imageLoader and analytics are needed by setupViews.
     */
    lateinit var cartManagerProvider: TaggedHolder
    lateinit var factory: PresenterFactory
    lateinit var imageLoader: ImageLoader
    lateinit var analytics: CompositeAnalyticsTracker
    /**
     * Stays null until onCreateOptionsMenu runs, so every use below goes through a null-safe call.
     */
    private var searchView: SearchView? = null
    override val bindingInflater: Function3<LayoutInflater, ViewGroup?, Boolean, FragmentSearchBinding> =
        FragmentSearchBinding::inflate

    /**
     * The contract's result, a picked category, is passed to onFacetPicked.
     */
    val facetSelectorLauncher = h_2.J(this, NavigationCategoryPickerContract { category -> onFacetPicked(category) })

    /**
     * Builds the presenter from the fragment arguments. The query and campaign may be absent, but
     * the event properties may not: without them, the API 33 branch fails in requireNotNull and
     * the older branch fails in the non-null cast.
     */
    override fun onAttachReady() {
        requireArguments().run {
            val query = getString(SEARCH_QUERY)
            val eventProperties = if (Build.VERSION.SDK_INT >= 33) {
                requireNotNull(getSerializable(EVENT_PROPERTIES, EventProperties::class.java))
            } else {
                getSerializable(EVENT_PROPERTIES) as EventProperties
            }
            val campaign = getString(CAMPAIGN)

            val trackedCartItem = TrackedCartItem(
                eventProperties,
                getString(R.string.discover_search_view_title),
                getString(R.string.accessibility_discover_search_view_title),
                campaign
            )
            // A non-positive order id means no order is being edited
            val orderId = getInt(ARG_ORDER_ID).takeIf { it > 0 }
            // Example: an absent key reads as 0 and becomes null, while 42 stays 42; the holder
            // picks the cart for that value.
            val cartProvider = cartManagerProvider.selectCart(orderId)

            // The repository, error reporter and shared dependencies come from the parent
            // component's providers and are cast to the types the presenter expects.
            val component = factory.parent.component
            presenter = SearchProductListPresenter(
                initialQuery = query,
                cartManager = cartProvider,
                renderableFactory = trackedCartItem,
                searchRepository = component.searchRepositoryProvider.get() as SearchRepository,
                errorReporter = component.errorReporterProvider.get() as ErrorReporter,
                dependencies = component.presenterDependenciesProvider.get() as PresenterDependencies
            )
        }
    }

    override fun setupViews() {
        ViewExtensions.setupToolbarBack(this, binding.toolbar.toolbar, R.string.title_search)
        // This order id is passed through as read, so an absent key gives 0 and a missing
        // arguments bundle gives null. The padding dimension is in pixels and is truncated to an
        // int.
        val fragment = DefaultCodecSupport.createSectionFragment(
            deliveryId = arguments?.getInt(ARG_ORDER_ID),
            keepPositionInTheListMode = resources.getDimension(R.dimen.floating_button_sheet_padding).toInt()
        )

        val facetSelectorRenderer = FacetSelectorRenderer()
        // A tap on the facet selector is tracked with the current query. If the presenter still
        // has a view, the picker opens with the query and the selected facets, under the same 700
        // ms click guard as the cart button.
        facetSelectorRenderer.onFacetSelected = {
            (presenter as SearchProductListPresenter).run {
                dependencies.analytics.track(SingleValueEvent(currentQuery, 12))
                val sectionView = view as SearchSectionView?
                if (sectionView != null) {
                    val query = currentQuery
                    val selectedFacets = facets
                    val searchFragment = sectionView as SearchProductListFragment
                    val guard = searchFragment.clickGuard()
                    if (!guard.locked) {
                        guard.locked = true
                        searchFragment.facetSelectorLauncher.launch(Pair(query, selectedFacets), null)
                        DelayedActions.unlockAfter(guard, guard.pendingJobs as PendingJobs, 700L)
                    }
                }
            }
        }

        val facetRenderer = CategoryFacetRenderer()
        // A tap on a facet chip sets the filter back to the default and runs the current query
        // again.
        facetRenderer.onFacetClick = {
            (presenter as SearchProductListPresenter).apply {
                searchFilter = CategoryFilter.DEFAULT
                runSearch(currentQuery)
            }
        }

        val searchProductRenderer = SearchProductRenderer(imageLoader, analytics)
        searchProductRenderer.sectionFragment = fragment

        val searchProductOutOfStockRenderer = SearchProductOutOfStockRenderer()
        searchProductOutOfStockRenderer.sectionFragment = fragment

        val trendingProductRenderer = TrendingProductRenderer()
        trendingProductRenderer.sectionFragment = fragment

        val topSearchRenderer = TopSearchRenderer()
        // A top search tap puts its text into the search field through the presenter.
        topSearchRenderer.onItemClick = {
            (presenter as SearchProductListPresenter).setSearchViewQuery(it.toString())
        }

        // Each renderable class is paired with the renderer that draws its rows; the three product
        // renderers share the list fragment created above.
        val registry = RendererRegistry(14).apply {
            register(CountRenderable::class.java, SearchResultsQuantityHeaderRenderer())
            register(EmptyRenderable::class.java, facetSelectorRenderer)
            register(ModelRenderable::class.java, facetRenderer)
            register(SearchProductRenderable::class.java, searchProductRenderer)
            register(SearchProductOutOfStockRenderable::class.java, searchProductOutOfStockRenderer)
            register(TrendingProductRenderable::class.java, trendingProductRenderer)
            register(BaseRenderable::class.java, topSearchRenderer)
            register(CarouselDividerRenderable::class.java, ListHeaderRenderer())
        }
        fragment.messageSender = registry
        fragment.analyticsCallback = app.dispatch2.SwitchFunction(this, 15)

        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(
            R.id.flResultListContainer,
            fragment,
            "es.bridavia.tienda.modules.sections.fragment.SectionGenericListFragment"
        )
        transaction.commit()
        // At once, as the home does: a list restored with a recreated screen (it has no renderers) is replaced
        // before its view is made.
        childFragmentManager.executePendingTransactions()
    }

    /**
     * Inflates the menu and expands the search action at once, so the field is open as soon as the
     * screen appears.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search, menu)

        menu.findItem(R.id.action_search)?.run {
            searchView = actionView as SearchView
            expandActionView()
            setOnActionExpandListener(ActionExpandListener(this@SearchProductListFragment, 1))
        }
        searchView?.run {
            setOnQueryTextListener(this@SearchProductListFragment)
            // The field is iconified by default but opened right away, so it starts expanded and
            // focusable.
            setIconifiedByDefault(true)
            isFocusable = true
            isIconified = false
            queryHint = context.getString(R.string.toolbar_search_view_hint)
            // Removes the width cap so the field can span the whole toolbar.
            maxWidth = Int.MAX_VALUE
            findViewById<EditText>(R.id.search_src_text)
                ?.setHintTextColor(ContextCompat.getColor(context, R.color.smoked_40))
            setOnCloseListener(SearchCloseListener(this@SearchProductListFragment, 15))
        }
        // The initial query is pushed only after searchView is assigned, since setSearchQuery
        // writes into searchView and does nothing while it is null.
        val searchPresenter = presenter as SearchProductListPresenter
        searchPresenter.setSearchViewQuery(searchPresenter.initialQuery)
    }

    /**
     * With the minimum at 0, any text, including an empty field, reaches the presenter. True is
     * returned on both branches, so the SearchView does no handling of its own.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        return if (newText.orEmpty().length >= MIN_QUERY_LENGTH) {
            (presenter as SearchProductListPresenter).onQueryChanged(newText)
            true
        } else {
            (childFragmentManager.findFragmentByTag(
                "es.bridavia.tienda.modules.sections.fragment.SectionGenericListFragment"
            ) as SectionGenericListFragment?)?.setItems(emptyList())
            true
        }
    }

    /**
     * Returning false on a too-short query lets the SearchView perform its default submit action;
     * otherwise the keyboard is hidden after the search starts.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return if (query.orEmpty().length >= MIN_QUERY_LENGTH) {
            (presenter as SearchProductListPresenter).onQueryChanged(query)
            this.hideKeyboard()
            true
        } else {
            false
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores null when the menu was never created, which the restore below reads back as an
        // empty query.
        outState.putString("EXTRA_QUERY", searchView?.query?.toString())
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // On a first creation savedInstanceState is null, so an empty query goes to the presenter;
        // this runs on every view restore, not only after recreation.
        val query = savedInstanceState?.getString("EXTRA_QUERY", "") ?: ""
        (presenter as SearchProductListPresenter).onQueryChanged(query)
    }

    fun hideNoResults() {
        binding.llNoResultsPlaceholder.visibility = View.GONE
    }

    fun showResults() {
        binding.flResultListContainer.visibility = View.VISIBLE
    }

    companion object {
        private const val EVENT_PROPERTIES = "arg.EVENT_PROPERTIES"
        const val SEARCH_QUERY = "arg.SEARCH_QUERY"
        private const val CAMPAIGN = "arg.CAMPAIGN"
        private const val ARG_ORDER_ID = "arg.ORDER_ID"

        /**
         * Zero lets every length through both query checks.
         */
        const val MIN_QUERY_LENGTH = 0
    }

    /** A category picked in the facet selector: the results are searched again within it. */
    fun onFacetPicked(category: es.bridavia.tienda.model.category.Category) {
        (presenter as SearchProductListPresenter).apply {
            // Unlike a facet chip tap, which resets to the default filter, this narrows the search
            // to the picked category and reruns the current query.
            searchFilter = app.category.CategoryItem(category)
            runSearch(currentQuery)
        }
    }

    override fun showList() = showResults()

    /**
     * hideList only hides the no-results placeholder; the list container itself is hidden by
     * hideFiltersRecyclerView.
     */
    override fun hideList() = hideNoResults()

    /**
     * Null rows are dropped before the list gets them. Until setupViews has committed the list
     * fragment, the lookup finds nothing and the items are not shown.
     */
    override fun showItems(items: List<Any?>) {
        (childFragmentManager.findFragmentByTag(
            "es.bridavia.tienda.modules.sections.fragment.SectionGenericListFragment"
        ) as SectionGenericListFragment?)?.setItems(items.filterNotNull())
    }

    override fun hideFiltersRecyclerView() {
        binding.flResultListContainer.visibility = View.GONE
    }

    override fun showRecoverSearchLeftPanel() {
        binding.llNoResultsPlaceholder.visibility = View.VISIBLE
    }

    override fun setSearchQuery(query: String) {
        // Passing false fills the field without submitting, so only the text listener reacts to
        // the change.
        searchView?.setQuery(query, false)
    }
}
