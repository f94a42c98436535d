/*
 * Each of the three presenter flows (ordered lines, prepared lines and repeating an order) gets
 * three blocks. The first takes only the collector, the second also takes a possible Throwable,
 * and the third takes each emitted value. Every block ignores its collector and cause and calls
 * the presenter's matching numbered function. The order in which these blocks run is set by the
 * flow operators that hold them, not here.
 */
package es.bridavia.tienda.modules.order

import es.bridavia.tienda.model.cart.Cart
import es.bridavia.tienda.model.order.Order
import es.bridavia.tienda.model.orderline.OrderLine
import es.bridavia.tienda.model.orderline.PreparedOrderLine
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

// The steps of OrderLineListPresenter's flows, under the names the compiler gave them: each runs
// the matching OrderLineListPresenter*.kt function.

class `OrderLineListPresenter$loadOrderedOrderLineList$1`(
    private val presenter: OrderLineListPresenter,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * The collector is ignored, so this block emits nothing itself.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) = presenter.loadOrderedOrderLineList1()
}

class `OrderLineListPresenter$loadOrderedOrderLineList$2`(
    private val presenter: OrderLineListPresenter,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    /**
     * cause is not passed on, so loadOrderedOrderLineList2 runs the same way whether the flow
     * failed or finished.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) = presenter.loadOrderedOrderLineList2()
}

class `OrderLineListPresenter$loadOrderedOrderLineList$3`(
    private val order: Order,
    private val presenter: OrderLineListPresenter,
    continuation: Continuation<*>?,
) : suspend (Any?) -> Unit {
    /**
     * The order captured at construction is paired with each emitted cart; a value that is not a
     * Cart fails the cast.
     */
    override suspend fun invoke(cart: Any?) = presenter.loadOrderedOrderLineList3(order, cart as Cart)
}

class `OrderLineListPresenter$loadPreparedOrderLineList$1`(
    private val presenter: OrderLineListPresenter,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = presenter.loadPreparedOrderLineList1()
}

class `OrderLineListPresenter$loadPreparedOrderLineList$2`(
    private val presenter: OrderLineListPresenter,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) = presenter.loadPreparedOrderLineList2()
}

class `OrderLineListPresenter$loadPreparedOrderLineList$3`(
    private val presenter: OrderLineListPresenter,
    continuation: Continuation<*>?,
) : suspend (Any?) -> Unit {
    /**
     * Because of erasure, the unchecked cast only checks that the value is a List; a list holding
     * other elements fails later, where an element is read as a PreparedOrderLine.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(lines: Any?) = presenter.loadPreparedOrderLineList3(lines as List<PreparedOrderLine>)
}

class `OrderLineListPresenter$onRepeatOrderButtonClicked$1`(
    private val presenter: OrderLineListPresenter,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = presenter.onRepeatOrderButtonClicked1()
}

class `OrderLineListPresenter$onRepeatOrderButtonClicked$2`(
    private val presenter: OrderLineListPresenter,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    /**
     * As in the other blocks that take a Throwable, the failure cause is dropped here.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) = presenter.onRepeatOrderButtonClicked2()
}

class `OrderLineListPresenter$onRepeatOrderButtonClicked$3`(
    private val presenter: OrderLineListPresenter,
    continuation: Continuation<*>?,
) : suspend (Any?) -> Unit {
    /**
     * This is the same erased cast as for the prepared lines: only List is checked at this point.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(lines: Any?) = presenter.onRepeatOrderButtonClicked3(lines as List<OrderLine>)
}
