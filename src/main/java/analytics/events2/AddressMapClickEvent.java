/*
 * Reports a click on the address map as one of two event names, chosen by type, with the address
 * coordinates and the flow id as properties.
 */
package analytics.events2;

import chat.ChatIntents;

import analytics.NamedProperties;

import es.bridavia.tienda.repository.geocoding.MapCoordinates;

import java.util.Map;

import kotlin.Pair;

public final class AddressMapClickEvent extends NamedProperties {
    // 0 reports the back click, any other value the locate-me click.
    public final int type;
    public final MapCoordinates coordinates;
    public final String flowId;

    public AddressMapClickEvent(MapCoordinates coordinates, String flowId, int type) {
        this.type = type;
        this.coordinates = coordinates;
        this.flowId = flowId;
    }

    @Override
    public final String name() {
        // Only 0 picks the back click, and 1, -1 or any other value falls through to the locate-me
        // name, so a new click kind needs its own case here.
        switch (this.type) {
            case 0:
                return "address_map_back_click";
            default:
                return "address_map_locate_me_click";
        }
    }

    @Override
    public final Map properties() {
        return ChatIntents.filterProperties(kotlin.collections.MapsKt.mapOf(new Pair("address_latitude", this.coordinates.getLatitude()), new Pair("address_longitude", this.coordinates.getLongitude()), new Pair("flow_id", this.flowId)));
    }
}
