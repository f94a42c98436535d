/*
 * Forwards the idle camera position and zoom to fetchAddressMini, along with whether the save
 * button is currently enabled.
 */
package es.bridavia.tienda.modules.address.fragment

import es.bridavia.tienda.repository.geocoding.MapCoordinates

internal class CameraIdleListener(private val fragment: AddressMapFragment) :
    (MapCoordinates, Float) -> Unit
{
    override fun invoke(coordinate: MapCoordinates, zoomLevel: Float) {
        fragment.presenter.fetchAddressMini(coordinate, zoomLevel, fragment.binding.btnSave.isEnabled)
    }
}
