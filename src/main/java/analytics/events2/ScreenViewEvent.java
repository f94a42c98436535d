/*
 * Maps a screen number to one of many view event names, and for two version-related screens it
 * attaches a fixed version string. All other screens use the inherited properties. name() and
 * properties() switch on the same field, so a number must mean the same screen in both.
 */
package analytics.events2;

import analytics.NamedProperties;

import java.util.Map;

import scheduling.DelayedActions;

public final class ScreenViewEvent extends NamedProperties {
    /**
     * The numbers 0 to 24 have their own names. Any other number, such as 25 or -1, reports
     * sl_whats_new_modal_view.
     */
    public final int screen;

    public ScreenViewEvent(int screen) {
        this.screen = screen;
    }

    @Override
    public final String name() {
        switch (this.screen) {
            case 0:
                return "duplicated_orders_alert_view";
            case 1:
                return "edit_email_view";
            case 2:
                return "edit_purchase_completed_alert_view";
            case 3:
                return "expired_card_alert_view";
            case 4:
                return "invoice_registration_not_completed_alert";
            case 5:
                return "language_set_view";
            case 6:
                return "my_purchases_view";
            case 7:
                return "my_products_view";
            case 8:
                return "new_payment_info_alert_view";
            case 9:
                return "no_connection_alert_view";
            case 10:
                return "old_version_view";
            case 11:
                return "onboarding_view";
            case 12:
                return "order_payment_timeline_modal_view";
            case 13:
                return "payments_view";
            case 14:
                return "personal_info_view";
            case 15:
                return "phone_without_bizum_alert_view";
            case 16:
                return "policy_view";
            case 17:
                return "profile_view";
            case 18:
                return "reset_password_request_view";
            case 19:
                return "reset_password_view";
            case 20:
                return "search_view";
            case 21:
                return "shopping_lists_view";
            case 22:
                return "soft_update_modal_view";
            case 23:
                return "telephone_view";
            case 24:
                return "water_quantity_limit_alert_view";
            default:
                return "sl_whats_new_modal_view";
        }
    }

    @Override
    public Map properties() {
        // Screen 10, old_version_view, reports the string 489 under version, and screen 22,
        // soft_update_modal_view, reports the same string under current_version. The value is a
        // literal in this method, so it changes only when this line does.
        switch (this.screen) {
            case 10:
                return DelayedActions.mapOf("version", "489");
            case 22:
                return DelayedActions.mapOf("current_version", "489");
            default:
                return super.properties();
        }
    }
}
