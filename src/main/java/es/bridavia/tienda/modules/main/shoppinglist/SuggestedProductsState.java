/*
 * View state holding the suggested products, compared and hashed by the list's contents.
 */
package es.bridavia.tienda.modules.main.shoppinglist;

import java.util.List;

public final class SuggestedProductsState implements ViewState {
    public final List<ProductSuggestion> products;

    /**
     * The raw list is stored as given; a null list makes equals and hashCode throw
     * NullPointerException.
     */
    public SuggestedProductsState(List list) {
        this.products = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuggestedProductsState)) {
            return false;
        }
        return products.equals(((SuggestedProductsState) obj).products);
    }

    @Override
    public final int hashCode() {
        return products.hashCode();
    }

    @Override
    public final String toString() {
        return "SuggestedProducts(products=" + this.products + ")";
    }
}
