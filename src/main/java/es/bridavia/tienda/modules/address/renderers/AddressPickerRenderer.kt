/*
 * Renders an AddressItem row showing the address number, its comments, and the postal code with
 * the town. On click it hands the item back to the supplied callback.
 */
package es.bridavia.tienda.modules.address.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.e_2
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import fullwidth.AddressItem
import app.ui.binding.ItemAddressPickerBinding

class AddressPickerRenderer(private val onAddressClick: (AddressItem) -> Unit) : BaseRenderer<AddressItem, ItemAddressPickerBinding>() {

    override fun bind() {
        // A null town becomes empty, so the text ends with a trailing space after the
        // postal code.
        val postalCodeAndTown = "${item.address.postalCode} ${item.address.town.orEmpty()}"

        with(binding) {
            // The main line shows the address number field, not a full street line.
            tvAddress.text = item.address.number
            tvDetail.text = item.address.comments

            // The detail view and whether the comments are null or blank are passed to e_2.E.
            e_2.E(tvDetail, item.address.comments.isNullOrBlank())
            tvPostalCodeAndTown.text = postalCodeAndTown
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ItemAddressPickerBinding
        get() = ItemAddressPickerBinding::inflate

    override fun onDetach(view: View) {
        // The item is read when the click happens, so the callback receives whatever item is bound
        // at that moment.
        view.setOnClickListener { onAddressClick(item) }
    }
}
