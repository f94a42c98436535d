/*
 * Each class captures an OrderLineRepository and an order id and, when invoked on a collector,
 * forwards every value of the matching extension flow in this package, suspending until it
 * completes; the import aliases keep the calls on those extensions rather than any same-named
 * repository member.
 */
package es.bridavia.tienda.repository.order

import es.bridavia.tienda.repository.order.getCartForOrder as getCartForOrderFlow
import es.bridavia.tienda.repository.order.getOrderLineListToRepeatOrder as getOrderLineListToRepeatOrderFlow
import es.bridavia.tienda.repository.order.getPreparedOrderLineList as getPreparedOrderLineListFlow
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// The bodies of OrderLineRepository's flows, under the names the compiler gave them: each emits
// what the matching OrderLineRepository*.kt extension's flow emits.

class `OrderLineRepositoryImpl$getPreparedOrderLineList$1`(
    private val repository: OrderLineRepository,
    private val orderId: Int,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Typed Any?, so values pass through with no cast or check of their type.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.emitAll(repository.getPreparedOrderLineListFlow(orderId))
}

class `OrderLineRepositoryImpl$getCartForOrder$1`(
    private val repository: OrderLineRepository,
    private val orderId: Int,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Each invocation builds a new getCartForOrderFlow for the captured order id.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.emitAll(repository.getCartForOrderFlow(orderId))
}

class `OrderLineRepositoryImpl$getOrderLineListToRepeatOrder$1`(
    private val repository: OrderLineRepository,
    private val orderId: Int,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Upstream failures propagate out of this call to the collector's caller.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.emitAll(repository.getOrderLineListToRepeatOrderFlow(orderId))
}
