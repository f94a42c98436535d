/*
 * Renders the product-limit header row, typed on FullWidthSpanProvider, whose inflated layout is
 * left as it is.
 */
package es.bridavia.tienda.modules.cart.renderers

import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer
import es.bridavia.tienda.databinding.ItemProductLimitHeaderBinding
import sectionlayout.FullWidthSpanProvider

class ProductLimitHeaderRenderer : BaseRenderer<FullWidthSpanProvider, ItemProductLimitHeaderBinding>() {

  // The header layout has no content to bind.
  override fun bind() {}

  /**
   * Inflation goes through ProductLimitHeaderBindingInflater.
   */
  override val bindingInflater = ProductLimitHeaderBindingInflater
}
