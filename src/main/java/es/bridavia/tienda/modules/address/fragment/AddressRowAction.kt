/*
 * The row renderer calls this with the tapped address. It opens a bottom sheet offering
 * set-default and delete, and each choice dismisses the sheet and passes the address to the
 * presenter. Nothing happens while the presenter has no view.
 */
package es.bridavia.tienda.modules.address.fragment

import es.bridavia.tienda.model.profile.Address
import es.bridavia.tienda.modules.addresses.AddressListPresenter

class AddressRowAction(private val presenter: AddressListPresenter) : (Address) -> Unit {
    override fun invoke(address: Address) {
        presenter.view?.let { view ->
            val isDefault = address.isDefault
            // The presenter's view is assumed to be this fragment; any other view type makes the
            // cast throw.
            val fragment = view as AddressListFragment
            // Bottom sheet with the actions available for the tapped address
            val bottomSheet = AddressOptionsBottomSheet()
            bottomSheet.isDefault = isDefault
            bottomSheet.onSetDefaultClick = {
                bottomSheet.dismiss()
                fragment.presenter.onSetDefaultAddressClicked(address)
            }
            bottomSheet.onDeleteClick = {
                bottomSheet.dismiss()
                fragment.presenter.onDeleteAddressClicked(address)
            }
            // Showing the sheet through the child fragment manager ties it to the list fragment's
            // lifecycle.
            bottomSheet.show(fragment.childFragmentManager, "es.bridavia.tienda.modules.address.fragment.b")
        }
    }
}
