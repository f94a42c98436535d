/*
 * Captures a warehouse, a repository, a product id and the excluded ids. When a flow builder
 * invokes it with a collector, it forwards them to emitSimilarProductList and returns that call's
 * result.
 */
package es.bridavia.tienda.repository.similars;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of SimilarProductListRepository.getSimilarProductList's flow: emits the products
 * similar to this one, leaving out the ones given (EmitSimilarProductList).
 */
final class SimilarProductListRepositoryImpl$getSimilarProductList$1 implements Function2<FlowCollector, Continuation, Object> {
    private final String warehouse;
    private final SimilarProductListRepository repository;
    private final String productId;
    private final String excludedProductIds;

    SimilarProductListRepositoryImpl$getSimilarProductList$1(String warehouse, SimilarProductListRepository repository, String productId, String excludedProductIds, Continuation completion) {
        this.warehouse = warehouse;
        this.repository = repository;
        this.productId = productId;
        this.excludedProductIds = excludedProductIds;
    }

    @Override
    public Object invoke(FlowCollector collector, Continuation continuation) {
        // A null exclusion list becomes an empty string here, so the called function always gets a
        // non-null value. The repository goes first and the collector second, unlike the shopping
        // list bodies.
        return EmitSimilarProductListKt.emitSimilarProductList(repository, collector, warehouse, productId,
                excludedProductIds == null ? "" : excludedProductIds, continuation);
    }
}
