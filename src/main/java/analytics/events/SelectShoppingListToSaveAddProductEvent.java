/*
 * Records which shopping list the user picked when saving a product, along with the list's name
 * and item count and whether the product was already in it.
 */
package analytics.events;

import java.util.Map;

import analytics.NamedProperties;
import kotlin.Pair;

public final class SelectShoppingListToSaveAddProductEvent extends NamedProperties {
    public final boolean isInList;
    public final String listId;
    public final String listName;
    public final int listItemCount;
    public final String productId;

    public SelectShoppingListToSaveAddProductEvent(String productId, String listId, String listName, int listItemCount, boolean isInList) {
        this.productId = productId;
        this.listId = listId;
        this.listName = listName;
        this.listItemCount = listItemCount;
        this.isInList = isInList;
    }

    @Override // analytics.NamedProperties
    public String name2() {
        return "select_shopping_list_to_save_add_product";
    }

    @Override // analytics.NamedProperties
    public Map<String, Object> properties() {
        // Five keys are sent in fixed order. The count and the flag are boxed, while null strings
        // are kept as null values rather than dropped.
        return kotlin.collections.MapsKt.mapOf(new Pair("product_id", this.productId), new Pair("list_id", this.listId), new Pair("list_name", this.listName), new Pair("list_item_count", Integer.valueOf(this.listItemCount)), new Pair("is_in_list", Boolean.valueOf(this.isInList)));
    }
}
