/*
 * Runs an upstream flow through one of several behaviours chosen by an integer kind fixed at
 * construction, with the receiver supplying the collaborator for that kind. Collecting wraps the
 * downstream collector, so values go upstream, then through the wrapper, then downstream. Kinds 0,
 * 1, 3 and 4 pass values to a dedicated collector class built around the receiver. Kind 5 drops
 * leading values while the receiver predicate holds. Every other kind runs the receiver as a
 * per-value side effect. The receiver is cast unchecked, so a kind paired with the wrong receiver
 * type fails only when collected.
 */
package es.bridavia.tienda.modules.order

import es.bridavia.tienda.model.order.Order
import es.bridavia.tienda.repository.cart.CartRepositoryImpl
import es.bridavia.tienda.repository.cart.CartValidatingMapper
import es.bridavia.tienda.repository.payments.CheckoutAuthenticationCollector
import es.bridavia.tienda.repository.payments.CheckoutPaymentMethodFlowProvider
import es.bridavia.tienda.repository.payments.OrderAuthenticationCollector
import es.bridavia.tienda.repository.payments.OrderPaymentMethodFlowProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.onEach
import app.model.PaginatedList

class ErrorHandlingFlow : Flow<Any?> {
    private val kind: Int
    private val upstream: Flow<Any?>
    private val receiver: Any?

    constructor(function: Function2<Any?, Any?, Any?>, upstream: Flow<Any?>) {
        // This constructor always selects kind 5, so the function becomes the dropWhile predicate
        // in collect.
        this.kind = 5
        this.upstream = upstream
        this.receiver = function
    }

    /**
     * Nothing here checks that the receiver matches the type collect casts it to for the given
     * kind.
     */
    constructor(upstream: Flow<Any?>, receiver: Any?, kind: Int) {
        this.kind = kind
        this.upstream = upstream
        this.receiver = receiver
    }

    // Each kind wraps the downstream collector in the collector of a different flow
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val requestBlock = receiver
        // Any kind not listed, including 2, falls into the onEach branch.
        when (kind) {
            // Each page reaches OrderListCollector, which updates the presenter and emits Unit
            // downstream.
            0 -> (upstream as Flow<PaginatedList<Order>>).collect(OrderListCollector(collector, requestBlock as OrderListPresenter))
            1 -> upstream.collect(CartValidatingMapper(collector, requestBlock as CartRepositoryImpl) as FlowCollector<Any?>)
            3 -> upstream.collect(CheckoutAuthenticationCollector(collector, requestBlock as CheckoutPaymentMethodFlowProvider) as FlowCollector<Any?>)
            4 -> upstream.collect(OrderAuthenticationCollector(collector, requestBlock as OrderPaymentMethodFlowProvider) as FlowCollector<Any?>)
            // Values are dropped until the predicate first returns false; from then on every value
            // passes through.
            5 -> upstream.dropWhile(requestBlock as suspend (Any?) -> Boolean).collect(collector)
            else -> upstream.onEach(requestBlock as suspend (Any?) -> Unit).collect(collector)
        }
    }
}
