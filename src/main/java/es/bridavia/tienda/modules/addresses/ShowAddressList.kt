/*
 * Shows a page of addresses: each result is wrapped in an AddressItem, the progress indicator is
 * hidden, and the items, ordered by the FullWidthSpanProvider comparator, go to the fragment's
 * adapter.
 */
package es.bridavia.tienda.modules.addresses

import android.view.View
import es.bridavia.tienda.model.profile.Address
import es.bridavia.tienda.modules.address.fragment.AddressConfirmationFragment
import app.model.PaginatedList
import app.adapters.RendererAdapter
import app.section.actions.FullWidthSpanProvider
import es.bridavia.tienda.modules.addresses.AddressPickerBaseView
import fullwidth.AddressItem

internal fun AddressConfirmationPresenter.showAddressList(
    allAddresses: PaginatedList<Address>
) {
    val itemsItemProviders = allAddresses.results.map { AddressItem(it) }

    (view as AddressConfirmationFragment?)?.let { fragment ->
        val binding = fragment.binding!! as AddressPickerBaseView
        // The !! throws if the fragment's binding is null. A null view skips both this step and
        // the adapter update.
        binding.progress.visibility = View.GONE
    }

    (view as AddressConfirmationFragment?)?.let { fragment ->
        (fragment.rvAdapter.value as RendererAdapter).setItems(
            itemsItemProviders.sortedWith(FullWidthSpanProvider())
        )
    }
}
