/*
 * Keeps the repository and a checkout id until a collector arrives. It then calls confirmCheckout
 * with the collector, the repository and the id, and that function emits into the collector.
 */
package es.bridavia.tienda.repository.checkout;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of CheckoutRepository.confirmCheckout's flow, under the name the compiler gave it: ConfirmCheckout.kt holds it.
 */
public final class CheckoutRepositoryImpl$confirmCheckout$1 implements Function2 {
    public final CheckoutRepository repository;
    public final int checkoutId;

    public CheckoutRepositoryImpl$confirmCheckout$1(CheckoutRepository repository, int checkoutId, Continuation continuation) {
        this.repository = repository;
        this.checkoutId = checkoutId;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        // Nothing is sent until the flow is collected, and each collection calls confirmCheckout
        // again.
        return ConfirmCheckoutKt.confirmCheckout((FlowCollector) collector, repository, checkoutId, (Continuation) continuation);
    }
}
