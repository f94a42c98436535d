/*
 * Captures a data source, an order id and a cart; invoking it with a collector builds
 * updateOrderFlow from them and collects it directly into that collector, so the collector sees
 * only that flow's values.
 */
package es.bridavia.tienda.repository.payments;

import es.bridavia.tienda.model.cart.Cart;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The block of PaymentAuthenticationDataSource.updateOrder, under the name the compiler gave it:
 * updateOrderFlow, emitted into this collector.
 */
public final class PaymentAuthenticationRepositoryImpl$updateOrder$1 implements Function2 {
    public final PaymentAuthenticationDataSource dataSource;
    public final int orderId;
    /**
     * The constructor stores the reference it is given; no copy is made here.
     */
    public final Cart cart;


    public PaymentAuthenticationRepositoryImpl$updateOrder$1(PaymentAuthenticationDataSource dataSource, int orderId, Cart cart, Continuation continuation) {
        this.dataSource = dataSource;
        this.orderId = orderId;
        this.cart = cart;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        // Collection suspends until updateOrderFlow ends, and its failures propagate out of this
        // call.
        return UpdateOrderFlowKt.updateOrderFlow(dataSource, orderId, cart)
                .collect((FlowCollector) collector, (Continuation) continuation);
    }
}
