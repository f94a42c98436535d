/*
 * Renders a row with an edit-payment-method action. It is typed for footer items but reads no item
 * data. The generated binding inflates the layout, bind sets nothing, and onDetach attaches a
 * listener on the payment container that calls onPaymentClick.
 */
package es.bridavia.tienda.modules.order.renderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemIncidenceByPaymentBinding
import app.order.renderable.FooterRenderable

class IncidenceByPaymentRenderer( @JvmField val onPaymentClick: () -> Unit) :
    BaseRenderer<FooterRenderable, ItemIncidenceByPaymentBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ItemIncidenceByPaymentBinding =
        ItemIncidenceByPaymentBinding::inflate

    override fun bind() {
        // Unused
    }

    override fun onDetach(itemView: View) {
        binding.clEditPaymentMethod.setOnClickListener {
            onPaymentClick()
        }
    }
}
