/*
 * Builds the address_locateme_view analytics event. The constructor captures a map position, a
 * flow id, a precision radius and a capture timestamp, name() returns the fixed event name, and
 * properties() turns these fields into a keyed map.
 */
package analytics.events2;

import chat.ChatIntents;

import analytics.NamedProperties;

import es.bridavia.tienda.repository.geocoding.MapCoordinates;

import java.util.Map;

import kotlin.Pair;

public final class AddressLocateMeViewEvent extends NamedProperties {
    public final MapCoordinates coordinates;
    public final long coordinatesCapturedAt;
    public final String flowId;
    public final float precisionRadius;

    public AddressLocateMeViewEvent(MapCoordinates coordinates, String flowId, float precisionRadius, long coordinatesCapturedAt) {
        this.coordinates = coordinates;
        this.flowId = flowId;
        this.precisionRadius = precisionRadius;
        this.coordinatesCapturedAt = coordinatesCapturedAt;
    }

    @Override
    public final String name() {
        return "address_locateme_view";
    }

    @Override
    public final Map properties() {
        // high_precision_mode is always reported as true whatever the fields hold. coordinates
        // must be non-null because its latitude and longitude are read here, and the map passes
        // through ChatIntents.filterProperties before it is returned.
        return ChatIntents.filterProperties(kotlin.collections.MapsKt.mapOf(new Pair("latitude", this.coordinates.getLatitude()), new Pair("longitude", this.coordinates.getLongitude()), new Pair("flow_id", this.flowId), new Pair("high_precision_mode", Boolean.TRUE), new Pair("precision_radius", Float.valueOf(this.precisionRadius)), new Pair("coordinates_captured_at", Long.valueOf(this.coordinatesCapturedAt))));
    }
}
