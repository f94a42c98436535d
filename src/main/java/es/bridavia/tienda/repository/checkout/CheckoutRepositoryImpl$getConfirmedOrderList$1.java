/*
 * Captures only the repository. On invoke it casts the raw collector and continuation, forwards
 * them to GetConfirmedOrderListKt.getConfirmedOrderList and returns its result as is.
 */
package es.bridavia.tienda.repository.checkout;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of CheckoutRepository.getConfirmedOrderList's flow, under the name the compiler gave it: GetConfirmedOrderList.kt holds it.
 */
public final class CheckoutRepositoryImpl$getConfirmedOrderList$1 implements Function2 {
    public final CheckoutRepository repository;

    public CheckoutRepositoryImpl$getConfirmedOrderList$1(CheckoutRepository repository, Continuation continuation) {
        this.repository = repository;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        // A collector that is not a FlowCollector, or a continuation that is not a Continuation,
        // fails here with ClassCastException.
        return GetConfirmedOrderListKt.getConfirmedOrderList((FlowCollector) collector, repository, (Continuation) continuation);
    }
}
