/*
 * Covers twenty-one order, invoice, gallery and shopping-list events with one integer kind and one
 * integer value. The kind picks the event name and also the key under which the value is sent. For
 * most kinds, id is a purchase or order id, but for others it is a gallery position or a count.
 * name2 and properties switch on the same numbers and must be changed together.
 */
package analytics.events;

import java.util.Map;

import analytics.NamedProperties;
import chat.ChatIntents;
import kotlin.Pair;

public final class OrderEvent2 extends NamedProperties {
    /**
     * Meaning depends on kind: it is sent as purchase_id for 0 to 5, 8, 9, 12 to 14 and 17; as
     * order_id for 10, 15, 16, 19 and above; as position for 6 and 7; and as a count for 11 and
     * 18.
     */
    public final int id;
    public final int kind;

    public OrderEvent2(int id, int kind) {
        this.kind = kind;
        this.id = id;
    }

    @Override // analytics.NamedProperties
    public String name2() {
        // Kinds 0 to 19 have their own names. Kind 20 and any other unmatched value, negative ones
        // included, are named unsaved_edition_modal_view.
        switch (this.kind) {
            case 0:
                return "cancel_purchase_click";
            case 1:
                return "cancel_purchase_confirmation_click";
            case 2:
                return "change_delivery_click";
            case 3:
                return "change_payment_method_click";
            case 4:
                return "change_telephone_click";
            case 5:
                return "ticket_download_click";
            case 6:
                return "image_gallery_change";
            case 7:
                return "image_gallery_thumbnail_click";
            case 8:
                return "invoice_edit_click";
            case 9:
                return "invoice_request_click";
            case 10:
                return "order_confirmation_ok_click";
            case 11:
                return "my_products_unpublished_products";
            case 12:
                return "invoice_edit_confirmation_view";
            case 13:
                return "invoice_request_confirmation_view";
            case 14:
                return "ticket_preview";
            case 15:
                return "payment_success_view";
            case 16:
                return "remove_all_products_cancel_order_modal_view";
            case 17:
                return "invoice_request_view";
            case 18:
                return "shopping_lists_view";
            case 19:
                return "solve_payment_issue_click";
            default:
                return "unsaved_edition_modal_view";
        }
    }

    @Override // analytics.NamedProperties
    public Map<String, Object> properties() {
        // The invoice-related kinds 8, 9, 12, 13 and 17 pass their map through ChatIntents.l.
        // Every other kind returns the built map directly.
        switch (this.kind) {
            case 0:
                return kotlin.collections.MapsKt.mapOf(new Pair("purchase_id", Integer.valueOf(this.id)));
            case 1:
                return kotlin.collections.MapsKt.mapOf(new Pair("purchase_id", Integer.valueOf(this.id)));
            case 2:
                return kotlin.collections.MapsKt.mapOf(new Pair("purchase_id", Integer.valueOf(this.id)));
            case 3:
                // The payment-method and telephone clicks always send has_card or has_phone as
                // true, whatever the order holds.
                return kotlin.collections.MapsKt.mapOf(new Pair("purchase_id", Integer.valueOf(this.id)), new Pair("has_card", Boolean.TRUE));
            case 4:
                return kotlin.collections.MapsKt.mapOf(new Pair("purchase_id", Integer.valueOf(this.id)), new Pair("has_phone", Boolean.TRUE));
            case 5:
                return kotlin.collections.MapsKt.mapOf(new Pair("purchase_id", Integer.valueOf(this.id)));
            case 6:
                // Gallery events reuse id as a position; for example, OrderEvent2(2, 6) sends
                // position 2 under image_gallery_change.
                return kotlin.collections.MapsKt.mapOf(new Pair("position", Integer.valueOf(this.id)));
            case 7:
                return kotlin.collections.MapsKt.mapOf(new Pair("position", Integer.valueOf(this.id)));
            case 8:
                return ChatIntents.l(kotlin.collections.MapsKt.mapOf(new Pair("purchase_id", Integer.valueOf(this.id))));
            case 9:
                return ChatIntents.l(kotlin.collections.MapsKt.mapOf(new Pair("purchase_id", Integer.valueOf(this.id))));
            case 10:
                return kotlin.collections.MapsKt.mapOf(new Pair("order_id", Integer.valueOf(this.id)));
            case 11:
                return kotlin.collections.MapsKt.mapOf(new Pair("unpublished_products", Integer.valueOf(this.id)));
            case 12:
                return ChatIntents.l(kotlin.collections.MapsKt.mapOf(new Pair("purchase_id", Integer.valueOf(this.id))));
            case 13:
                return ChatIntents.l(kotlin.collections.MapsKt.mapOf(new Pair("purchase_id", Integer.valueOf(this.id))));
            case 14:
                return kotlin.collections.MapsKt.mapOf(new Pair("purchase_id", Integer.valueOf(this.id)));
            case 15:
                return kotlin.collections.MapsKt.mapOf(new Pair("order_id", Integer.valueOf(this.id)));
            case 16:
                return kotlin.collections.MapsKt.mapOf(new Pair("order_id", Integer.valueOf(this.id)));
            case 17:
                return ChatIntents.l(kotlin.collections.MapsKt.mapOf(new Pair("purchase_id", Integer.valueOf(this.id))));
            case 18:
                // Here id is the number of shopping lists, not an identifier.
                return kotlin.collections.MapsKt.mapOf(new Pair("lists_count", Integer.valueOf(this.id)));
            case 19:
                return kotlin.collections.MapsKt.mapOf(new Pair("order_id", Integer.valueOf(this.id)));
            default:
                return kotlin.collections.MapsKt.mapOf(new Pair("order_id", Integer.valueOf(this.id)));
        }
    }
}
