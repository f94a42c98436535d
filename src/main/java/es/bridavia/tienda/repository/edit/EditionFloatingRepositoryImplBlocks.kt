/*
 * Four suspend function objects, each capturing a repository, an order id and, for two of them, a
 * cart. When invoked, each builds its flow from the repository's endpoints, a getCustomerId
 * reference on its client and the captured values, then re-emits every value into the collector.
 * The cart-based ones also pass the repository's localStore.
 */
package es.bridavia.tienda.repository.edit

import es.bridavia.tienda.model.cart.Cart
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// The bodies of EditionFloatingRepository's flows, under the names the compiler gave them: each
// emits what the matching *Flow.kt function's flow emits, with the signed-in customer's id as the
// token.

class `EditionFloatingRepositoryImpl$cancelOrder$1`(
    private val repository: EditionFloatingRepository,
    private val orderId: Int,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * The getCustomerId reference is bound to repository.client on each invoke, so the id is read
     * whenever the flow calls it, not when this object is built.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.emitAll(cancelOrderFlow(repository.endpoints, repository.client::getCustomerId, orderId))
}

class `EditionFloatingRepositoryImpl$deleteDraftForOrder$1`(
    private val repository: EditionFloatingRepository,
    private val orderId: Int,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.emitAll(deleteDraftForOrderFlow(repository.endpoints, repository.client::getCustomerId, orderId))
}

/**
 * The constructor takes the cart before the repository and the order id, but the flow receives the
 * order id before the cart.
 */
class `EditionFloatingRepositoryImpl$updateCartForOrderWithSizeLimit$1`(
    private val cart: Cart,
    private val repository: EditionFloatingRepository,
    private val orderId: Int,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.emitAll(
            updateCartForOrderWithSizeLimitFlow(
                repository.endpoints, repository.client::getCustomerId, orderId, cart, repository.localStore
            )
        )
}

class `EditionFloatingRepositoryImpl$updateOrderLines$1`(
    private val cart: Cart,
    private val repository: EditionFloatingRepository,
    private val orderId: Int,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.emitAll(
            updateOrderLinesFlow(repository.endpoints, repository.client::getCustomerId, orderId, cart, repository.localStore)
        )
}
