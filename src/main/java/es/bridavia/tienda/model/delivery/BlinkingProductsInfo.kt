package es.bridavia.tienda.model.delivery

import es.bridavia.tienda.model.orderline.OrderLine
import java.io.Serializable

/**
 * The lines that cannot be delivered on some days, handed to the delivery screen: the cart they
 * belong to, the checkout or order id whose lines are removed, and where the user came from.
 */
data class BlinkingProductsInfo(
    val products: List<OrderLine>,
    val cartId: String,
    val id: Int,
    val origin: Origin,
) : Serializable {

    /** Analytics map the ordinal to the cart mode: purchase, edit, merge. */
    enum class Origin {
        CHECKOUT,
        ORDER,
        MERGE,
    }
}
