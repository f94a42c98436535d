/*
 * Hides the fragment's loading view when an error occurs, ignoring the collector and the error
 * itself.
 */
package es.bridavia.tienda.modules.addresses

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import kotlinx.coroutines.flow.FlowCollector

internal fun AddressConfirmationPresenter.hideLoadingOnError(
    collector: FlowCollector<*>,
    error: Throwable
) {
    (view as BaseMvpFragment<*, *, *>?)?.hideLoadingView()
}
