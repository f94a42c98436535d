/*
 * Builds the address_map_pin_drop event from the flow type, the pin's map coordinates and the
 * form's state. Every value is fixed at construction. properties() reads coordinates and flow name
 * when called and passes the eight entries through ChatIntents.filterNullValues.
 */
package app.analytics2;

import analytics.NamedProperties;
import chat.ChatIntents;
import es.bridavia.tienda.repository.geocoding.MapCoordinates;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class AddressMapPinDropEvent extends NamedProperties {
    public final boolean continueButtonEnabled;
    public final FlowType flow;
    public final String flowId;
    public final MapCoordinates mapCoordinates;
    public final String postalCode;
    public final String locality;
    public final float zoomLevel;

    /**
     * flow, mapCoordinates and flowId must be non-null or the constructor throws
     * NullPointerException. postalCode and locality may be null, for a pin with no resolved postal
     * data.
     */
    public AddressMapPinDropEvent(FlowType flow, MapCoordinates mapCoordinates, String flowId, String postalCode, String locality, float zoomLevel, boolean continueButtonEnabled) {
        Intrinsics.checkNotNullParameter(flow, "flow");
        Intrinsics.checkNotNullParameter(mapCoordinates, "mapCoordinates");
        Intrinsics.checkNotNullParameter(flowId, "flowId");
        this.flow = flow;
        this.mapCoordinates = mapCoordinates;
        this.flowId = flowId;
        this.postalCode = postalCode;
        this.locality = locality;
        this.zoomLevel = zoomLevel;
        this.continueButtonEnabled = continueButtonEnabled;
    }

    @Override
    public String name() {
        return "address_map_pin_drop";
    }

    @Override
    public Map properties() {
        // user_flow takes flow.flowName, such as "locate_me" for LocateMeFlowType.INSTANCE.
        // Latitude and longitude are read from mapCoordinates on each call. zoom_level and
        // continue_button_enabled are boxed primitives.
        return ChatIntents.filterNullValues(kotlin.collections.MapsKt.mapOf(new Pair<>("user_flow", this.flow.flowName), new Pair<>("flow_id", this.flowId), new Pair<>("latitude", this.mapCoordinates.getLatitude()), new Pair<>("longitude", this.mapCoordinates.getLongitude()), new Pair<>("postal_code", this.postalCode), new Pair<>("locality", this.locality), new Pair<>("zoom_level", Float.valueOf(this.zoomLevel)), new Pair<>("continue_button_enabled", Boolean.valueOf(this.continueButtonEnabled))));
    }
}
