package es.bridavia.tienda.modules.shared

import es.bridavia.tienda.model.orderline.OrderLine

/** Gets what is done on a recommendation row. */
interface RecommendationListener {
    /** The row at position was tapped. */
    fun onRecommendationSelected(position: Int)

    /** One more unit of the recommended product goes into the cart. */
    fun onAddRecommendation(orderLine: OrderLine)
}
