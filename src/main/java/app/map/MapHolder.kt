package app.map

import es.bridavia.tienda.repository.geocoding.MapCoordinates

/** The address maps' camera: where it looks and how it moves (GoogleMapCamera). */
interface MapHolder {
    val latitude: Double
    val longitude: Double
    val zoom: Float

    fun animateToCoordinates(coordinates: MapCoordinates, callback: () -> Unit)

    fun setCameraListeners(onStartMove: () -> Unit, onStopMove: (Double, Double) -> Unit)
}

/** The map's camera under the name the back-press actions read it by. */
typealias MapWrapper = MapHolder
