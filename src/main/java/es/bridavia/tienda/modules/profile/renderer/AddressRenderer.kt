/*
 * Shows one saved address as a list row. bind fills the street, detail, postal code with town and
 * comment from the bound item, and picks the icon by whether the address is the default. A tap
 * hands the bound AddressItem to the constructor callback.
 */
package es.bridavia.tienda.modules.profile.renderer

import fullwidth.AddressItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.amplitude.android.utilities.f_2
import com.bumptech.glide.e_2
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemAddressListBinding
import es.bridavia.tienda.model.profile.Address

open class AddressRenderer(private val callback: (AddressItem) -> Unit) :
    BaseRenderer<AddressItem, ItemAddressListBinding>() {

    /**
     * This is read through item on every access, so it always reflects the row that is bound now.
     */
    val address: Address
        get() = item.address
    final override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemAddressListBinding
        get() = ItemAddressListBinding::inflate

    /**
     * bind is final, so a subclass can change only the icon, through updateIcon, which runs first.
     */
    final override fun bind() {
        updateIcon()

        binding.tvAddress.text = address.street
        binding.tvDetail.text = address.detail
        // Visibility follows whether there is any text to show
        e_2.E(binding.tvDetail, address.detail.isNullOrBlank())
        // A missing town leaves a trailing space: postal code 28001 with no town shows "28001 ".
        binding.tvPostalCodeAndTown.text =
            "${address.postalCode} ${address.town.orEmpty()}"

        binding.tvComment.text = address.comment
        e_2.E(binding.tvComment, address.comment.isNullOrBlank())
    }

    open fun updateIcon() {
        // The default address gets the star drawable with orange, and any other address gets the
        // pin drawable with cucumber.
        if (item.address.isDefault) {
            f_2.E(
                binding.ivAddressIcon,
                R.drawable.ic_star_on_28,
                R.color.orange_100
            )
        } else {
            f_2.E(
                binding.ivAddressIcon,
                R.drawable.ic_pin_28,
                R.color.cucumber_100
            )
        }
    }

    /** A tap on the row: the bound item goes to the callback (ClickDispatcher kind 8). */
    fun onRowClicked() = callback(item)

    final override fun onDetach(view: View) {
        // The listener reads item at tap time, not when the listener is installed.
        view.setOnClickListener {
            callback(item)
        }
    }
}
