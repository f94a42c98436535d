/*
 * Error callback for the save flow that hides the loading dialog; the error is neither reported
 * nor rethrown.
 */
package es.bridavia.tienda.modules.addresses

import kotlinx.coroutines.flow.FlowCollector

class AddressMapPresenterSaveAddress2(private val presenter: AddressMapPresenter) {
    operator fun invoke(flowCollector: FlowCollector<*>, error: Throwable) {
        presenter.view?.hideLoadingDialog()
    }
}
