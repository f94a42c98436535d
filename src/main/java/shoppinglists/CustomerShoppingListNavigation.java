/*
 * Value object for navigating to one customer shopping list by its id. Equality, hash code and
 * text all derive from that id alone, so two instances with the same id count as equal and behave
 * as the same key in hashed collections.
 */
package shoppinglists;

public final class CustomerShoppingListNavigation extends com.bumptech.glide.g_2 {

    public final String shoppingListId;

    /**
     * The id must not be null, because equals and hashCode call methods on it.
     */
    public CustomerShoppingListNavigation(String str) {
        this.shoppingListId = str;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only the id is compared, so an instance is equal to any other instance of this class
        // holding an equal string.
        return this == obj || ((obj instanceof CustomerShoppingListNavigation) && this.shoppingListId.equals(((CustomerShoppingListNavigation) obj).shoppingListId));
    }

    @Override
    public final int hashCode() {
        return this.shoppingListId.hashCode();
    }

    @Override
    public final String toString() {
        return androidx.privacysandbox.ads.adservices.java.internal.a_2.x("CustomerShoppingListNavigation(shoppingListId=",
                this.shoppingListId, ")");
    }
}
