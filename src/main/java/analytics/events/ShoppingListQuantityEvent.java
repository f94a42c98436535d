/*
 * Reports quantity changes on a shopping-list product: type 0 confirms an edit, 1 is a decrease
 * and any other value an increment. Each carries the same six properties (the product, the list,
 * and the quantity before and after), so name() is the only thing that tells them apart.
 */
package analytics.events;

import analytics.NamedProperties;

import java.util.Map;

import kotlin.Pair;

public final class ShoppingListQuantityEvent extends NamedProperties {
    // 0: confirm edit, 1: decrease, 2: increment
    public final int type;
    public final String listId;
    public final String listName;
    public final String productId;
    public final String displayName;
    public final double previousQuantity;
    public final double newQuantity;

    public ShoppingListQuantityEvent(String listId, String listName, String productId, String displayName, double previousQuantity, double newQuantity, int type) {
        this.type = type;
        this.listId = listId;
        this.listName = listName;
        this.productId = productId;
        this.displayName = displayName;
        this.previousQuantity = previousQuantity;
        this.newQuantity = newQuantity;
    }

    @Override
    public String name() {
        switch (this.type) {
            case 0:
                return "confirm_shopping_list_product_edit_quantity_click";
            case 1:
                return "shopping_list_product_decrease_quantity_click";
            default:
                return "shopping_list_product_increment_quantity_click";
        }
    }

    @Override
    public Map properties() {
        // mapOf keeps insertion order, so the confirm map lists product and list first, while the
        // decrease and increment maps lead with the two quantities.
        switch (this.type) {
            case 0:
                // Both quantities are boxed as Double; for example, a change from 2 to 3 reports
                // previous_quantity 2.0 and new_quantity 3.0.
                return kotlin.collections.MapsKt.mapOf(new Pair("product_id", productId), new Pair("display_name", displayName), new Pair("list_id", listId), new Pair("list_name", listName), new Pair("previous_quantity", Double.valueOf(previousQuantity)), new Pair("new_quantity", Double.valueOf(newQuantity)));
            case 1:
                return kotlin.collections.MapsKt.mapOf(new Pair("previous_quantity", Double.valueOf(previousQuantity)), new Pair("new_quantity", Double.valueOf(newQuantity)), new Pair("product_id", productId), new Pair("display_name", displayName), new Pair("list_id", listId), new Pair("list_name", listName));
            default:
                return kotlin.collections.MapsKt.mapOf(new Pair("previous_quantity", Double.valueOf(previousQuantity)), new Pair("new_quantity", Double.valueOf(newQuantity)), new Pair("product_id", productId), new Pair("display_name", displayName), new Pair("list_id", listId), new Pair("list_name", listName));
        }
    }
}
