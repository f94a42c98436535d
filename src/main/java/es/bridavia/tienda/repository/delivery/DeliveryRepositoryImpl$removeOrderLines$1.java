/*
 * Captures a repository, an order id and a raw product ArrayList. On invoke it passes them with
 * the cast collector and continuation to emitRemoveOrderLines and returns its result as is.
 */
package es.bridavia.tienda.repository.delivery;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of DeliveryRepository.removeOrderLines's flow, under the name the compiler gave it: DeliveryRepositoryImplRemoveOrderLines.kt holds it.
 */
public final class DeliveryRepositoryImpl$removeOrderLines$1 implements Function2 {
    public final DeliveryRepository repository;
    public final int orderId;
    /**
     * The list is raw and held by reference, not copied, and its element type is not checked here.
     */
    public final java.util.ArrayList productList;

    public DeliveryRepositoryImpl$removeOrderLines$1(DeliveryRepository repository, int orderId, java.util.ArrayList productList, Continuation continuation) {
        this.repository = repository;
        this.orderId = orderId;
        this.productList = productList;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        return DeliveryRepositoryImplRemoveOrderLinesKt.emitRemoveOrderLines((FlowCollector) collector, repository, orderId, productList, (Continuation) continuation);
    }
}
