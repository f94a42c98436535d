/*
 * A suggested-product row with the same fields and rules as SearchItem, but a separate type.
 * equals checks for SuggestionItem, so it never equals a SearchItem even when product, flag and
 * position all match. Two suggestions are equal only when all three fields match.
 */
package es.bridavia.tienda.modules.shoppinglist;

import es.bridavia.tienda.model.product.Product;

import strings.StringBuilders;

public final class SuggestionItem extends ShoppingListItem {
    public final boolean isInList;
    public final Product product;
    public final int position;

    public SuggestionItem(Product product, boolean z, int i) {
        this.product = product;
        this.isInList = z;
        this.position = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuggestionItem)) {
            return false;
        }
        SuggestionItem suggestionItem = (SuggestionItem) obj;
        return this.product.equals(suggestionItem.product) && this.isInList == suggestionItem.isInList && this.position == suggestionItem.position;
    }

    @Override
    public final int hashCode() {
        // Same formula as SearchItem. For example, isInList false and position 0 give
        // product.hashCode()*961 + 38347, and int overflow wraps.
        return (((this.product.hashCode() * 31) + (this.isInList ? 1231 : 1237)) * 31) + this.position;
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAndBuild(new StringBuilder("SuggestionItem(product=").append(this.product).append(", isInList=").append(this.isInList).append(", position="), this.position, ")");
    }
}
