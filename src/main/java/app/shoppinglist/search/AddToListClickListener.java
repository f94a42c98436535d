/*
 * Adds or removes a product in the shopping list when a search row is clicked. If the item is not
 * yet in the list it asks the shopping-list search fragment to add the product; otherwise it asks
 * the fragment to remove it, passing the item's position and a source tag. Kind 0 pairs a
 * SearchItem with a SuggestionViewHolder and tags the source SEARCH. Other kinds pair a
 * SuggestionItem with a ProductViewHolder and tag it SUGGESTIONS. The fragment always comes from
 * the holder.
 */
package app.shoppinglist.search;

import android.view.View;

import es.bridavia.tienda.model.product.Product;
import es.bridavia.tienda.modules.shoppinglist.ProductSourceType;
import es.bridavia.tienda.modules.shoppinglist.SearchItem;
import es.bridavia.tienda.modules.shoppinglist.ShoppingListItem;
import es.bridavia.tienda.modules.shoppinglist.SuggestionItem;
import es.bridavia.tienda.modules.shoppinglist.fragment.searchproducts.SearchProductsToAddShoppingListFragment;

public final class AddToListClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Declared as ShoppingListItem but cast to SearchItem or SuggestionItem by kind. A mismatched
     * item, holder and kind throws ClassCastException on the first click.
     */
    public final ShoppingListItem item;
    public final SearchItemViewHolder holder;
    public final Product product;

    public AddToListClickListener(ShoppingListItem item, SearchItemViewHolder holder,
                                  Product product, int kind) {
        this.kind = kind;
        this.item = item;
        this.holder = holder;
        this.product = product;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                SearchItem si = (SearchItem) item;
                SuggestionViewHolder holder = (SuggestionViewHolder) this.holder;
                // The in-list flag and position are read from the item at click time rather than
                // at construction, so later changes to the item are seen.
                boolean added = si.isInList;
                int pos = si.position;
                Product p = product;
                if (!added) {
                    // The holder's fragment field is typed SearchQueryListener. Both holder
                    // constructors fill it with a SearchProductsToAddShoppingListFragment, which
                    // is what makes the cast below succeed.
                    SearchQueryListener listener = holder.fragment;
                    ProductSourceType search = ProductSourceType.SEARCH;
                    ((SearchProductsToAddShoppingListFragment) listener).addProductToList(p, search, pos);
                } else {
                    if (added) {
                        SearchQueryListener listener = holder.fragment;
                        ProductSourceType search = ProductSourceType.SEARCH;
                        ((SearchProductsToAddShoppingListFragment) listener).removeProductFromList(p, search, pos);
                    } else {
                        io.sentry.util.k_2.b();
                        return;
                    }
                }
                return;
            }
            default: {
                // Mirrors the search branch, differing only in the item and holder types and the
                // SUGGESTIONS source tag passed to the fragment.
                SuggestionItem si = (SuggestionItem) item;
                ProductViewHolder holder = (ProductViewHolder) this.holder;
                boolean added = si.isInList;
                int pos = si.position;
                Product p = product;
                if (!added) {
                    SearchQueryListener listener = holder.fragment;
                    ProductSourceType sug = ProductSourceType.SUGGESTIONS;
                    ((SearchProductsToAddShoppingListFragment) listener).addProductToList(p, sug, pos);
                } else {
                    if (added) {
                        SearchQueryListener listener = holder.fragment;
                        ProductSourceType sug = ProductSourceType.SUGGESTIONS;
                        ((SearchProductsToAddShoppingListFragment) listener).removeProductFromList(p, sug, pos);
                    } else {
                        io.sentry.util.k_2.b();
                        return;
                    }
                }
                return;
            }
        }
    }
}
