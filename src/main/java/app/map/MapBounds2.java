package app.map;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Latitude is capped at 85 degrees each way and longitude at 150.
 */
public abstract class MapBounds2 {

    // Bounds covering almost the whole world map.
    public static final LatLngBounds worldBounds = new LatLngBounds(new LatLng(-85.0d, -150.0d), new LatLng(85.0d, 150.0d));
}
