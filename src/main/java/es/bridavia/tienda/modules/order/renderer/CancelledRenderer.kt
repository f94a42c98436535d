/*
 * Fills a cancelled-order row with the start date of the order's delivery slot, formatted by the
 * renderable's date formatter as day, short month and year.
 */
package es.bridavia.tienda.modules.order.renderer

import android.view.LayoutInflater
import android.view.ViewGroup

import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemCancelledBinding

import app.order.renderable.OrderDetailRenderable

class CancelledRenderer : BaseRenderer<OrderDetailRenderable, ItemCancelledBinding>() {
    override fun bind() {
        // The date shown is the slot start, read from the order held inside the order detail.
        binding.tvDeliveredDate.text = item.dateFormatter.format(item.orderDetail.order.slot.startDateTime, "d MMM yyyy")
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemCancelledBinding
        get() = ItemCancelledBinding::inflate
}
