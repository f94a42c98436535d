/*
 * Binds a product-limit row: thumbnail, display name and units, all read from
 * item.productLimit.orderLine.product.
 */
package es.bridavia.tienda.modules.cart.renderers

import es.bridavia.tienda.R
import es.bridavia.tienda.common.extensions.setTextAndContentDescription
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import app.ui.binding.ItemProductLimitBinding
import app.imageview.ImageLoader
import sectionlayout.LazySpanProvider

class ProductLimitRenderer(
  private val actionHandler: ImageLoader
) : BaseRenderer<LazySpanProvider, ItemProductLimitBinding>() {

  override fun bind() {
    with(binding) {
      // The request is built from the thumbnail view's own context, so the renderer needs no
      // stored context.
      val imageRequest = actionHandler.newRequest(ivThumbnail.context)
      imageRequest.W(item.productLimit.orderLine.product.getThumbnail())
      imageRequest.X(R.color.white_cream_light)
      imageRequest.R(R.drawable.img_placeholder)
      imageRequest.V(ivThumbnail)

      tvTitle.text = item.productLimit.orderLine.product.getDisplayName()
      // item.spanLookup formats the units twice, once for the visible text and once for the
      // content description that accessibility services read.
      tvUnits.setTextAndContentDescription(
        item.spanLookup.formatUnits(item.productLimit.orderLine.product.getUnits()),
        item.spanLookup.formatUnitsContentDescription(item.productLimit.orderLine.product.getUnits())
      )
    }
  }

  override val bindingInflater = ProductLimitBindingInflater
}
