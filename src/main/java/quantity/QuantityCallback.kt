package quantity

import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.modules.sections.renderers.GarvaNixListRenderer

/**
 * A product row's quantity tap of the given kind. Kind 11: the my-regulars row's "+", which adds
 * the line (its suggested quantity first, as the cart does for a recommended quantity) through the
 * row's list.
 */
class QuantityCallback(val renderer: Any, val kind: Int) : (OrderLine) -> Unit {
    override fun invoke(orderLine: OrderLine) {
        val row = renderer as GarvaNixListRenderer
        row.eventListener?.onLineAdded(row.orderLine, row.item.eventProperties)
    }
}
