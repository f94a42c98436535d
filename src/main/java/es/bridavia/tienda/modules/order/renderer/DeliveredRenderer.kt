/*
 * Fills a delivered-order row with the delivery slot's start date, formatted by the renderable's
 * date formatter as day, short month and year.
 */
package es.bridavia.tienda.modules.order.renderer

import android.view.LayoutInflater
import android.view.ViewGroup

import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemDeliveredBinding

import app.order.renderable.OrderDateRenderable

class DeliveredRenderer : BaseRenderer<OrderDateRenderable, ItemDeliveredBinding>() {
    override fun bind() {
        binding.tvDeliveredDate.apply {
            // The slot start stands for the delivery day; the slot end time is not used here.
            text = item.dateFormatter.format(item.source.order.slot.startDateTime, "d MMM yyyy")
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemDeliveredBinding
        get() = ItemDeliveredBinding::inflate
}
