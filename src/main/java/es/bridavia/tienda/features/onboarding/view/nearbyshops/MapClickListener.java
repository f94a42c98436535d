/*
 * Turns map taps on the nearby shops screen into selection changes in the fragment's view model
 * state. A tap on empty map clears the selected shop. A marker tap selects the first shop whose
 * latitude and longitude equal the marker's, or none. Both rewrite the state with copy, keeping
 * the shop list and map-ready flag, and retry through compareAndSet so a concurrent update is not
 * lost.
 */
package es.bridavia.tienda.features.onboarding.view.nearbyshops;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import es.bridavia.tienda.features.onboarding.domain.model.Shop;

import java.util.Iterator;

import kotlinx.coroutines.flow.MutableStateFlow;


public final class MapClickListener implements GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener {
    public final NearbyShopsFragment fragment;

    public MapClickListener(NearbyShopsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.google.android.gms.maps.GoogleMap.OnMapClickListener
    public void onMapClick(LatLng point) {
        NearbyShopsFragment.Companion companion = NearbyShopsFragment.Companion;
        MutableStateFlow stateFlow;
        Object value;
        NearbyShopsUiState copy;
        stateFlow = ((NearbyShopsViewModel) this.fragment.viewModel.getValue()).stateFlow;
        // Recomputes from a fresh value on every pass and loops until compareAndSet accepts the pair, so a
        // concurrent change is not overwritten.
        do {
            value = stateFlow.getValue();
            // Passing null as the second copy argument clears the selection.
            copy = ((NearbyShopsUiState) value).copy(((NearbyShopsUiState) value).getShops(), null, ((NearbyShopsUiState) value).isMapReady());
        } while (!stateFlow.compareAndSet(value, copy));
    }

    @Override // com.google.android.gms.maps.GoogleMap.OnMarkerClickListener
    public boolean onMarkerClick(Marker marker) {
        NearbyShopsFragment.Companion companion = NearbyShopsFragment.Companion;
        NearbyShopsViewModel nearbyShopsViewModel = (NearbyShopsViewModel) this.fragment.viewModel.getValue();
        double latitude = marker.getPosition().latitude;
        double longitude = marker.getPosition().longitude;
        MutableStateFlow stateFlow = nearbyShopsViewModel.stateFlow;
        Object value;
        NearbyShopsUiState copy;
        do {
            value = stateFlow.getValue();
            NearbyShopsUiState nearbyShopsUiState = (NearbyShopsUiState) value;
            // The shop list is read from the fresh value on each retry, so the search always runs
            // against the list in the state being replaced.
            Iterator iterator = ((Iterable) nearbyShopsUiState.getShops()).iterator();
            // select the first shop at the marker's position, or none
            Shop selectedShop = null;
            while (iterator.hasNext()) {
                Shop shop = (Shop) iterator.next();
                // Coordinates are compared with exact double equality, so a shop at 40.4168
                // matches a marker at 40.4168 but not one at 40.41680001.
                if (shop.getLatitude() == latitude && shop.getLongitude() == longitude) {
                    selectedShop = shop;
                    break;
                }
            }
            copy = nearbyShopsUiState.copy(nearbyShopsUiState.getShops(), selectedShop, nearbyShopsUiState.isMapReady());
        } while (!stateFlow.compareAndSet(value, copy));
        // Returning true marks the click as consumed, so the map skips its default marker
        // handling, such as showing the info window and moving the camera.
        return true;
    }
}
