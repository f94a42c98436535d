/*
 * Google Maps OnMapReadyCallback shared by two map fragments. When the map is ready, it stores the
 * GoogleMap in the fragment's map holder, cast to GoogleMapCamera. It then registers a map-loaded
 * DispatchCallback carrying the saved location and the fragment's action with code 0. Mode 0
 * serves AddressMapFragment with MapBounds and dispatch code 12. Any other mode serves
 * LocationMapFragment with MapCoordinates and dispatch code 11.
 */
package es.bridavia.tienda.modules.address.fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import app.dispatch.DispatchCallback;

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.repository.geocoding.MapBounds;
import es.bridavia.tienda.repository.geocoding.MapCoordinates;

import java.io.Serializable;

import app.map.GoogleMapCamera;
import app.map.MapHolder;

public final class MapReadyCallback implements OnMapReadyCallback {
    public final int mode;
    public final BaseMvpFragment fragment;
    /**
     * Held as Serializable so one field can carry either MapBounds or MapCoordinates; its real
     * type must match the mode, or the cast in onMapReady throws.
     */
    public final Serializable location;

    public MapReadyCallback(BaseMvpFragment baseMvpFragment, Serializable serializable, int mode) {
        this.mode = mode;
        this.fragment = baseMvpFragment;
        this.location = serializable;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        int mode = this.mode;
        Serializable serializable = this.location;
        BaseMvpFragment baseMvpFragment = this.fragment;
        switch (mode) {
            case 0:
                AddressMapFragment addressMapFragment = (AddressMapFragment) baseMvpFragment;
                MapBounds mapBounds = (MapBounds) serializable;
                MapHolder map = addressMapFragment.getMap();
                AddressMapAction mapLocationDataLoaded = new AddressMapAction(addressMapFragment, 0);
                GoogleMapCamera googleMapCamera = (GoogleMapCamera) map;
                // The map is stored before the loaded callback is registered, so the holder
                // already has it when that callback runs.
                googleMapCamera.map = googleMap;
                googleMap.setOnMapLoadedCallback(new DispatchCallback(googleMapCamera, 12, mapBounds, mapLocationDataLoaded));
                return;
            default:
                LocationMapFragment locationMapFragment = (LocationMapFragment) baseMvpFragment;
                MapCoordinates mapCoordinates = (MapCoordinates) serializable;
                MapHolder map2 = locationMapFragment.getMap();
                LocationMapAction mapLocationDataLoaded2 = new LocationMapAction(locationMapFragment, 0);
                GoogleMapCamera googleMapCamera2 = (GoogleMapCamera) map2;
                googleMapCamera2.map = googleMap;
                googleMap.setOnMapLoadedCallback(new DispatchCallback(googleMapCamera2, 11, mapCoordinates, mapLocationDataLoaded2));
                return;
        }
    }
}
