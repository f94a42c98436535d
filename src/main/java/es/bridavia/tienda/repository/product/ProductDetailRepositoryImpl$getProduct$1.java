/*
 * Supplies the product flow body. invoke builds a flow from the repository, product id and
 * warehouse, then re-emits all of its values into the collector it receives.
 */
package es.bridavia.tienda.repository.product;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/** The body of ProductDetailRepositoryImpl.getProduct's flow: emits the product (ProductFlow). */
final class ProductDetailRepositoryImpl$getProduct$1 implements Function2<FlowCollector, Continuation, Object> {
    private final String warehouse;
    private final ProductDetailRepositoryImpl repository;
    private final String productId;

    ProductDetailRepositoryImpl$getProduct$1(String warehouse, ProductDetailRepositoryImpl repository, String productId, Continuation completion) {
        this.warehouse = warehouse;
        this.repository = repository;
        this.productId = productId;
    }

    @Override
    public Object invoke(FlowCollector collector, Continuation continuation) {
        // productFlow takes productId before warehouse, the reverse of the constructor's order.
        // Mixing them up would still compile, since both are Strings.
        return FlowKt.emitAll(collector, ProductFlowKt.productFlow(repository, productId, warehouse), continuation);
    }
}
