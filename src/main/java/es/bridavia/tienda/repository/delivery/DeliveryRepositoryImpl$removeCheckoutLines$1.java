/*
 * Captures a repository, a checkout id and a raw ArrayList of products. On invoke it forwards them
 * with the cast collector and continuation to emitRemoveCheckoutLines and returns that call's
 * result.
 */
package es.bridavia.tienda.repository.delivery;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of DeliveryRepository.removeCheckoutLines's flow, under the name the compiler gave it: DeliveryRepositoryImplRemoveCheckoutLines.kt holds it.
 */
public final class DeliveryRepositoryImpl$removeCheckoutLines$1 implements Function2 {
    public final DeliveryRepository repository;
    public final int checkoutId;
    /**
     * Only the list reference is held, so items the caller adds or removes before invoke are what
     * the call receives.
     */
    public final java.util.ArrayList productList;

    public DeliveryRepositoryImpl$removeCheckoutLines$1(DeliveryRepository repository, int checkoutId, java.util.ArrayList productList, Continuation continuation) {
        this.repository = repository;
        this.checkoutId = checkoutId;
        this.productList = productList;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        return DeliveryRepositoryImplRemoveCheckoutLinesKt.emitRemoveCheckoutLines((FlowCollector) collector, repository, checkoutId, productList, (Continuation) continuation);
    }
}
