package es.bridavia.tienda.feature.request

import es.bridavia.tienda.core.cart.CartType
import es.bridavia.tienda.domain.tracking.SearchSource
import es.bridavia.tienda.model.orderline.OrderLine

/** A request to work on a cart other than the customer's own. */
object CartRequest {

    /** The cart's lines, which cart they are, whether an order is being edited, and where the products added are looked for from. */
    class Params(
        val orderLines: List<OrderLine>,
        val cartType: CartType,
        val editing: Boolean,
        val source: SearchSource.Type,
    )
}
