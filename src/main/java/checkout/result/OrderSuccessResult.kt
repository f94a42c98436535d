package checkout.result

import es.bridavia.tienda.model.order.Order

/**
 * Success result carrying the order.
 */
data class OrderSuccessResult(val order: Order) : CheckoutOutcome {
    /**
     * Prints "Success" instead of the class name, matching OrderSuccess output.
     */
    override fun toString(): String = "Success(order=$order)"
}
