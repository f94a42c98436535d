/*
 * Turns a mixed list of items into rows. getItemViewType maps each item's class to one of three
 * types, onCreateViewHolder builds either a plain title view or an inflated product row wired
 * through a ProductSuggestionBinding, and onBindViewHolder fills the product row's views and
 * attaches the click listener. ListAdapter compares lists with ShoppingListDiffCallback, so rows
 * update when submitList receives a new list.
 */
package searchlist

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import app.imageview.ImageLoader
import app.shoppinglist.search.AddToListClickListener
import app.shoppinglist.search.PlainSearchViewHolder
import app.shoppinglist.search.ProductViewHolder
import app.shoppinglist.search.SearchItemViewHolder
import app.shoppinglist.search.SearchQueryListener
import app.shoppinglist.search.ShoppingListDiffCallback
import app.shoppinglist.search.SuggestionViewHolder
import app.ui.binding.ProductSuggestionBinding
import es.bridavia.tienda.R
import es.bridavia.tienda.model.product.Product
import es.bridavia.tienda.modules.shoppinglist.SearchItem
import es.bridavia.tienda.modules.shoppinglist.ShoppingListItem
import es.bridavia.tienda.modules.shoppinglist.SuggestionItem
import es.bridavia.tienda.modules.shoppinglist.fragment.searchproducts.SearchProductsToAddShoppingListFragment
import pricing.ProductPriceFormatter

/** The search-to-add screen under the name its adapter's listener has. */
typealias SearchProductsListener = SearchQueryListener

/**
 * The rows of the search-to-add screen: search results (SearchItem), the suggestions' title
 * (ProductHeader) and suggestions (SuggestionItem). Tapping a product row adds it to the list, or
 * removes it when it is already there.
 */
class SearchProductsAdapter(
    private val imageLoader: ImageLoader,
    private val listener: SearchProductsToAddShoppingListFragment,
    private val priceFormatter: ProductPriceFormatter,
) : ListAdapter<Any, SearchItemViewHolder>(ShoppingListDiffCallback) {

    /**
     * Any item that is neither a SearchItem nor a SuggestionItem counts as a header, so a new item
     * class placed in the list renders as the title row.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is SearchItem -> TYPE_SEARCH
        is SuggestionItem -> TYPE_SUGGESTION
        else -> TYPE_HEADER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchItemViewHolder {
        // The title row is a bare TextView with fixed text and none of the product views; binding
        // returns early for it.
        if (viewType == TYPE_HEADER) {
            val title = TextView(parent.context)
            title.setText(R.string.shopping_list_search_suggestions_title)
            return PlainSearchViewHolder(title)
        }
        val root = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_product_suggestion_black_alpha, parent, false) as ViewGroup
        val binding = ProductSuggestionBinding(
            root, root.findViewById(R.id.ivProduct), root.findViewById(R.id.ivIsInList), null,
            root.findViewById(R.id.priceGroup), root.findViewById(R.id.tvName), null,
            root.findViewById(R.id.tvPrice), root.findViewById(R.id.tvUnitPrice), 1,
        )
        // Search results get a SuggestionViewHolder, which also takes the price formatter, and
        // suggestion rows get a ProductViewHolder; the pairing follows the type constants.
        return if (viewType == TYPE_SEARCH) {
            SuggestionViewHolder(binding, imageLoader, listener, priceFormatter)
        } else {
            ProductViewHolder(binding, imageLoader, listener)
        }
    }

    override fun onBindViewHolder(holder: SearchItemViewHolder, position: Int) {
        val item = getItem(position)
        val product: Product
        val isInList: Boolean
        // Any other item returns here before any view is touched, which leaves the header row as
        // it was created.
        when (item) {
            is SearchItem -> { product = item.product; isInList = item.isInList }
            is SuggestionItem -> { product = item.product; isInList = item.isInList }
            else -> return
        }
        val row = holder.itemView
        // Each view is looked up by id with a safe call, so a row that lacks one of these views
        // skips that view instead of crashing.
        row.findViewById<TextView>(R.id.tvName)?.text = product.name
        row.findViewById<TextView>(R.id.tvPrice)?.text =
            priceFormatter.formatSpannablePrice(product, 15, 18)
        row.findViewById<TextView>(R.id.tvUnitPrice)?.text = priceFormatter.formatUnitPrice(product)
        // The thumbnail is requested again on every bind, using the row's context.
        row.findViewById<ImageView>(R.id.ivProduct)?.let { imageLoader.load(row.context).load(product.thumbnail).into(it) }
        // The tick shows the products already in the list.
        row.findViewById<ImageView>(R.id.ivIsInList)?.isSelected = isInList
        // A product not yet in the list shows its tick at 30% opacity; a product already in the
        // list shows it fully opaque.
        row.findViewById<ImageView>(R.id.ivIsInList)?.alpha = if (isInList) 1f else 0.3f
        // Only a SearchItem or a SuggestionItem reaches this point, and each is cast to
        // ShoppingListItem; the last argument is 0 for a search result and 1 for a suggestion.
        // Every bind sets a new listener, so a recycled row never keeps the previous product.
        row.setOnClickListener(
            AddToListClickListener(item as ShoppingListItem, holder, product, if (item is SearchItem) 0 else 1),
        )
    }

    private companion object {
        /**
         * getItemViewType and onCreateViewHolder agree on row kinds only through these three
         * values.
         */
        const val TYPE_SEARCH = 0
        const val TYPE_SUGGESTION = 1
        const val TYPE_HEADER = 2
    }
}
