package app.product

import app.adapters.RendererAdapter
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.section.renderable.ProductRenderable
import rendering.RendererRegistry

/**
 * A product list's adapter (a carousel's, a section's): the registry's rows, where a product whose
 * line changed in the cart is redrawn in place, with the partial "PRODUCT_UPDATE_PAYLOAD" bind.
 */
open class ProductUpdateAdapter(registry: RendererRegistry) : RendererAdapter(registry) {

    /** Finds the rows that show a product. */
    val productUpdateHelper = ProductUpdateHelper

    /** The product's rows take the line from the cart and are redrawn. */
    fun updateOrderLine(orderLine: OrderLine) {
        for (position in productUpdateHelper.findProductPositions(items, orderLine)) {
            (items[position] as ProductRenderable).orderLine = orderLine
            notifyItemChanged(position, PRODUCT_UPDATE_PAYLOAD)
        }
    }

    /** The same, under the name the home's carousels call it by. */
    fun onProductUpdated(orderLine: OrderLine) = updateOrderLine(orderLine)

    companion object {
        const val PRODUCT_UPDATE_PAYLOAD = "PRODUCT_UPDATE_PAYLOAD"
    }
}

/** Where a product shows among a list's rows. */
object ProductUpdateHelper {
    /** The positions of the rows that show the line's product. */
    fun findProductPositions(items: List<*>, orderLine: OrderLine): List<Int> =
        items.indices.filter { (items[it] as? ProductRenderable)?.orderLine?.product?.id == orderLine.product.id }
}
