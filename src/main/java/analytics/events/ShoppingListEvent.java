/*
 * Handles five shopping-list button events and one address-saved event in a single class. The
 * first constructor takes the kind and stores a list name in payload. The second fixes kind 5 and
 * stores a flow type there, reusing listId as the flow id and productsCount as the address id.
 * properties casts payload according to kind, so each kind must come from the matching
 * constructor.
 */
package analytics.events;

import java.util.Map;

import analytics.NamedProperties;
import chat.ChatIntents;
import app.analytics2.FlowType;
import kotlin.Pair;

public final class ShoppingListEvent extends NamedProperties {
    public final String listId;
    /**
     * Holds a String for kinds 0 to 4 and a FlowType for the address event.
     */
    public final Object payload;
    public final int productsCount;
    public final int kind;

    public ShoppingListEvent(String listId, String listName, int productsCount, int kind) {
        this.kind = kind;
        this.listId = listId;
        this.payload = listName;
        this.productsCount = productsCount;
    }

    public ShoppingListEvent(String flowId, int addressId, FlowType flowType) {
        // Kind 5 reaches the default branch of both switches, and that branch reads payload as a
        // FlowType.
        this.kind = 5;
        this.listId = flowId;
        this.productsCount = addressId;
        this.payload = flowType;
    }

    @Override // analytics.NamedProperties
    public String name2() {
        switch (this.kind) {
            case 0:
                return "cancel_delete_shopping_list_button_click";
            case 1:
                return "confirm_delete_shopping_list_button_click";
            case 2:
                return "delete_shopping_list_button_click";
            case 3:
                return "more_actions_shopping_list_button_click";
            case 4:
                return "shopping_list_add_products_button_click";
            default:
                return "address_saved";
        }
    }

    @Override // analytics.NamedProperties
    public Map<String, Object> properties() {
        // Kinds 0 to 4 send the same three keys and differ only in name. The default branch casts
        // payload to FlowType, so an event built by the first constructor with kind 5 or more
        // throws a ClassCastException here.
        switch (this.kind) {
            case 0:
                return kotlin.collections.MapsKt.mapOf(new Pair("list_id", this.listId), new Pair("list_name", (String) this.payload), new Pair("products_count", Integer.valueOf(this.productsCount)));
            case 1:
                return kotlin.collections.MapsKt.mapOf(new Pair("list_id", this.listId), new Pair("list_name", (String) this.payload), new Pair("products_count", Integer.valueOf(this.productsCount)));
            case 2:
                return kotlin.collections.MapsKt.mapOf(new Pair("list_id", this.listId), new Pair("list_name", (String) this.payload), new Pair("products_count", Integer.valueOf(this.productsCount)));
            case 3:
                return kotlin.collections.MapsKt.mapOf(new Pair("list_id", this.listId), new Pair("list_name", (String) this.payload), new Pair("products_count", Integer.valueOf(this.productsCount)));
            case 4:
                return kotlin.collections.MapsKt.mapOf(new Pair("list_id", this.listId), new Pair("list_name", (String) this.payload), new Pair("products_count", Integer.valueOf(this.productsCount)));
            default:
                // For the address event, listId is sent as flow_id and productsCount as
                // address_id; for example, ShoppingListEvent(f1, 42, type) sends address_id 42.
                return ChatIntents.l(kotlin.collections.MapsKt.mapOf(new Pair("flow_id", this.listId), new Pair("address_id", Integer.valueOf(this.productsCount)), new Pair("user_flow", ((FlowType) this.payload).value)));
        }
    }
}
