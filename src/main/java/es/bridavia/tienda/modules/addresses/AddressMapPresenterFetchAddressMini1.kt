/*
 * Error callback for the mini-address fetch that ignores both the collector and the error and
 * calls presenter.onMarkerPinned().
 */
package es.bridavia.tienda.modules.addresses

import kotlinx.coroutines.flow.FlowCollector

class AddressMapPresenterFetchAddressMini1(private val presenter: AddressMapPresenter) {
    operator fun invoke(flowCollector: FlowCollector<*>, error: Throwable) {
        presenter.onMarkerPinned()
    }
}
