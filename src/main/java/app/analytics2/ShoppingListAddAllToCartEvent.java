/*
 * Builds the shopping_list_add_all_to_cart_completed event, recorded after every line of a
 * shopping list is added to the cart. It reports the list, the cart's line and unit counts before
 * and after, unpublished and quantity-limited lines, and the cart id and version. All values are
 * fixed at construction and copied into a ten-entry map.
 */
package app.analytics2;

import analytics.NamedProperties;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ShoppingListAddAllToCartEvent extends NamedProperties {
    public final String cartId;
    public final int limitedQuantityLines;
    public final String listId;
    public final String listName;
    public final int newCartLines;
    public final int newCartUnits;
    public final int newCartUnpublishedLines;
    public final int newCartVersion;
    public final int originalCartLines;
    public final int originalCartUnits;

    /**
     * Eight int parameters sit next to each other, so a swapped argument still compiles. Callers
     * must follow this order: original lines, original units, new lines, new units, unpublished
     * lines, limited lines. listId, listName and cartId must be non-null or the constructor throws
     * NullPointerException.
     */
    public ShoppingListAddAllToCartEvent(String listId, String listName, int originalCartLines, int originalCartUnits, int newCartLines, int newCartUnits, int newCartUnpublishedLines, int limitedQuantityLines, String cartId, int newCartVersion) {
        Intrinsics.checkNotNullParameter(listId, "listId");
        Intrinsics.checkNotNullParameter(listName, "listName");
        Intrinsics.checkNotNullParameter(cartId, "cartId");
        this.listId = listId;
        this.listName = listName;
        this.originalCartLines = originalCartLines;
        this.originalCartUnits = originalCartUnits;
        this.newCartLines = newCartLines;
        this.newCartUnits = newCartUnits;
        this.newCartUnpublishedLines = newCartUnpublishedLines;
        this.limitedQuantityLines = limitedQuantityLines;
        this.cartId = cartId;
        this.newCartVersion = newCartVersion;
    }

    @Override
    public String name() {
        return "shopping_list_add_all_to_cart_completed";
    }

    @Override
    public Map properties() {
        // The map has no null filtering. The three strings are checked in the constructor and the
        // ints are boxed, so all ten keys are always present. For example, adding 3 lines of 5
        // units to a cart of 2 lines and 4 units gives original_cart_lines=2,
        // original_cart_units=4, new_cart_lines=5 and new_cart_units=9.
        return kotlin.collections.MapsKt.mapOf(new Pair<>("list_id", this.listId), new Pair<>("list_name", this.listName), new Pair<>("original_cart_lines", Integer.valueOf(this.originalCartLines)), new Pair<>("original_cart_units", Integer.valueOf(this.originalCartUnits)), new Pair<>("new_cart_lines", Integer.valueOf(this.newCartLines)), new Pair<>("new_cart_units", Integer.valueOf(this.newCartUnits)), new Pair<>("new_cart_unpublished_lines", Integer.valueOf(this.newCartUnpublishedLines)), new Pair<>("limited_quantity_lines", Integer.valueOf(this.limitedQuantityLines)), new Pair<>("cart_id", this.cartId), new Pair<>("new_cart_version", Integer.valueOf(this.newCartVersion)));
    }
}
