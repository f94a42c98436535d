/*
 * Renders the add-phone row of checkout: bind hands the required-field error text and the item's
 * showRequiredField flag to a helper, and onDetach hands the row view and the add-phone callback
 * to another helper.
 */
package es.bridavia.tienda.modules.checkout.renderers

import android.view.View
import checkout.CheckoutAddPhoneRenderable
import com.bumptech.glide.e_2
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemCheckoutAddPhoneBinding

class CheckoutAddPhoneRenderer(
    val onAddPhoneClick: () -> Unit
) : BaseRenderer<CheckoutAddPhoneRenderable, ItemCheckoutAddPhoneBinding>() {
    override val bindingInflater = ItemCheckoutAddPhoneBinding::inflate

    override fun bind() {
        e_2.o0(binding.tvRequiredFieldError, item.showRequiredField)
    }

    override fun onDetach(view: View) {
        e_2.b0(view, onAddPhoneClick)
    }
}
