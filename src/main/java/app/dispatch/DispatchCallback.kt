package app.dispatch

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

import es.bridavia.tienda.modules.address.fragment.LocationMapAction
import es.bridavia.tienda.modules.address.fragment.AddressMapAction
import es.bridavia.tienda.repository.geocoding.MapBounds
import es.bridavia.tienda.repository.geocoding.MapCoordinates

import app.map.GoogleMapCamera
import app.map.MapBounds2

/**
 * The app's callbacks of this bag: kinds 11/12 (the address maps once loaded). The library kinds
 * (Sentry, Firebase, datatransport, media3, the centrifuge client's kind 13) are in
 * DispatchCallbackLibraryParts.kt.
 */
class DispatchCallback(val first: Any?, val kind: Int, val second: Any?, val third: Any?) : GoogleMap.OnMapLoadedCallback {

    override fun onMapLoaded() {
        val googleMapCamera: GoogleMapCamera
        val mapCoordinates: MapCoordinates
        val onLoaded: Function0<*>
        when (kind) {
            11 -> {
                googleMapCamera = first as GoogleMapCamera
                mapCoordinates = second as MapCoordinates
                onLoaded = third as LocationMapAction
                googleMapCamera.googleMap.uiSettings.isCompassEnabled = false
                googleMapCamera.googleMap.mapType = 1
                googleMapCamera.googleMap.setLatLngBoundsForCameraTarget(MapBounds2.worldBounds)
                val newLatLngZoom: CameraUpdate = CameraUpdateFactory.newLatLngZoom(LatLng(mapCoordinates.latitude, mapCoordinates.longitude), 16.0f)
                googleMapCamera.googleMap.moveCamera(newLatLngZoom)
                onLoaded.invoke()
            }
            else -> {
                googleMapCamera = first as GoogleMapCamera
                val mapBounds: MapBounds = second as MapBounds
                onLoaded = third as AddressMapAction
                googleMapCamera.googleMap.uiSettings.isCompassEnabled = false
                googleMapCamera.googleMap.mapType = 1
                googleMapCamera.googleMap.setLatLngBoundsForCameraTarget(MapBounds2.worldBounds)
                val newLatLngBounds: CameraUpdate = CameraUpdateFactory.newLatLngBounds(LatLngBounds(LatLng(mapBounds.southwest.latitude, mapBounds.southwest.longitude), LatLng(mapBounds.northeast.latitude, mapBounds.northeast.longitude)), 0)
                googleMapCamera.googleMap.moveCamera(newLatLngBounds)
                onLoaded.invoke()
            }
        }
    }

}
