/*
 * Keeps the repository and a checkout id until a collector arrives. It then calls getCheckoutState
 * with them, which emits the checkout's state into that collector.
 */
package es.bridavia.tienda.repository.checkout;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of CheckoutRepository.getCheckoutState's flow, under the name the compiler gave it: GetCheckoutState.kt holds it.
 */
public final class CheckoutRepositoryImpl$getCheckoutState$1 implements Function2 {
    public final CheckoutRepository repository;
    public final int checkoutId;

    public CheckoutRepositoryImpl$getCheckoutState$1(CheckoutRepository repository, int checkoutId, Continuation continuation) {
        this.repository = repository;
        this.checkoutId = checkoutId;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        // The collector and continuation are cast from Object; each new collection runs
        // getCheckoutState again.
        return GetCheckoutStateKt.getCheckoutState((FlowCollector) collector, repository, checkoutId, (Continuation) continuation);
    }
}
