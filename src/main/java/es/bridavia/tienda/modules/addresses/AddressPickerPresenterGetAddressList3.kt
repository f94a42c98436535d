/*
 * Turns a page of addresses into picker items and passes them to the picker fragment, with one
 * full-width span entry added after the address items.
 */
package es.bridavia.tienda.modules.addresses

import es.bridavia.tienda.model.profile.Address
import es.bridavia.tienda.modules.address.fragment.AddressPickerFragment
import fullwidth.AddressItem
import app.model.PaginatedList
import app.section.actions.FullWidthSpanProvider

class AddressPickerPresenterGetAddressList3(private val presenter: AddressPickerPresenter): suspend (PaginatedList<Address>) -> Unit {

  public override suspend fun invoke(addresses: PaginatedList<Address>): Unit {
    var addressItems: List<AddressItem>
    // Only the page's results are mapped, one AddressItem per address; an empty page still passes
    // a list holding just the span entry.
    addressItems = addresses.results.map { AddressItem(it) }
    (presenter.view as AddressPickerFragment?)?.showAddresses(addressItems + FullWidthSpanProvider())
  }
}
