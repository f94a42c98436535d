/*
 * Captures a repository and an order id. On invoke it passes them to GetOrderKt.getOrder between
 * the cast collector and the cast continuation, and returns that call's result unchanged.
 */
package es.bridavia.tienda.repository.checkout;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of CheckoutRepository.getOrder's flow, under the name the compiler gave it: GetOrder.kt holds it.
 */
public final class CheckoutRepositoryImpl$getOrder$1 implements Function2 {
    public final CheckoutRepository repository;
    public final int orderId;

    /**
     * The continuation argument is ignored; nothing here holds it.
     */
    public CheckoutRepositoryImpl$getOrder$1(CheckoutRepository repository, int orderId, Continuation continuation) {
        this.repository = repository;
        this.orderId = orderId;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        return GetOrderKt.getOrder((FlowCollector) collector, repository, orderId, (Continuation) continuation);
    }
}
