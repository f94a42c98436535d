package orders

import app.sections.SectionListCallbacks
import es.bridavia.tienda.model.orderline.OrderLine

/**
 * A row that shows products of its own (the home's video carousel): it hears of the cart's lines as the
 * list's other carousels do, and of the list's pause, resume and detach.
 */
interface OrderLineListener : SectionListCallbacks {
    fun onOrderLinesUpdated(products: List<Any?>)

    fun onOrderLineUpdated(line: OrderLine)

    fun onDetach() {}

    fun onResume() {}

    fun onPause() {}

    override fun onOrderLineSelected(selectedOrderLine: OrderLine) = onOrderLineUpdated(selectedOrderLine)

    override fun onOrderLinesLoaded(orderLines: List<OrderLine>) = onOrderLinesUpdated(orderLines)
}
