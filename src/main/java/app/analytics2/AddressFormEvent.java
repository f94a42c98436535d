/*
 * Describes an address-entry analytics event that picks one of three event names and a key set
 * from eventType. Types 0 and 1 report a town edit or fill; every other value reports the
 * locate-me form view. Under the form view the same three fields are read under different keys.
 * The constructor's null check also depends on eventType.
 */
package app.analytics2;

import analytics.NamedProperties;
import chat.ChatIntents;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class AddressFormEvent extends NamedProperties {
    // 0: town edited, 1: town filled, otherwise the locate-me form view
    public final int eventType;
    public final String flowId;
    public final String town;
    public final String zipCode;

    /**
     * For type 2 only zipCode must be non-null, so flowId may be null there; for any other type
     * flowId must be non-null, so zipCode and town may be null. A null required argument throws
     * NullPointerException.
     */
    public AddressFormEvent(String zipCode, String town, int eventType, String flowId) {
        this.eventType = eventType;
        switch (eventType) {
            case 2:
                Intrinsics.checkNotNullParameter(zipCode, "zipCode");
                break;
            default:
                Intrinsics.checkNotNullParameter(flowId, "flowId");
                break;
        }
        this.zipCode = zipCode;
        this.town = town;
        this.flowId = flowId;
    }

    @Override
    public String name() {
        switch (eventType) {
            case 0:
                return "manual_address_town_edited";
            case 1:
                return "manual_address_town_filled";
            default:
                return "address_locateme_form_view";
        }
    }

    @Override
    public Map properties() {
        // For zipCode null, town "Lugo", flowId "f1" and type 0 or 1, this gives {zip_code="",
        // town="Lugo", flow_id="f1"}. Empty strings stand in for null zip code and town, so both
        // keys are always present.
        switch (eventType) {
            case 0:
            case 1:
                return kotlin.collections.MapsKt.mapOf(new Pair<>("zip_code", this.zipCode == null ? "" : this.zipCode), new Pair<>("town", this.town != null ? this.town : ""), new Pair<>("flow_id", this.flowId));
            default:
                // in the form view the three values are the flow id, street name and street number
                return ChatIntents.filterNullValues(kotlin.collections.MapsKt.mapOf(new Pair<>("flow_id", this.zipCode), new Pair<>("street_name", this.town), new Pair<>("street_number", this.flowId)));
        }
    }
}
