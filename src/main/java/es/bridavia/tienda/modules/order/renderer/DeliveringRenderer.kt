/*
 * Fills a delivering-order row with a fixed title string and a subtitle that places the slot's
 * start and end times into the delivering_description string. Both times are formatted in 24-hour
 * form with two-digit hours.
 */
package es.bridavia.tienda.modules.order.renderer

import android.view.LayoutInflater
import android.view.ViewGroup

import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemDeliveringBinding

import app.order.renderable.OrderStatusRenderable

class DeliveringRenderer : BaseRenderer<OrderStatusRenderable, ItemDeliveringBinding>() {
    override fun bind() {
        binding.tvDeliveringTitle.apply {
            text = item.strings.getString(R.string.delivering_title)
        }
        binding.tvDeliveringSubtitle.apply {
            val order = item.source.order
            // HH pads hours to two digits, so a slot from 9:00 to 11:00 produces 09:00 and 11:00.
            val hourStartSlot: String = item.dateFormatter.format(
                order.slot.startDateTime, "HH:mm"
            )
            val hourEndSlot: String = item.dateFormatter.format(
                order.slot.endDateTime, "HH:mm"
            )
            // The two times are passed as format arguments in start-then-end order, matching the
            // order of the placeholders the string resource expects.
            text = item.strings.getString(R.string.delivering_description, hourStartSlot, hourEndSlot)
        }

    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemDeliveringBinding
        get() = ItemDeliveringBinding::inflate
}
