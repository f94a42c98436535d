/*
 * Shows the suggestions panel and switches it between loading, hidden and product-list states on
 * one RecyclerView. The init blocks and the binding initializer run in declaration order: the
 * image loader is injected first, then the layout is inflated, then the list decoration and the
 * refresh click are set up. setAdapter must be called before setState, because suggestionsAdapter
 * throws when no adapter has been set. setState sets the visibility of the whole view, the list,
 * the refresh text and the empty text on every call. The refresh text forwards clicks to
 * refreshList, a callback the owner replaces, which does nothing by default.
 */
package es.bridavia.tienda.modules.shoppinglist.suggestions

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import dagger.hilt.internal.GeneratedComponentManager
import databinding.ViewShoppinglistSuggestionsBinding
import ui.decoration.DividerDecoration
import es.bridavia.tienda.R
import es.bridavia.tienda.analytics.events.click.SuggestionReloadClickSource
import es.bridavia.tienda.modules.main.shoppinglist.HiddenState
import es.bridavia.tienda.modules.main.shoppinglist.LoadingState
import es.bridavia.tienda.modules.main.shoppinglist.SuggestedProductsState
import es.bridavia.tienda.modules.main.shoppinglist.ViewState
import graph.ViewComponentImpl
import app.imageview.ImageLoader
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.shoppinglist.SuggestionsLoading
import suggestions.ChangePaymentMethodRepositoryImpl
import suggestions.SuggestionsAdapter

class ShoppingListSuggestionsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0), GeneratedComponentManager<Any> {
    private var componentManager: ViewComponentManager? = null

    /**
     * Whether or not this view has been injected by hilt.
     */
    private var injected = false
    /**
     * Assigned only outside edit mode, so reading it in a layout preview throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imageLoader: ImageLoader

    init {

        // The flag keeps injection from running a second time.
        if (!isInEditMode && !injected) {
            injected = true
            // Obtain a reference to the generated singleton entry point implementation
            imageLoader = ((generatedComponent() as ChangePaymentMethodRepositoryImpl) as ViewComponentImpl)
                .component.imageLoaderProvider.get()
        }
    }

    /**
     * Passing this as the parent attaches the inflated layout to this view, and the initializer
     * runs after the first init block because Kotlin runs initializers in source order.
     */
    private val binding = ViewShoppinglistSuggestionsBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Default is a no-op, so clicks do nothing until the owner assigns a handler.
     */
    var refreshList: (SuggestionReloadClickSource) -> Unit = {}
    private var suggestionsAdapterOrNull: SuggestionsAdapter? = null
    /**
     * checkNotNull throws IllegalStateException with this message if setAdapter has not been
     * called yet.
     */
    val suggestionsAdapter: SuggestionsAdapter
        get() = checkNotNull(suggestionsAdapterOrNull) { "must be set before accessing" }

    init {
        // Lets the RecyclerView's size follow its content, which changes between one loading item
        // and a product list.
        binding.rvSuggestions.setHasFixedSize(false)
        binding.rvSuggestions.addItemDecoration(
            DividerDecoration(
                R.drawable.divider_default_whitecream,
                false,
                R.dimen.divider_shoppinglist_suggestion_item_paddingLeft,
                null,
            )
        )
        // Refresh clicks always report the RECOMMENDED source.
        binding.tvRefresh.setOnClickListener { refreshList(SuggestionReloadClickSource.RECOMMENDED) }
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            componentManager = ViewComponentManager(this, false)
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Keeps the adapter in a field for setState and also attaches it to the list.
     */
    fun setAdapter(adapter: SuggestionsAdapter) {
        suggestionsAdapterOrNull = adapter
        binding.rvSuggestions.adapter = adapter
    }

    /**
     * Each branch sets all four visibilities so that nothing from the previous state stays
     * visible.
     */
    fun setState(state: ViewState) {
        when (state) {
            is LoadingState -> {
                this.visibility = View.VISIBLE

                // Submits a single placeholder item that carries numItems, not one item per row.
                suggestionsAdapter.submitList(listOf(SuggestionsLoading(state.numItems)))
                binding.rvSuggestions.visibility = View.VISIBLE
                // INVISIBLE keeps the refresh text's space reserved while loading, unlike GONE.
                binding.tvRefresh.visibility = View.INVISIBLE
                binding.tvEmpty.visibility = View.GONE
            }

            HiddenState -> {
                // Hides the whole panel and empties the list, so old items are not shown when the
                // panel becomes visible again.
                this.visibility = View.GONE

                suggestionsAdapter.submitList(emptyList<Any>())
                binding.rvSuggestions.visibility = View.INVISIBLE
                binding.tvRefresh.visibility = View.GONE
                binding.tvEmpty.visibility = View.GONE
            }

            is SuggestedProductsState -> {
                this.visibility = View.VISIBLE

                val suggestedProducts = state.products
                suggestionsAdapter.submitList(suggestedProducts)
                binding.rvSuggestions.visibility = View.VISIBLE
                // For example, an empty product list hides the refresh text and shows the empty
                // text, while three products show refresh and hide the empty text.
                binding.tvRefresh.isVisible = suggestedProducts.isNotEmpty()
                binding.tvEmpty.isVisible = suggestedProducts.isEmpty()
            }
        }
    }
}
