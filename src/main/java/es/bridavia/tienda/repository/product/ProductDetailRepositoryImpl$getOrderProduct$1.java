/*
 * Supplies the order-product flow body. invoke builds the flow for the order id, product id and
 * warehouse, then re-emits all of its values into the given collector.
 */
package es.bridavia.tienda.repository.product;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/** The body of ProductDetailRepositoryImpl.getOrderProduct's flow: emits the product as ordered (OrderProductFlow). */
final class ProductDetailRepositoryImpl$getOrderProduct$1 implements Function2<FlowCollector, Continuation, Object> {
    private final ProductDetailRepositoryImpl repository;
    /**
     * Held as a primitive int and passed unchanged to orderProductFlow.
     */
    private final int orderId;
    private final String productId;
    private final String warehouse;

    ProductDetailRepositoryImpl$getOrderProduct$1(ProductDetailRepositoryImpl repository, int orderId, String productId, String warehouse, Continuation completion) {
        this.repository = repository;
        this.orderId = orderId;
        this.productId = productId;
        this.warehouse = warehouse;
    }

    @Override
    public Object invoke(FlowCollector collector, Continuation continuation) {
        // emitAll suspends until the inner flow finishes, so the outer flow ends when the inner
        // one does.
        return FlowKt.emitAll(collector, OrderProductFlowKt.orderProductFlow(repository, orderId, productId, warehouse), continuation);
    }
}
