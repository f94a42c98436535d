package cartlines

import es.bridavia.tienda.model.cart.CartUsed
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.section.renderable.ProductRenderable
import garvanix.GarvaNixRenderables

/**
 * Builds the row of one "my regulars" line (GarvaNixRenderables is one): the line grouped by
 * category gets its row through SwitchFunction kind 7.
 */
interface CartLineRenderableMapper {
    companion object {
        /** The line's row; position is its place in the list, for the analytics. */
        fun map(line: OrderLine, cartUsed: CartUsed, position: Int): ProductRenderable =
            GarvaNixRenderables.createMyRegularRenderable(line, cartUsed, position)
    }
}
