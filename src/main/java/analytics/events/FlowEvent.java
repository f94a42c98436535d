/*
 * A shared event class for twelve unrelated screen and flow events, selected by kind 0 to 11, with
 * any other kind meaning a product share. The kind sets both the event name and how the two
 * strings are labelled in the property map, so primary and secondary carry different meanings per
 * kind; for example, they are the old and new postal codes for kind 3. Callers pick the kind at
 * construction, and name2 and properties must stay keyed to the same numbers.
 */
package analytics.events;

import java.util.Map;

import analytics.NamedProperties;
import chat.ChatIntents;
import kotlin.Pair;

public final class FlowEvent extends NamedProperties {
    /**
     * Selector shared by name2 and properties. A value outside 0 to 11 falls into the default
     * branch of both.
     */
    public final int kind;
    /**
     * Generic payload whose label depends on kind. For kinds 10 and 11 it is the flow id or the
     * device zoom rather than a text entry.
     */
    public final String primary;
    public final String secondary;

    public FlowEvent(String primary, String secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Sets the same three fields as the constructor above, so events built either way produce the
     * same name and properties.
     */
    public FlowEvent(String primary, String secondary, int kind, boolean unchecked) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override // analytics.NamedProperties
    public String name2() {
        // A new kind needs a case here and a matching case in properties. Otherwise the name and
        // the property layout no longer describe the same event.
        switch (this.kind) {
            case 0:
                return "address_manual_click";
            case 1:
                return "address_town_not_found_with_postal_code";
            case 2:
                return "bizum_add_phone_click";
            case 3:
                return "change_postal_code_confirmation_click";
            case 4:
                return "notify_me_confirmation_click";
            case 5:
                return "address_locateme_street_name_edited";
            case 6:
                return "address_locateme_street_number_edited";
            case 7:
                return "auth_login_error";
            case 8:
                return "recaptcha_library_error";
            case 9:
                return "address_map_change_view_type";
            case 10:
                return "address_wrong_postal_code_view";
            case 11:
                return "home_view";
            default:
                return "share_product";
        }
    }

    @Override // analytics.NamedProperties
    public Map<String, Object> properties() {
        String description;
        // Kinds 0, 1, 5, 6, 9 and the default pass their map through ChatIntents.l. The other
        // kinds return the map as built.
        switch (this.kind) {
            case 0:
                return ChatIntents.l(kotlin.collections.MapsKt.mapOf(new Pair("current_text", this.primary), new Pair("flow_id", this.secondary)));
            case 1:
                return ChatIntents.l(kotlin.collections.MapsKt.mapOf(new Pair("postal_code", this.primary), new Pair("flow_id", this.secondary)));
            case 2:
                return kotlin.collections.MapsKt.mapOf(new Pair("country_code", this.primary), new Pair("phone_number", this.secondary));
            case 3:
                return kotlin.collections.MapsKt.mapOf(new Pair("old_postal_code", this.primary), new Pair("new_postal_code", this.secondary));
            case 4:
                return kotlin.collections.MapsKt.mapOf(new Pair("notify_me_email", this.primary), new Pair("notify_me_postal_code", this.secondary));
            case 5:
                return ChatIntents.l(kotlin.collections.MapsKt.mapOf(new Pair("new_street_name", this.primary), new Pair("flow_id", this.secondary)));
            case 6:
                return ChatIntents.l(kotlin.collections.MapsKt.mapOf(new Pair("new_street_number", this.primary), new Pair("flow_id", this.secondary)));
            case 7:
                return kotlin.collections.MapsKt.mapOf(new Pair("email", this.primary), new Pair("error_type", this.secondary));
            case 8:
                Pair pair = new Pair("email", this.primary);
                String errorDescription = this.secondary;
                // A null error description is sent as an empty string, so the key always carries a
                // string. The email is sent as given, even when it is null.
                if (errorDescription == null) {
                    description = "";
                } else {
                    description = errorDescription;
                }
                return kotlin.collections.MapsKt.mapOf(pair, new Pair("error_description", description));
            case 9:
                return ChatIntents.l(kotlin.collections.MapsKt.mapOf(new Pair("type", this.primary), new Pair("flow_id", this.secondary)));
            case 10:
                // Here the order is reversed: primary is the flow id and secondary is the
                // suggested postal code.
                return kotlin.collections.MapsKt.mapOf(new Pair("flow_id", this.primary), new Pair("postal_code_suggested", this.secondary));
            case 11:
                return kotlin.collections.MapsKt.mapOf(new Pair("device_zoom_android", this.primary), new Pair("font_size_android", this.secondary));
            default:
                // Share events always report completed as true. Primary is sent as the id and
                // secondary as the channel.
                return ChatIntents.l(kotlin.collections.MapsKt.mapOf(new Pair("id", this.primary), new Pair("channel", this.secondary), new Pair("completed", Boolean.TRUE)));
        }
    }
}
