/*
 * Shows one ordered product line: bind builds a fresh OrderLineFormatter from the line, then fills
 * the product name, a computed total price and the quantity, and hides the detail content view.
 */
package es.bridavia.tienda.modules.order.renderer

import android.view.View
import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.setTextAndContentDescription
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import app.ui.binding.ItemOrderedOrderLineBinding
import es.bridavia.tienda.model.orderline.OrderLineCalculator
import app.formatting.OrderLineFormatter
import io.ktor.client.plugins.api.c_2
import java.util.Objects
import pricing.formatPrice
import app.order.renderable.OrderLineRenderable

class OrderedOrderLineRenderer : BaseRenderer<OrderLineRenderable, ItemOrderedOrderLineBinding>() {
  /**
   * Reassigned on every bind; reading it before the first bind throws
   * UninitializedPropertyAccessException.
   */
  lateinit var orderLineFormatter: OrderLineFormatter

  override val bindingInflater = ItemOrderedOrderLineBinding::inflate

  override fun bind() {
    val orderLine = item.orderLine
    val product = orderLine.product

    // Throws NullPointerException when the renderer has no context, as does context!! below.
    orderLineFormatter = OrderLineFormatter(Objects.requireNonNull(context), orderLine)

    val imageUrl = product.thumbnail
    val imageLoader = c_2(context!!)
    imageLoader.W(imageUrl)
    imageLoader.X(R.drawable.img_placeholder)
    imageLoader.V(binding.orderLineProductDetail.iconView)
    binding.orderLineProductDetail.secondaryView.text = product.name
    // The total is computed by OrderLineCalculator and formatted with the formatter's own
    // priceFormatter.
    binding.tvTotalPrice.text = orderLineFormatter.priceFormatter.formatPrice(OrderLineCalculator.getTotalAmount(orderLineFormatter.orderLine))
    binding.orderLineProductDetail.content.visibility = View.GONE

    // Text and accessibility description come from the same quantity, so they stay consistent.
    binding.tvQuantity.setTextAndContentDescription(
      orderLineFormatter.formatQuantity(orderLineFormatter.orderLine.quantity),
      orderLineFormatter.formatQuantityDescription(orderLineFormatter.orderLine.quantity)
    )
  }
}
