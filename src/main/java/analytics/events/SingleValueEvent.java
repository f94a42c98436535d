/*
 * Represents thirty analytics events that each carry a single string value, chosen by a kind
 * number the caller passes in: 0 to 28 by explicit case, and every other number as the address
 * search view. eventName() maps kind to the event name, and properties() maps the same kind to the
 * key the value is reported under, so the two switches must change together when kinds are added
 * or renumbered. Most branches build their map with DelayedActions.singleEntry; kinds 18 and 19
 * use mapOf instead.
 */
package analytics.events;

import analytics.NamedProperties;
import chat.ChatIntents;

import java.util.Map;

import kotlin.Pair;

import scheduling.DelayedActions;

public final class SingleValueEvent extends NamedProperties {
    /**
     * Not range-checked: any int is stored, and negative values or values above 28 all act as the
     * address search view.
     */
    public final int kind;

    /**
     * Reported under a key that depends on kind, such as an email, a flow id, a query or a product
     * id.
     */
    public final String value;

    /**
     * Value comes first and kind second; the four-argument overload below stores the same two
     * fields.
     */
    public SingleValueEvent(@org.jetbrains.annotations.NotNull String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    // The two flags only give this overload its own signature
    public SingleValueEvent(String value, int kind, boolean unusedFirst, boolean unusedSecond) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Kinds are positional: for example, kind 7 gives auth_continue_click and properties() sends
     * the value under email, while kind 29 or 42 gives address_search_view.
     */
    @Override
    public final String eventName() {
        switch (this.kind) {
            case 0: return "add_to_shopping_list_icon_click";
            case 1: return "address_alert_modify_button_click";
            case 2: return "address_alert_save_button_click";
            case 3: return "address_locateme_click";
            case 4: return "address_search_searchbar_focus";
            case 5: return "address_wrong_postal_code_edit_click";
            case 6: return "address_wrong_postal_code_save_click";
            case 7: return "auth_continue_click";
            case 8: return "category_click";
            case 9: return "change_email_confirmation_click";
            case 10: return "chat_privacy_link_clicked";
            case 11: return "closest_shops_click";
            case 12: return "facet_button_click";
            case 13: return "forgot_password_click";
            case 14: return "onboarding_postal_code_click";
            case 15: return "failed_authentication_alert_close_click";
            case 16: return "recaptcha_client_init_failed";
            case 17: return "video_section_video_click";
            case 18: return "address_locateme_cp_edition_try";
            case 19: return "auth_create_account_error";
            case 20: return "auth_create_account_success";
            case 21: return "auth_login_success";
            case 22: return "chat_message_sent_retry";
            case 23: return "recaptcha_client_token_not_provided";
            case 24: return "search_init";
            case 25: return "address_alert_no_details_view";
            case 26: return "address_alert_no_floor_door_view";
            case 27: return "address_alert_no_street_number_view";
            case 28: return "address_not_found_modal_click";
            default: return "address_search_view";
        }
    }

    @Override
    public final Map properties() {
        // Keys by kind: product_id for 0; flow_id for 1 to 6, 18, 25 to 28 and the default; email
        // for 7, 19, 20, 21 and 23; auth_email for 13; id for 10 and 22; query for 12 and 24. The
        // remaining kinds have their own keys.
        switch (this.kind) {
            case 0: {
                Map map = DelayedActions.singleEntry("product_id", this.value);
                return map;
            }
            case 1: {
                Map map = DelayedActions.singleEntry("flow_id", this.value);
                return map;
            }
            case 2: {
                Map map = DelayedActions.singleEntry("flow_id", this.value);
                return map;
            }
            case 3: {
                Map map = DelayedActions.singleEntry("flow_id", this.value);
                return map;
            }
            case 4: {
                Map map = DelayedActions.singleEntry("flow_id", this.value);
                return map;
            }
            case 5: {
                Map map = DelayedActions.singleEntry("flow_id", this.value);
                return map;
            }
            case 6: {
                Map map = DelayedActions.singleEntry("flow_id", this.value);
                return map;
            }
            case 7: {
                Map map = DelayedActions.singleEntry("email", this.value);
                return map;
            }
            case 8: {
                Map map = DelayedActions.singleEntry("category_type", this.value);
                return map;
            }
            case 9: {
                Map map = DelayedActions.singleEntry("new_email", this.value);
                return map;
            }
            case 10: {
                // Kinds 10 and 22 both use the id key, for the chat privacy link and the chat
                // retry.
                Map map = DelayedActions.singleEntry("id", this.value);
                return map;
            }
            case 11: {
                // Kinds 11 and 14 both carry postal codes, but under distinct keys.
                Map map = DelayedActions.singleEntry("closest_shops_postal_code", this.value);
                return map;
            }
            case 12: {
                // Kinds 12 and 24 share the query key, so only the event name tells a facet click
                // from a search start.
                Map map = DelayedActions.singleEntry("query", this.value);
                return map;
            }
            case 13: {
                Map map = DelayedActions.singleEntry("auth_email", this.value);
                return map;
            }
            case 14: {
                Map map = DelayedActions.singleEntry("onboarding_postal_code", this.value);
                return map;
            }
            case 15: {
                Map map = DelayedActions.singleEntry("flow", this.value);
                return map;
            }
            case 16: {
                Map map = DelayedActions.singleEntry("error", this.value);
                return map;
            }
            case 17: {
                Map map = DelayedActions.singleEntry("source", this.value);
                return map;
            }
            case 18: {
                // The only single-key branch passed through ChatIntents.sanitize instead of
                // DelayedActions.singleEntry.
                Map map =
                        ChatIntents.sanitize(
                                kotlin.collections.MapsKt.mapOf(
                                        new Pair<>("flow_id", this.value)));
                return map;
            }
            case 19: {
                // Adds a fixed error_type of "unknown" beside the email; no actual error detail is
                // carried, since the class holds only one string.
                Map map =
                        kotlin.collections.MapsKt.mapOf(
                                new Pair<>("email", this.value),
                                new Pair<>("error_type", "unknown"));
                return map;
            }
            case 20: {
                Map map = DelayedActions.singleEntry("email", this.value);
                return map;
            }
            case 21: {
                Map map = DelayedActions.singleEntry("email", this.value);
                return map;
            }
            case 22: {
                Map map = DelayedActions.singleEntry("id", this.value);
                return map;
            }
            case 23: {
                Map map = DelayedActions.singleEntry("email", this.value);
                return map;
            }
            case 24: {
                Map map = DelayedActions.singleEntry("query", this.value);
                return map;
            }
            case 25: {
                Map map = DelayedActions.singleEntry("flow_id", this.value);
                return map;
            }
            case 26: {
                Map map = DelayedActions.singleEntry("flow_id", this.value);
                return map;
            }
            case 27: {
                Map map = DelayedActions.singleEntry("flow_id", this.value);
                return map;
            }
            case 28: {
                Map map = DelayedActions.singleEntry("flow_id", this.value);
                return map;
            }
            // Reached for kind 29 and for any out-of-range kind, so a bad kind is still reported,
            // under flow_id and with the address search view name.
            default: {
                Map map = DelayedActions.singleEntry("flow_id", this.value);
                return map;
            }
        }
    }
}
