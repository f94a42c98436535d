/*
 * Clears the pending address and marks the presenter busy, shows loading if a view is attached,
 * and only then calls onMarkerRisen.
 */
package es.bridavia.tienda.modules.address.fragment

import es.bridavia.tienda.modules.addresses.AddressMapPresenter

internal class MarkerRisenAction(private val presenter: AddressMapPresenter) : () -> Unit {
    override fun invoke() {
        presenter.pendingAddress = null
        presenter.busy = true
        val view = presenter.view
        if (view != null) {
            (view as AddressMapFragment).showLoading()
        }
        presenter.onMarkerRisen()
    }
}
