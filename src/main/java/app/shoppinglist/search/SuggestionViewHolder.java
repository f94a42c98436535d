/*
 * Holds one suggestion row for the shopping-list product search. It keeps the row's binding, an
 * image loader, the search fragment, and two price formatters: one supplied by the caller and one
 * built from the row's own resources. The constructor null-checks the three reference arguments
 * and passes the binding root to the base holder before touching itemView.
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

public final class SuggestionViewHolder extends SearchItemViewHolder {
    public final ProductSuggestionBinding binding;
    public final ImageLoader resourceHelper;
    public final SearchQueryListener fragment;
    public final ProductPriceFormatter priceFormatter;
    /**
     * Built new for every holder, unlike priceFormatter, which the caller supplies and may hand to
     * several holders.
     */
    public final ProductPriceFormatter unitPriceFormatter;

    public SuggestionViewHolder(ProductSuggestionBinding binding,
                                ImageLoader resourceHelper,
                                SearchProductsToAddShoppingListFragment fragment,
                                ProductPriceFormatter priceFormatter) {
        super((ConstraintLayout) binding.root);
        resourceHelper.getClass();
        fragment.getClass();
        priceFormatter.getClass();
        this.binding = binding;
        this.resourceHelper = resourceHelper;
        this.fragment = fragment;
        this.priceFormatter = priceFormatter;
        // itemView is only set after super(...), so the resources for the second formatter are
        // read here rather than earlier.
        View iv = itemView;
        Context ctx = iv.getContext();
        Resources r = ctx.getResources();
        r.getClass();
        this.unitPriceFormatter = new ProductPriceFormatter(r);
    }
}
