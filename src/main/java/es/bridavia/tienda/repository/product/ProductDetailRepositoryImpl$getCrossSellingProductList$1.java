/*
 * Supplies the cross-selling flow body. invoke builds a flow from the repository, warehouse,
 * product id and excluded ids, then re-emits everything that flow emits into the given collector.
 */
package es.bridavia.tienda.repository.product;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The body of ProductDetailRepositoryImpl.getCrossSellingProductList's flow: emits the products
 * sold with this one, leaving out the ones given (CrossSellingProductListFlow).
 */
final class ProductDetailRepositoryImpl$getCrossSellingProductList$1 implements Function2<FlowCollector, Continuation, Object> {
    private final String warehouse;
    private final ProductDetailRepositoryImpl repository;
    private final String productId;
    /**
     * May be null; invoke replaces null with an empty string before passing it on.
     */
    private final String excludedProductIds;

    ProductDetailRepositoryImpl$getCrossSellingProductList$1(String warehouse, ProductDetailRepositoryImpl repository, String productId, String excludedProductIds, Continuation completion) {
        this.warehouse = warehouse;
        this.repository = repository;
        this.productId = productId;
        this.excludedProductIds = excludedProductIds;
    }

    @Override
    public Object invoke(FlowCollector collector, Continuation continuation) {
        // The flow takes repository, warehouse, productId and then the excluded ids, which is not
        // the constructor's order. emitAll returns only once that flow completes.
        return FlowKt.emitAll(collector, CrossSellingProductListFlowKt.crossSellingProductListFlow(repository, warehouse, productId,
                excludedProductIds == null ? "" : excludedProductIds), continuation);
    }
}
