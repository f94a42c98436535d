/*
 * Takes the resolved suggested address, hides the loading dialog and opens the suggested-address
 * form through the fragment's launcher, passing that address and the presenter's flow id as
 * extras.
 */
package es.bridavia.tienda.modules.addresses

import android.content.Intent
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import es.bridavia.tienda.model.profile.SuggestedAddress
import es.bridavia.tienda.modules.address.activity.SuggestedAddressFormActivity
import es.bridavia.tienda.modules.address.fragment.AutocompletedAddressListFragment

class AutocompletedAddressListPresenterGetAddressFromAutocompletedAddress2(private val presenter: AutocompletedAddressListPresenter): suspend (SuggestedAddress) -> Unit {

  public override suspend fun invoke(it: SuggestedAddress): Unit {
    (presenter.view as BaseMvpFragment<*, *, *>?)?.hideLoadingDialog()
    // The view is read again and cast to AutocompletedAddressListFragment; a null view or a
    // fragment without an activity skips the launch, so only the dialog is hidden.
    val view = presenter.view
    if (view != null) {
      val flowId = presenter.flowId
      val fragment = view as AutocompletedAddressListFragment
      val activity = fragment.activity
      if (activity != null) {
        val intent = Intent(activity, SuggestedAddressFormActivity::class.java)
        intent.putExtra("address", it)
        intent.putExtra("flow_id", flowId)
        fragment.addressFormLauncher.launch(intent, null)
      }
    }
  }
}
