/*
 * Renders the checkout delivery row from a CheckoutDeliveryModel. It shows the booked slot as a
 * day with a start and end hour, and the address across street, optional detail, and postal code
 * with town. bind only reads item fields, and onDetach ties the change-delivery text to the
 * callback given at construction.
 */
package es.bridavia.tienda.modules.checkout.renderers

import android.view.View
import androidx.privacysandbox.ads.adservices.java.internal.a_2
import checkout.CheckoutDeliveryModel
import com.bumptech.glide.e_2
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import app.ui.binding.ItemCheckoutDeliveryBinding

class CheckoutDeliveryRenderer(
    val onDeliveryClick: () -> Unit
) : BaseRenderer<CheckoutDeliveryModel, ItemCheckoutDeliveryBinding>() {
    override val bindingInflater = ItemCheckoutDeliveryBinding::inflate

    override fun bind() {
        val address = item.address
        with(binding) {
            // The visible text uses short day and month names ("EE, d MMM"), while the spoken
            // description below uses full names ("EEEE, d MMMM"). Both fill the same template with
            // the start day, start hour and end hour.
            tvSlot.text = String.format(
                getText(R.string.full_date_for_slots),
                item.formatter.format(item.slot.start, "EE, d MMM"),
                item.formatter.format(item.slot.start, "HH:mm"),
                item.formatter.format(item.slot.end, "HH:mm")
            )

            tvSlot.contentDescription = String.format(
                getText(R.string.full_date_for_slots),
                item.formatter.format(item.slot.start, "EEEE, d MMMM"),
                item.formatter.format(item.slot.start, "HH:mm"),
                item.formatter.format(item.slot.end, "HH:mm")
            )

            tvAddress.text = address.street
            e_2.E(tvAddressDetail, address.detail.isNullOrBlank())
            tvAddressDetail.text = address.detail
            // A null town becomes an empty string, so only the postal code and the space remain.
            tvPostalCodeAndTown.text = a_2.I(address.postalCode, " ", address.town ?: "")
        }
    }

    override fun onDetach(view: View) {
        binding.tvChangeDelivery.setOnClickListener { onDeliveryClick() }
    }
}
