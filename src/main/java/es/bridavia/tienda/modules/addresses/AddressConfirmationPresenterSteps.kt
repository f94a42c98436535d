package es.bridavia.tienda.modules.addresses

import app.model.PaginatedList
import app.section.actions.FullWidthSpanProvider
import es.bridavia.tienda.common.extensions.catchErrors
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import es.bridavia.tienda.model.profile.Address
import es.bridavia.tienda.modules.address.fragment.AddressConfirmationFragment
import fullwidth.AddressItem
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

// The steps of the address confirmation of a checkout: its addresses, the one picked made the
// default, checked against the checkout, and the checkout handed back with it.

private val AddressConfirmationPresenter.fragment: AddressConfirmationFragment?
    get() = view as AddressConfirmationFragment?

/** The load of the addresses ended, with or without error. */
fun AddressConfirmationPresenter.onAddressListLoaded() {
    (fragment as BaseMvpFragment<*, *, *>?)?.hideLoadingView()
}

/** The customer's addresses, then the row that adds one. */
fun AddressConfirmationPresenter.showAddressItems(addresses: PaginatedList<Address>) {
    fragment?.showAddresses(addresses.results.map { AddressItem(it) } + FullWidthSpanProvider())
}

/** The add-address row: a new address is searched. */
fun AddressConfirmationPresenter.onAddAddressClicked() {
    fragment?.openAutocompletedAddressList()
}

fun AddressConfirmationPresenter.onAddAddressButtonClicked() = onAddAddressClicked()

/** The warehouse changed with the new address: acknowledged, the addresses are loaded again. */
fun AddressConfirmationPresenter.onConfirmWarehouseChange() {
    warehouseChangedAcknowledged()
    fetchAddressList()
}
