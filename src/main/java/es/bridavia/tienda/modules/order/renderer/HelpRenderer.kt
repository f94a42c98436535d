/*
 * Renders a single help row for cart-type items. The row shows fixed layout content, so bind sets
 * nothing. The onDetach override attaches a listener on the help container that calls the supplied
 * callback.
 */
package es.bridavia.tienda.modules.order.renderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemHelpBinding
import app.order.renderable.AbstractCartRenderable

class HelpRenderer(@JvmField val onHelpClick: () -> Unit) :
    BaseRenderer<AbstractCartRenderable, ItemHelpBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ItemHelpBinding =
        ItemHelpBinding::inflate

    override fun bind() {
        // Unused
    }

    override fun onDetach(itemView: View) {
        binding.clHelp.setOnClickListener {
            onHelpClick()
        }
    }
}
