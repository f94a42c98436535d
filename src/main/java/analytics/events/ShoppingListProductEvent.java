/*
 * Serves four analytics events with one set of fields. Types 0 to 2 are shopping-list product
 * clicks built by the six-argument constructor, and type 3 is an address suggestion click built by
 * the five-argument one. The fields are reused across these two shapes, so product and details are
 * typed Object and cast back in properties(), and which cast holds depends on which constructor
 * set the type.
 */
package analytics.events;

import analytics.NamedProperties;
import app.session2.SessionInfo;
import chat.ChatIntents;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class ShoppingListProductEvent extends NamedProperties {
    // 0: edit quantity, 1: edit quantity disabled, 2: product options, 3: address suggestion
    public final int type;
    // For the address suggestion type: user input, flow id, selected suggestion and address types
    public final String listId;
    public final String listName;
    public final Object product;
    public final Object details;
    public final int position;

    /**
     * Callers of this constructor should pass type 0, 1 or 2: any other value reaches the default
     * branch of properties(), whose casts to SessionInfo and List fail on the stored strings.
     */
    public ShoppingListProductEvent(String listId, int position, int type, String listName, String productId, String displayName) {
        this.type = type;
        this.listId = listId;
        this.listName = listName;
        this.product = productId;
        this.details = displayName;
        this.position = position;
    }

    @Override
    public String name() {
        switch (this.type) {
            case 0:
                return "shopping_list_product_edit_quantity_click";
            case 1:
                return "shopping_list_product_edit_quantity_button_disabled_click";
            case 2:
                return "shopping_list_product_options_click";
            default:
                return "address_suggestion_click";
        }
    }

    @Override
    public Map properties() {
        switch (this.type) {
            case 0:
                // Types 0 to 2 send identical maps, with position under the key order, so only the
                // event name differs.
                return kotlin.collections.MapsKt.mapOf(new Pair("order", Integer.valueOf(position)), new Pair("product_id", (String) product), new Pair("display_name", (String) details), new Pair("list_id", listId), new Pair("list_name", listName));
            case 1:
                return kotlin.collections.MapsKt.mapOf(new Pair("order", Integer.valueOf(position)), new Pair("product_id", (String) product), new Pair("display_name", (String) details), new Pair("list_id", listId), new Pair("list_name", listName));
            case 2:
                return kotlin.collections.MapsKt.mapOf(new Pair("order", Integer.valueOf(position)), new Pair("product_id", (String) product), new Pair("display_name", (String) details), new Pair("list_id", listId), new Pair("list_name", listName));
            default:
                // suggestion position is reported one-based
                return ChatIntents.withChatParams(kotlin.collections.MapsKt.mapOf(new Pair("user_input", listId), new Pair("selected_suggestion", ((SessionInfo) product).code), new Pair("suggestion_position", Integer.valueOf(position + 1)), new Pair("flow_id", listName), new Pair("address_type", (List) details)));
        }
    }

    /**
     * Always type 3, so properties() takes the default branch that casts product to SessionInfo
     * and details to List. A stored position of 0 is reported as suggestion_position 1.
     */
    public ShoppingListProductEvent(SessionInfo suggestion, String userInput, int position, String flowId, List addressTypes) {
        this.type = 3;
        this.product = suggestion;
        this.listId = userInput;
        this.position = position;
        this.listName = flowId;
        this.details = addressTypes;
    }
}
