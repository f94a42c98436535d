/*
 * Start callback for the mini-address fetch that asks the presenter's view, when one is attached,
 * to show loading.
 */
package es.bridavia.tienda.modules.addresses

import kotlinx.coroutines.flow.FlowCollector

class AddressMapPresenterFetchAddressMini2(private val presenter: AddressMapPresenter) {
    operator fun invoke(flowCollector: FlowCollector<*>) {
        presenter.view?.showLoading()
    }
}
