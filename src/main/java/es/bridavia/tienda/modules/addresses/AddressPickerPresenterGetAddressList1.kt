/*
 * Shows the bottom sheet's loading view when called with a list collector, emits nothing to it,
 * and does nothing if the presenter has no view or no loading view.
 */
package es.bridavia.tienda.modules.addresses

import android.view.View
import es.bridavia.tienda.common.view.fragment.BaseMvpBottomSheetFragment
import es.bridavia.tienda.model.profile.Address
import kotlinx.coroutines.flow.FlowCollector
import app.model.PaginatedList

class AddressPickerPresenterGetAddressList1(private val presenter: AddressPickerPresenter): suspend (FlowCollector<PaginatedList<Address>>) -> Unit {

  public override suspend fun invoke(collector: FlowCollector<PaginatedList<Address>>): Unit {
    (presenter.view as BaseMvpBottomSheetFragment<*, *, *>?)?.loadingView?.visibility = View.VISIBLE
  }
}
