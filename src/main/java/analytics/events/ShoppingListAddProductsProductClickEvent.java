/*
 * Records a product click while adding products to a shopping list. It sends the list details, the
 * product, the search query and the action taken.
 */
package analytics.events;

import es.bridavia.tienda.analytics.events.click.ShoppingListAddProductsProductClickAction;

import java.util.Map;

import analytics.NamedProperties;
import chat.ChatIntents;
import kotlin.Pair;

public final class ShoppingListAddProductsProductClickEvent extends NamedProperties {
    public final ShoppingListAddProductsProductClickAction action;
    public final String displayName;
    public final String listId;
    public final String listName;
    public final int productsCount;
    public final String productId;
    public final String query;

    /**
     * The action must not be null, because properties reads its value and would throw.
     */
    public ShoppingListAddProductsProductClickEvent(String listId, String listName, int productsCount, String productId, String displayName, ShoppingListAddProductsProductClickAction shoppingListAddProductsProductClickAction, String query) {
        this.listId = listId;
        this.listName = listName;
        this.productsCount = productsCount;
        this.productId = productId;
        this.displayName = displayName;
        this.action = shoppingListAddProductsProductClickAction;
        this.query = query;
    }

    @Override // analytics.NamedProperties
    public String name2() {
        return "shopping_list_add_products_product_click";
    }

    @Override // analytics.NamedProperties
    public Map<String, Object> properties() {
        // Seven keys are built, with the action converted to its value, and the result is passed
        // through ChatIntents.l.
        return ChatIntents.l(kotlin.collections.MapsKt.mapOf(new Pair("list_id", this.listId), new Pair("list_name", this.listName), new Pair("products_count", Integer.valueOf(this.productsCount)), new Pair("product_id", this.productId), new Pair("display_name", this.displayName), new Pair("action", this.action.getValue()), new Pair("query", this.query)));
    }
}
