/*
 * Maps an index to one of 30 parameterless click and view event names. Indexes 0 to 28 have their
 * own names, and every other value, negatives included, falls to the discard edition dialog view.
 * Only indexes 2 and 17 add properties: they carry the literal "489" under a version key. All
 * other indexes use the NamedProperties default.
 */
package analytics.events;

import scheduling.DelayedActions;
import analytics.NamedProperties;

import java.util.Map;

public final class ScreenActionEvent extends NamedProperties {
    /**
     * Must stay consistent between name2 and properties: 2 and 17 are the only indexes with their
     * own property maps.
     */
    public final int index;

    public ScreenActionEvent(int index) {
        this.index = index;
    }

    @Override
    public final String name2() {
        // Indexes 0 to 19 are click events and 20 onward are views. The index values are the only
        // link to callers, so reordering cases renames events.
        switch (index) {
            case 0:
                return "notifications_accept_click";
            case 1:
                return "notifications_reject_click";
            case 2:
                return "old_version_click";
            case 3:
                return "order_payment_timeline_modal_click";
            case 4:
                return "mit_term_accept_button_click";
            case 5:
                return "mit_term_cancel_button_click";
            case 6:
                return "payment_retry_click";
            case 7:
                return "policy_confirm_click";
            case 8:
                return "price_detail_click";
            case 9:
                return "product_empty_case_click";
            case 10:
                return "psd2_cancel_click";
            case 11:
                return "reset_password_request_click";
            case 12:
                return "reset_password_click";
            case 13:
                return "phone_number_save_click";
            case 14:
                return "service_rating_close_button_click";
            case 15:
                return "order_detail_service_rating_button_click";
            case 16:
                return "service_rating_text_box_skip_button_click";
            case 17:
                return "soft_update_update_click";
            case 18:
                return "support_click";
            case 19:
                return "download_ticket_not_available_click";
            case 20:
                return "add_product_to_order_limit_alert_view";
            case 21:
                return "address_confirmation_view";
            case 22:
                return "addresses_view";
            case 23:
                return "auth_view";
            case 24:
                return "authentication_failed_alert_view";
            case 25:
                return "bizum_requirements_modal";
            case 26:
                return "sl_cart_to_list_tooltip_view";
            case 27:
                return "categories_view";
            case 28:
                return "delivery_view";
            // Reached for index 29 and for any out-of-range index.
            default:
                return "discard_edition_dialog_view";
        }
    }

    @Override
    public Map properties() {
        // Index 2 sends the key "version" and index 17 sends "current_version", both with the same
        // literal value.
        switch (index) {
            case 2:
                return DelayedActions.singleEntryMap("version", "489");
            case 17:
                return DelayedActions.singleEntryMap("current_version", "489");
            default:
                // All other indexes return whatever NamedProperties supplies by default.
                return super.properties();
        }
    }
}
