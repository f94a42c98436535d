package checkout.result

import es.bridavia.tienda.model.order.Order

/**
 * Success result carrying the order.
 */
data class OrderSuccess(val order: Order) : OrderOutcome {
    /**
     * Overrides the data-class default name, so this prints exactly like OrderSuccessResult.
     */
    override fun toString(): String = "Success(order=$order)"
}
