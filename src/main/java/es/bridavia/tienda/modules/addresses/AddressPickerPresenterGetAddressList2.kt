package es.bridavia.tienda.modules.addresses

import es.bridavia.tienda.common.view.fragment.BaseMvpBottomSheetFragment
import es.bridavia.tienda.model.profile.Address
import kotlinx.coroutines.flow.FlowCollector
import app.model.PaginatedList

class AddressPickerPresenterGetAddressList2(private val presenter: AddressPickerPresenter): suspend (FlowCollector<PaginatedList<Address>>, Throwable?) -> Unit {

  /**
   * Hides the loading view when the load ends, with or without an error. The Throwable and collector are ignored, so nothing is
   * emitted or reported here.
   */
  public override suspend fun invoke(collector: FlowCollector<PaginatedList<Address>>, error: Throwable?): Unit {
    (presenter.view as BaseMvpBottomSheetFragment<*, *, *>?)?.loadingView?.hide()
  }
}
