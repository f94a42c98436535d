/*
 * Shows a cached page of addresses in an AddressListFragment, switching between an empty-state
 * view and the list. Every refresh goes through fetchAddressList, which wraps onAddresses in the
 * fragment's loading view. onAddresses splits the items with navigator's filters, maps each
 * section and replaces the fragment's adapter collection. Removing an address deletes its row,
 * drops it from addressPage, then rebuilds the whole list.
 */
package es.bridavia.tienda.modules.addresses

import app.renderers.RendererRegistry
import app.model.PaginatedList
import es.bridavia.tienda.common.base.BasePresenter
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment
import es.bridavia.tienda.model.profile.Address
import es.bridavia.tienda.modules.address.fragment.AddressListFragment
import fullwidth.AddressItem
import android.view.View

open class AddressListPresenter : BasePresenter() {
    lateinit var navigator: RendererRegistry
    
    private lateinit var addressPage: PaginatedList<Address>

    /**
     * Hands out a reference to the private fetchAddressList, so the reload button re-renders from
     * addressPage.
     */
    fun onReloadButtonListener(): () -> Unit {
        return ::fetchAddressList
    }

    private fun fetchAddressList() {
        (view as BaseMvpFragment<*>?)?.showLoadingView()
        
        onAddresses(addressPage)
        (view as BaseMvpFragment<*>?)?.hideLoadingView()
    }

    private fun onAddresses(result: PaginatedList<Address>) {
        // An empty page shows the no-addresses view and hides the list.
        if (result.results.isEmpty()) {
            (view as AddressListFragment?)?.binding?.viewNoAddresses?.visibility = View.VISIBLE
            (view as AddressListFragment?)?.binding?.addressesList?.visibility = View.GONE
        } else {
            (view as AddressListFragment?)?.let { addressListView ->

                val originalItems = result.results.map { AddressItem(it) }

                // Split the items into two sections, transform each one and join them
                val primaryItems = originalItems.filter { navigator.primaryFilter(it) }
                // The filters are applied separately, so an item matching both appears twice and
                // one matching neither is dropped. Mapped primary items always come first: with
                // one primary and two secondary matches, newItems holds the primary one, then the
                // two secondary ones.
                val secondaryItems = originalItems.filter { navigator.secondaryFilter(it) }
                val newItems = navigator.primaryMapper(primaryItems) + navigator.secondaryMapper(secondaryItems)

                //Replace the adapter items
                addressListView.adapteeCollection.clear()
                addressListView.adapteeCollection.addAll(newItems)
                // A full-dataset notification is used because the whole collection was replaced.
                addressListView.rvAdapter.value.notifyDataSetChanged()
            }
            (view as AddressListFragment?)?.binding?.addressesList?.visibility = View.VISIBLE
            (view as AddressListFragment?)?.binding?.viewNoAddresses?.visibility = View.GONE
        }
    }

    // region Action listeners
    fun onRemoveAddressActionClicked(address: Address) {
        (view as AddressListFragment?)?.let { view->
            val id = address.id
            // first throws NoSuchElementException when no entry matches the id.
            val foundRenderable = view.adapteeCollection.first {
                val opItem = it as? AddressItem
                val address = opItem?.payload
                return@first (address?.id == id)
            }
            //Remove the matching item from the list
            val pos = view.adapteeCollection.indexOf(foundRenderable)
            view.adapteeCollection.removeAt(pos)
            // The adapter is notified after removeAt, so pos still names the removed row.
            view.rvAdapter.value.notifyItemRemoved(pos)
        }
        // The page drops the address too, since the whole list is then rebuilt from addressPage.
        addressPage = addressPage.copy(list = addressPage.results.filter { it.id != address.id })
        // This rebuild replaces the adapter contents again from the filtered page.
        fetchAddressList()
    }

    /**
     * Only re-renders the current addressPage.
     */
    fun onSetDefaultAddressClicked(address: Address) {
        fetchAddressList()
    }

    // endregion
}
