/*
 * Takes a snapshot of both sides when a whole shopping list is added to the cart. For the list it
 * records the id, name, lines, units and unpublished products. For the cart it records the id,
 * version, lines and units at the time of the click.
 */
package analytics.events;

import java.util.Map;

import analytics.NamedProperties;
import kotlin.Pair;

public final class ShoppingListAddAllToCartClickEvent extends NamedProperties {
    public final String cartId;
    public final int cartVersion;
    public final int currentCartLines;
    public final int currentCartUnits;
    public final int listLines;
    public final String listId;
    public final String listName;
    public final int listUnits;
    public final int listUnpublishedProducts;

    /**
     * The six integers come first and the three strings last, so the argument order differs from
     * both the field order and the property order. Swapping two of the ints still compiles and
     * silently mislabels the values.
     */
    public ShoppingListAddAllToCartClickEvent(int cartVersion, int currentCartLines, int currentCartUnits, int listLines, int listUnits, int listUnpublishedProducts, String listId, String listName, String cartId) {
        this.listId = listId;
        this.listName = listName;
        this.cartId = cartId;
        this.cartVersion = cartVersion;
        this.currentCartLines = currentCartLines;
        this.currentCartUnits = currentCartUnits;
        this.listLines = listLines;
        this.listUnits = listUnits;
        this.listUnpublishedProducts = listUnpublishedProducts;
    }

    @Override // analytics.NamedProperties
    public String name2() {
        return "shopping_list_add_all_to_cart_click";
    }

    @Override // analytics.NamedProperties
    public Map<String, Object> properties() {
        // Properties list the ids and names first, then the cart counters, then the list counters.
        // The resulting map keeps that order.
        return kotlin.collections.MapsKt.mapOf(new Pair("list_id", this.listId), new Pair("list_name", this.listName), new Pair("cart_id", this.cartId), new Pair("cart_version", Integer.valueOf(this.cartVersion)), new Pair("current_cart_lines", Integer.valueOf(this.currentCartLines)), new Pair("current_cart_units", Integer.valueOf(this.currentCartUnits)), new Pair("list_lines", Integer.valueOf(this.listLines)), new Pair("list_units", Integer.valueOf(this.listUnits)), new Pair("list_unpublished_products", Integer.valueOf(this.listUnpublishedProducts)));
    }
}
