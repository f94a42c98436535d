/*
 * Renders a row that shows a text item's message and can be tapped anywhere.
 */
package es.bridavia.tienda.modules.order.renderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemLastEditMessageBinding
import app.order.renderable.TextRenderable

class LastEditMessageRenderer(@JvmField val onLastEditClick: () -> Unit) :
    BaseRenderer<TextRenderable, ItemLastEditMessageBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ItemLastEditMessageBinding =
        ItemLastEditMessageBinding::inflate

    override fun bind() {
        // The item's text is the only data bound here; nothing else in the layout changes from
        // item to item.
        binding.tvMessage.text = item.text
    }

    override fun onDetach(itemView: View) {
        // The listener sits on the binding's root, so a tap anywhere in the row calls
        // onLastEditClick.
        binding.root.setOnClickListener { onLastEditClick() }
    }
}
