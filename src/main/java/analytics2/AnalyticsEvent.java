/*
 * Analytics event whose name is picked by an integer index. eventName maps 0 through 28 to fixed
 * snake_case names. Every other value, whether 29, larger or negative, falls to the default name.
 * The index is set once at construction, so an instance always reports the same name.
 */
package analytics2;

import analytics.NamedProperties;

public final class AnalyticsEvent extends NamedProperties {
    /**
     * Read only by eventName; no range check is made when it is stored.
     */
    public final int eventIndex;

    public AnalyticsEvent(int eventIndex) {
        // Calls the no-argument superclass constructor; nothing else is passed up.
        super();
        this.eventIndex = eventIndex;
    }

    @Override
    public final String eventName() {
        // Example: new AnalyticsEvent(26).eventName() returns "logout_click", while index 29 and
        // index -1 both reach the default branch.
        switch (this.eventIndex) {
            case 0:
                return "force_login_popup_alert_cancel_click";
            case 1:
                return "force_login_popup_alert_login_click";
            case 2:
                return "force_login_popup_alert_view";
            case 3:
                return "account_removal_request_click";
            case 4:
                return "account_removal_request_confirmation_view";
            case 5:
                return "account_removal_request_switch_click";
            case 6:
                return "account_removal_request_view";
            case 7:
                return "18_yearsold_modal_cancel_button_click";
            case 8:
                return "18_yearsold_modal_confirmation_button_click";
            case 9:
                return "authentication_back_click";
            case 10:
                return "authentication_failed_alert_dismiss";
            case 11:
                return "authentication_failed_alert_retry_click";
            case 12:
                return "cart_menu_click";
            case 13:
                return "cart_option_empty_cart_click";
            case 14:
                return "cart_option_save_cart_as_list_click";
            case 15:
                return "fake_user_click";
            case 16:
                return "invoice_details_link_click";
            case 17:
                return "invoice_edit_cancel_click";
            case 18:
                return "invoice_registration_link_click";
            case 19:
                return "invoice_login_link_click";
            case 20:
                return "invoice_my_invoices_link_click";
            case 21:
                return "invoice_registration_cancel_click";
            case 22:
                return "invoice_registration_not_completed_exit_click";
            case 23:
                return "invoice_registration_not_completed_retry_click";
            case 24:
                return "invoice_request_cancel_click";
            case 25:
                return "last_purchase_edition_click";
            case 26:
                return "logout_click";
            case 27:
                return "my_purchases_view_see_more_click";
            case 28:
                return "new_payment_info_alert_close_click";
            // The default covers index 29 and every out-of-range value alike, so a wrong index
            // yields this name instead of an error.
            default:
                return "new_payment_info_alert_continue_click";
        }
    }
}
