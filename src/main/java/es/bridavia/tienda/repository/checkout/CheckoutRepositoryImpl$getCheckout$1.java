/*
 * Keeps the repository and a checkout id until a collector arrives. It then calls getCheckout with
 * them, which emits the checkout into that collector.
 */
package es.bridavia.tienda.repository.checkout;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of CheckoutRepository.getCheckout's flow, under the name the compiler gave it: GetCheckout.kt holds it.
 */
public final class CheckoutRepositoryImpl$getCheckout$1 implements Function2 {
    public final CheckoutRepository repository;
    public final int checkoutId;

    public CheckoutRepositoryImpl$getCheckout$1(CheckoutRepository repository, int checkoutId, Continuation continuation) {
        this.repository = repository;
        this.checkoutId = checkoutId;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        // Each collection of the flow runs getCheckout afresh; no result is kept in this object.
        return GetCheckoutKt.getCheckout((FlowCollector) collector, repository, checkoutId, (Continuation) continuation);
    }
}
