/*
 * Fills a list item with the next-order title and description, inflating its view binding through
 * the base renderer and reading both texts from the strings source carried by the bound item.
 */
package es.bridavia.tienda.modules.order.renderer

import android.view.LayoutInflater
import android.view.ViewGroup
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemNextToDeliveryBinding
import app.order.renderable.StringsRenderable

class NextToDeliveryRenderer : BaseRenderer<StringsRenderable, ItemNextToDeliveryBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemNextToDeliveryBinding
        get() = ItemNextToDeliveryBinding::inflate

    override fun bind() {
        // Both texts are fixed resources, so every bound item shows the same title and subtitle
        // whatever its data.
        binding.tvDeliveringTitle.text = item.strings.getString(R.string.next_order_title)
        binding.tvDeliveringSubtitle.text = item.strings.getString(R.string.next_order_description)
    }
}
