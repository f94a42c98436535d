/*
 * Renders a list row with cancel and help actions for an order. The layout is inflated through the
 * generated view binding, and bind sets no data. Taps on the cancel and help containers call the
 * two constructor callbacks; these listeners are attached in the onDetach override.
 */
package es.bridavia.tienda.modules.order.renderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemHelpAndCancelOrderBinding
import app.order.renderable.AbstractOrderRenderable

class HelpAndCancelOrderRenderer(
    @JvmField val onCancelClick: () -> Unit,
    @JvmField val onHelpClick: () -> Unit
) : BaseRenderer<AbstractOrderRenderable, ItemHelpAndCancelOrderBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ItemHelpAndCancelOrderBinding =
        ItemHelpAndCancelOrderBinding::inflate

    override fun bind() {
        // Unused
    }

    override fun onDetach(itemView: View) {
        binding.clCancelOrder.setOnClickListener { onCancelClick() }
        binding.clHelp.setOnClickListener { onHelpClick() }
    }
}
