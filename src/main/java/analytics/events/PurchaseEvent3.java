/*
 * Packs six purchase-related analytics events into one class. The int type chooses the event name
 * and the property keys, and the same two stored values, an int and a string, are reported under
 * different keys for each type. The two-argument constructor fixes the type to 0, while the
 * three-argument one accepts any code, and codes above 4 or below 0 fall to the purchase view.
 */
package analytics.events;

import analytics.NamedProperties;
import chat.ChatIntents;

import java.util.Map;

import kotlin.Pair;

public final class PurchaseEvent3 extends NamedProperties {
    // 0: clean cart, 1: cutoff modal accept, 2: invoice confirm, 3: invoice edit, 4: cutoff modal view, 5: purchase view
    public final int type;
    public final int purchaseId;
    public final String cartId;

    /**
     * Clean cart confirmation: the int given here is sent as items_count and the string as
     * cart_id.
     */
    public PurchaseEvent3(int purchaseId, String cartId) {
        this.type = 0;
        this.purchaseId = purchaseId;
        this.cartId = cartId;
    }

    @Override
    public String name() {
        switch (this.type) {
            case 0:
                return "clean_cart_confirmation_click";
            case 1:
                return "different_cutoff_modal_accept";
            case 2:
                return "invoice_confirm_document_click";
            case 3:
                return "invoice_edit_document_click";
            case 4:
                return "different_cutoff_modal_view";
            default:
                return "purchase_view";
        }
    }

    @Override
    public Map properties() {
        switch (this.type) {
            case 0:
                return kotlin.collections.MapsKt.mapOf(new Pair("items_count", Integer.valueOf(purchaseId)), new Pair("cart_id", cartId));
            case 1:
                // Types 1 and 4 reuse the string slot for the cutoff time, so callers pass that
                // time where cartId is named and the int goes out as order_id.
                return kotlin.collections.MapsKt.mapOf(new Pair("order_id", Integer.valueOf(purchaseId)), new Pair("cutoff_time", cartId));
            case 2:
                // Types 2 and 3 put the string under document_value and add chat params through
                // ChatIntents.withChatParams.
                return ChatIntents.withChatParams(kotlin.collections.MapsKt.mapOf(new Pair("purchase_id", Integer.valueOf(purchaseId)), new Pair("document_value", cartId)));
            case 3:
                return ChatIntents.withChatParams(kotlin.collections.MapsKt.mapOf(new Pair("purchase_id", Integer.valueOf(purchaseId)), new Pair("document_value", cartId)));
            case 4:
                return kotlin.collections.MapsKt.mapOf(new Pair("order_id", Integer.valueOf(purchaseId)), new Pair("cutoff_time", cartId));
            default:
                // For the purchase view the string is reported as status.
                return ChatIntents.withChatParams(kotlin.collections.MapsKt.mapOf(new Pair("purchase_id", Integer.valueOf(purchaseId)), new Pair("status", cartId)));
        }
    }

    public PurchaseEvent3(int purchaseId, String cartId, int type) {
        this.type = type;
        this.purchaseId = purchaseId;
        this.cartId = cartId;
    }
}
