/*
 * Shows the loading indicator on the presenter's LocationMapFragment; the collector argument is
 * not read, and a null view makes the call do nothing.
 */
package es.bridavia.tienda.modules.addresses

import es.bridavia.tienda.model.profile.SuggestedAddress
import es.bridavia.tienda.modules.address.fragment.LocationMapFragment
import kotlinx.coroutines.flow.FlowCollector

class ConfirmAddressLoadingHandler(
    private val presenter: LocationMapPresenter
) {
    suspend operator fun invoke(collector: FlowCollector<SuggestedAddress>) {
        (presenter.view as LocationMapFragment?)?.run { showLoading() }
    }
}
