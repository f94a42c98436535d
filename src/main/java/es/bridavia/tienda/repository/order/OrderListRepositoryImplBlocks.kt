package es.bridavia.tienda.repository.order

import es.bridavia.tienda.repository.order.getOrderList as getOrderListFlow
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// The body of OrderListRepository.getOrderList's flow, under the name the compiler gave it: it
// emits what OrderListRepositoryGetOrderList.kt's flow emits.

class `OrderListRepositoryImpl$getOrderList$1`(
    private val repository: OrderListRepository,
    private val page: Int,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.emitAll(repository.getOrderListFlow(page))
}
