/*
 * Renders a row with a start-chat action. It is typed for spacer items but reads no item data. The
 * layout comes from the generated binding's inflate method, and the onDetach override sends taps
 * on the chat container to onIncidenceClick.
 */
package es.bridavia.tienda.modules.order.renderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemIncidenceByCustomerBinding
import app.order.renderable.SpacerRenderable

class IncidenceByCustomerRenderer(@JvmField val onIncidenceClick: () -> Unit) :
    BaseRenderer<SpacerRenderable, ItemIncidenceByCustomerBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ItemIncidenceByCustomerBinding =
        ItemIncidenceByCustomerBinding::inflate

    override fun bind() {
        // Unused
    }

    override fun onDetach(itemView: View) {
        binding.clStartChat.setOnClickListener {
            onIncidenceClick()
        }
    }
}
