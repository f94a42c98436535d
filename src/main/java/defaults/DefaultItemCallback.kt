package defaults

import es.bridavia.tienda.model.orderline.OrderLine

/** A row's item action before its screen sets one: it does nothing ([kind] names the row it was built for). */
class DefaultItemCallback(val kind: Int) : (OrderLine) -> Unit {
    override fun invoke(orderLine: OrderLine) = Unit
}
