/*
 * Renders one swipeable cart row from a CartOrderLineRenderable and sends its taps back through
 * the constructor callbacks. bind fills the thumbnail, name, price and detail text from
 * item.orderLine and passes the line to productQuantityController. onDetach wires the row click
 * and the controller's add, decrease and remove hooks to the matching actions, each paired with
 * item.eventProperties.
 */
package es.bridavia.tienda.modules.cart.renderers

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.cart.item.CartOrderLineRenderable
import es.bridavia.tienda.R
import es.bridavia.tienda.analytics.common.EventProperties
import es.bridavia.tienda.common.extensions.setTextAndContentDescription
import es.bridavia.tienda.common.view.recyclerview.renderers.SwipeRenderer
import app.ui.binding.ItemCartOrderLineBinding
import es.bridavia.tienda.model.orderline.OrderLine
import app.formatting.OrderLineFormatter
import app.imageview.ImageLoader
import io.ktor.client.plugins.api.c_2

class CartOrderLineRenderer(
  imageLoader: ImageLoader,
  private val onItemAction: ((orderLine: OrderLine) -> Unit),
  private val addProductAction: (OrderLine, EventProperties) -> Unit,
  private val decreaseProductAction: (OrderLine, EventProperties) -> Unit,
  private val removeProductAction: (OrderLine, EventProperties) -> Unit
) : SwipeRenderer<CartOrderLineRenderable, ItemCartOrderLineBinding>() {

  private val orderLine: OrderLine get() = item.orderLine

  private lateinit var orderLineFormatter: OrderLineFormatter

  override fun bind() {
    with(binding) {
      // A new formatter is built on every bind so it always describes the current line; context!!
      // throws if the renderer has no context.
      orderLineFormatter = OrderLineFormatter(context!!, orderLine = orderLine)
      // The casts assume the productDetail slots hold an ImageView and TextViews; any other view
      // type throws ClassCastException.
      val thumbnail = productDetail.iconView as ImageView
      val imageUrl = orderLine.product.thumbnail
      val imageRequest = c_2(context)
      imageRequest.W(imageUrl)
      imageRequest.X(R.drawable.img_placeholder)
      imageRequest.V(thumbnail)
      (productDetail.secondaryView as TextView).text = orderLine.product.displayName
      (productDetail.priceLayout as TextView).setTextAndContentDescription(
        textFormatter.formatPrice(orderLine, 13, 16),
        textFormatter.formatPriceContentDescription(orderLine, true)
      )
      (productDetail.extraView as TextView).text = orderLineFormatter.formatDetail()
      // A partial bind ("PRODUCT_CHANGE") animates the quantity change.
      productQuantityController.setOrderLine(
        orderLine = orderLine,
        animate = items.contains("PRODUCT_CHANGE")
      ) {}
    }
  }

  override val bindingInflater = CartOrderLineBindingInflater

  override fun getForegroundView(): View {
    return binding.rlForeground
  }

  override fun onDetach(view: View) {
    // The lambdas read orderLine and item only when they fire, so each tap acts on whatever item
    // the renderer holds at that moment, not on the item current when the listeners were set.
    with(binding) {
      view.setOnClickListener { onItemAction(orderLine) }
      // Each callback gets the line the controller shows, with the row's event properties.
      productQuantityController.onAddProduct = { line ->
        addProductAction(line, item.eventProperties)
      }
      productQuantityController.onDecreaseProduct = { line ->
        decreaseProductAction(line, item.eventProperties)
      }
      productQuantityController.onRemoveProduct = { line ->
        removeProductAction(line, item.eventProperties)
      }
    }
  }
}
