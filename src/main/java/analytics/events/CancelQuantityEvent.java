/*
 * Reports a cancelled quantity edit on a shopping-list product, with a fixed event name and a
 * property map holding the list, the product and the quantity given at construction.
 */
package analytics.events;

import analytics.NamedProperties;

import java.util.Map;

import kotlin.Pair;

public final class CancelQuantityEvent extends NamedProperties {
    public final String listId;
    public final String listName;
    public final String productId;
    public final String displayName;
    public final double quantity;

    public CancelQuantityEvent(String listId, String listName, String productId, String displayName, double quantity) {
        this.listId = listId;
        this.listName = listName;
        this.productId = productId;
        this.displayName = displayName;
        this.quantity = quantity;
    }

    @Override
    public String name() {
        return "cancel_shopping_list_product_edit_quantity_click";
    }

    @Override
    public Map properties() {
        // The quantity is boxed to Double so it can sit in the map beside the strings, giving five
        // keys in all.
        return kotlin.collections.MapsKt.mapOf(new Pair("product_id", productId), new Pair("display_name", displayName), new Pair("list_id", listId), new Pair("list_name", listName), new Pair("quantity", Double.valueOf(quantity)));
    }
}
