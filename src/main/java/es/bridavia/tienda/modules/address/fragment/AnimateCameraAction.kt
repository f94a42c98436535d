/*
 * Re-enables all map gestures when the presenter has a view, assuming that view is
 * AddressMapFragment and its map a GoogleMapCamera.
 */
package es.bridavia.tienda.modules.address.fragment

import es.bridavia.tienda.modules.addresses.AddressMapPresenter
import app.map.GoogleMapCamera

internal class AnimateCameraAction(private val presenter: AddressMapPresenter) : () -> Unit {
    override fun invoke() {
        val view = presenter.view
        if (view != null) {
            ((view as AddressMapFragment).map as GoogleMapCamera).googleMap.uiSettings.setAllGesturesEnabled(true)
        }
    }
}
