/*
 * Renders one row of the order list: bind picks a delivery label from the day gap between now and
 * the slot start, fills time window, total, order number and status, then styles the status chip
 * by order status. The Cancelled branch overwrites the date label, so it must run after the date
 * logic.
 */
package es.bridavia.tienda.modules.order.renderer

import android.view.View
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.DateUtils2.daysBetween
import es.bridavia.tienda.common.extensions.setTextColorRes
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import app.ui.binding.ItemOrderListBinding
import es.bridavia.tienda.model.order.OrderStatus
import java.util.Date
import pricing.formatPrice
import app.order.renderable.OrderStatusTextRenderable

class OrderListItemRenderer(
  @JvmField val onItemClick: ((OrderStatusTextRenderable) -> Unit)
) : BaseRenderer<OrderStatusTextRenderable, ItemOrderListBinding>() {
  override val bindingInflater = ItemOrderListBinding::inflate

  override fun bind() {
    val slot = item.source.order.slot
    // Negative day counts mean the slot lies in the past
    binding.dateTextView.text = when (daysBetween(Date(), slot.start)) {
      in listOf(0, 1) -> {
        item.formatRelativeDay(R.string.delivery_date, slot)
      }
      -1 -> {
        item.formatRelativeDay(R.string.delivered_date, slot)
      }
      in Int.MIN_VALUE..-1 -> {
        item.strings.getString(R.string.delivered_date_to, item.dateFormatter.format(slot.startDateTime, "d MMM"))
      }
      else -> {
        item.strings.getString(R.string.delivery_date_to, item.dateFormatter.format(slot.startDateTime, "d MMM"))
      }
    }
    binding.timeTextView.text = String.format(
        item.strings.getString(R.string.time_in_purchase_item),
        item.dateFormatter.format(item.source.order.slot.startDateTime, "H:mm"),
        item.dateFormatter.format(item.source.order.slot.endDateTime, "H:mm"))
    binding.totalPriceTextView.text = item.summaryRepository.formatPrice(item.source.order.summary.total)
    binding.tvOrderId.text = String.format(item.strings.getString(R.string.purchase_number), item.source.order.orderId)
    binding.statusTextView.text = item.statusText

    // Each listed branch sets both background and text colour, so a recycled row does not keep the
    // previous order's chip style.
    when (item.source.order.status) {
      is OrderStatus.Confirmed,
      is OrderStatus.Preparing,
      is OrderStatus.Prepared,
      is OrderStatus.Delivering,
      is OrderStatus.NextToDelivery -> {
        binding.statusTextView.setBackgroundResource(R.drawable.bg_chip_enabled)
        binding.statusTextView.setTextColorRes(R.color.white_100)
      }
      is OrderStatus.Delivered -> {
        setDisabledStyle()
      }
      is OrderStatus.Cancelled -> {
        setDisabledStyle()
        // Cancelled orders show the status text in place of the date chosen above.
        binding.dateTextView.text = item.statusText
      }
      is OrderStatus.Incidence -> {
        binding.statusTextView.setBackgroundResource(R.drawable.bg_chip_warning)
        binding.statusTextView.setTextColorRes(R.color.black_100)
      }
    }
  }

  fun setDisabledStyle() {
    binding.statusTextView.setBackgroundResource(R.drawable.bg_chip_disabled)
    binding.statusTextView.setTextColorRes(R.color.blueberry_100)
  }

  override fun hookListeners(rootView: View) {
    // Reads item at click time, so the callback gets the item last bound to this row.
    rootView.setOnClickListener { onItemClick(item) }
  }
}
