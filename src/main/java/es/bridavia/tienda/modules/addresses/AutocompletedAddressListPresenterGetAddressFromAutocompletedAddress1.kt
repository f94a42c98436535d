/*
 * Shows the fragment's loading dialog when called with a suggested-address collector, emits
 * nothing to it, and does nothing when the presenter has no view.
 */
package es.bridavia.tienda.modules.addresses

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import es.bridavia.tienda.model.profile.SuggestedAddress
import kotlinx.coroutines.flow.FlowCollector

class AutocompletedAddressListPresenterGetAddressFromAutocompletedAddress1(private val presenter: AutocompletedAddressListPresenter): suspend (FlowCollector<SuggestedAddress>) -> Unit {

  public override suspend fun invoke(collector: FlowCollector<SuggestedAddress>): Unit {
    (presenter.view as BaseMvpFragment<*, *, *>?)?.showLoadingDialog()
  }
}
