/*
 * Holds one product row for the shopping-list search: its binding, an image loader, the fragment
 * that AddToListClickListener calls, and a price formatter. The formatter is built from the row's
 * own resources. The binding root goes to the base holder first, so itemView exists before the
 * formatter is created.
 */
package app.shoppinglist.search;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ProductSuggestionBinding;

import es.bridavia.tienda.modules.shoppinglist.fragment.searchproducts.SearchProductsToAddShoppingListFragment;

import pricing.ProductPriceFormatter;

import app.imageview.ImageLoader;

public final class ProductViewHolder extends SearchItemViewHolder {
    public final ProductSuggestionBinding binding;
    public final ImageLoader resourceHelper;
    public final SearchQueryListener fragment;
    public final ProductPriceFormatter priceFormatter;

    public ProductViewHolder(ProductSuggestionBinding binding,
                             ImageLoader resourceHelper,
                             SearchProductsToAddShoppingListFragment fragment) {
        super((ConstraintLayout) binding.root);
        // Both dependencies are null-checked up front, so a missing one fails at construction
        // rather than later.
        resourceHelper.getClass();
        fragment.getClass();
        this.binding = binding;
        this.resourceHelper = resourceHelper;
        this.fragment = fragment;
        View iv = itemView;
        // itemView is only set after super(...), which is why the formatter is built last, from
        // the row context's resources.
        Context ctx = iv.getContext();
        Resources r = ctx.getResources();
        r.getClass();
        this.priceFormatter = new ProductPriceFormatter(r);
    }
}
