/*
 * Renders the checkout phone row: bind writes the item's phone, formatted by
 * PhoneExtensions.formatPhone, into tvPhone, and onDetach hands the change-phone view with its
 * callback to a helper.
 */
package es.bridavia.tienda.modules.checkout.renderers

import android.view.View
import checkout.CheckoutPhoneRenderable
import com.bumptech.glide.e_2
import es.bridavia.tienda.common.extensions.PhoneExtensions
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import app.ui.binding.ItemCheckoutPhoneBinding

class CheckoutPhoneRenderer(
    val onPhoneClick: () -> Unit
) : BaseRenderer<CheckoutPhoneRenderable, ItemCheckoutPhoneBinding>() {
    override val bindingInflater = ItemCheckoutPhoneBinding::inflate

    override fun bind() {
        binding.tvPhone.text = PhoneExtensions.formatPhone(item.phone)
    }

    override fun onDetach(view: View) {
        e_2.b0(binding.tvChangePhone, onPhoneClick)
    }
}
