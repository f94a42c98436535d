/*
 * Wraps a single product as a Renderable whose span type is always FULL_WIDTH, whatever the
 * product holds.
 */
package renderable

import app.cart.model.Renderable
import es.bridavia.tienda.model.product.Product
import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType

data class BlinkingProductRenderable(val product: Product) : Renderable {
    override fun getSpanType(): RenderableSpanType = RenderableSpanType.FULL_WIDTH
}
