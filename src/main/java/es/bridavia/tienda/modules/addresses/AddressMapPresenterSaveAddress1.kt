/*
 * Start callback for saving an address that shows the view's loading dialog when a view is
 * attached.
 */
package es.bridavia.tienda.modules.addresses

import kotlinx.coroutines.flow.FlowCollector

class AddressMapPresenterSaveAddress1(private val presenter: AddressMapPresenter) {
    operator fun invoke(flowCollector: FlowCollector<*>) {
        presenter.view?.showLoadingDialog()
    }
}
