/*
 * Immutable model for the header row of a shopping list detail: list name, product count and two
 * flags that control the action buttons. Equality covers all four fields, and the header delegate
 * relies on it to decide whether a rebound header changed.
 */
package app.swipe.action;

public final class ShoppingListDetailHeader {
    public final String shoppingListName;
    public final int productsQuantity;
    /**
     * When false, the header delegate leaves the add-all, search and options views without new
     * listeners and passes false for all three.
     */
    public final boolean showActions;
    /**
     * Only matters when showActions is also true; the delegate combines the two with AND for the
     * add-all view.
     */
    public final boolean showAddAllToCart;

    public ShoppingListDetailHeader(String shoppingListName, int productsQuantity, boolean showActions, boolean showAddAllToCart) {
        this.shoppingListName = shoppingListName;
        this.productsQuantity = productsQuantity;
        this.showActions = showActions;
        this.showAddAllToCart = showAddAllToCart;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShoppingListDetailHeader)) {
            return false;
        }
        ShoppingListDetailHeader shoppingListDetailHeader = (ShoppingListDetailHeader) obj;
        // A null shoppingListName throws NullPointerException here, because the receiver's name is
        // dereferenced before the other fields are compared.
        return this.shoppingListName.equals(shoppingListDetailHeader.shoppingListName) && this.productsQuantity == shoppingListDetailHeader.productsQuantity && this.showActions == shoppingListDetailHeader.showActions && this.showAddAllToCart == shoppingListDetailHeader.showAddAllToCart;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31, mapping booleans to 1231 and 1237 as
        // Boolean.hashCode does, so equal headers always hash alike.
        return (((((this.shoppingListName.hashCode() * 31) + this.productsQuantity) * 31) + (this.showActions ? 1231 : 1237)) * 31) + (this.showAddAllToCart ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "ShoppingListDetailHeader(shoppingListName=" + this.shoppingListName + ", productsQuantity=" + this.productsQuantity + ", showActions=" + this.showActions + ", showAddAllToCart=" + this.showAddAllToCart + ")";
    }
}
