/*
 * Builds a new LocationMapFragment each time it is invoked. The fragment's arguments carry the map
 * location, flow id, radius and timestamp given to the constructor. As a Function0, it defers
 * creating the fragment until invoke is called.
 */
package fragments;

import android.os.Bundle;

import es.bridavia.tienda.modules.address.activity.LocationMapActivity;
import es.bridavia.tienda.modules.address.fragment.LocationMapFragment;
import es.bridavia.tienda.repository.geocoding.MapCoordinates;

import kotlin.jvm.functions.Function0;

public final class LocationMapFragmentFactory implements Function0 {
    public final MapCoordinates location;
    public final String flowId;
    public final float radius;
    public final long timestamp;

    public LocationMapFragmentFactory(MapCoordinates location, String flowId, float radius, long timestamp) {
        this.location = location;
        this.flowId = flowId;
        this.radius = radius;
        this.timestamp = timestamp;
    }

    public final Object invoke() {
        MapCoordinates mapCoordinates = this.location;
        String flowId = this.flowId;
        float radius = this.radius;
        long timestamp = this.timestamp;
        int flags = LocationMapActivity.DEFAULT_FLAGS;
        LocationMapFragment locationMapFragment = new LocationMapFragment();
        // Every value goes in through putSerializable. Radius and timestamp are boxed to Float and
        // Long to fit that call, so a reader must fetch them as those boxed types under the same
        // keys.
        Bundle bundle = new Bundle();
        bundle.putSerializable("arg.LOCATION", mapCoordinates);
        bundle.putSerializable("arg.FLOW_ID", flowId);
        bundle.putSerializable("arg.LOCATION_RADIUS", Float.valueOf(radius));
        bundle.putSerializable("arg.LOCATION_TIMESTAMP", Long.valueOf(timestamp));
        locationMapFragment.setArguments(bundle);
        return locationMapFragment;
    }
}
