package app.map

import com.google.android.datatransport.runtime.scheduling.jobscheduling.f_2
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import es.bridavia.tienda.repository.geocoding.MapCoordinates

/**
 * Every member reads googleMap, so calling any of them before it is assigned throws
 * UninitializedPropertyAccessException.
 */
class GoogleMapCamera : MapHolder {

    // Assigned from outside once the map is ready
    val googleMap: GoogleMap get() = map!!

    /** The map, set by MapReadyCallback once it is ready. */
    @JvmField
    var map: GoogleMap? = null

    override val latitude: Double
        get() = googleMap.cameraPosition.target.latitude

    override val longitude: Double
        get() = googleMap.cameraPosition.target.longitude

    override val zoom: Float
        get() = googleMap.cameraPosition.zoom

    override fun animateToCoordinates(coordinates: MapCoordinates, callback: () -> Unit) {
        val latLng = LatLng(coordinates.latitude, coordinates.longitude)
        // Zoom is always 16, whatever the current zoom level.
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 16f)
        // The callback fires only when the animation completes, not when another camera move
        // cancels it.
        val animationCallback = CameraAnimationCallback(callback)
        googleMap.animateCamera(cameraUpdate, animationCallback)
    }

    override fun setCameraListeners(
        onStartMove: () -> Unit,
        onStopMove: (Double, Double) -> Unit
    ) {
        // Each setter replaces any listener set before, so a second call drops the earlier
        // callbacks.
        googleMap.setOnCameraMoveStartedListener { onStartMove() }
        // The idle listener reads the final camera position through this holder
        googleMap.setOnCameraIdleListener(f_2(onStopMove, this))
    }

    /** animateToCoordinates under the name the location step calls it by. */
    fun animateTo(coordinates: MapCoordinates, callback: () -> Unit) = animateToCoordinates(coordinates, callback)

    /** The camera listeners, when the stop listener reads the camera itself. */
    fun setCameraListeners(onStartMove: () -> Unit, onStopMove: () -> Unit) =
        setCameraListeners(onStartMove) { _, _ -> onStopMove() }
}
