/*
 * A search-result row for a shopping-list screen, holding a product, whether it is already in the
 * list, and its position. Equality and hashing use all three fields, so the same product at
 * another position, or with another in-list flag, is a different item.
 */
package es.bridavia.tienda.modules.shoppinglist;

import es.bridavia.tienda.model.product.Product;

import strings.StringBuilders;

public final class SearchItem extends ShoppingListItem {
    public final boolean isInList;
    public final Product product;
    public final int position;

    public SearchItem(Product product, boolean z, int i) {
        this.product = product;
        this.isInList = z;
        this.position = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchItem)) {
            return false;
        }
        SearchItem searchItem = (SearchItem) obj;
        return this.product.equals(searchItem.product) && this.isInList == searchItem.isInList && this.position == searchItem.position;
    }

    @Override
    public final int hashCode() {
        // Uses the Boolean hash values 1231 and 1237 and lets the int overflow wrap. For isInList
        // true and position 2 the result is product.hashCode()*961 + 38161 + 2.
        return (((this.product.hashCode() * 31) + (this.isInList ? 1231 : 1237)) * 31) + this.position;
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAndBuild(new StringBuilder("SearchItem(product=").append(this.product).append(", isInList=").append(this.isInList).append(", position="), this.position, ")");
    }
}
