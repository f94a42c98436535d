/*
 * Keeps a warehouse, a category id, a flag for temporarily unavailable products and the data
 * source until a collector arrives. It then calls emitProductListByCategory with the data source's
 * endpoints and those values, which emits the category's product list into that collector.
 */
package es.bridavia.tienda.repository.category;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of CategoryDetailDataSource.fetchProductListByCategory's flow: emits the category with
 * its subcategories and products in the warehouse (CategoryDetailProductListFlow).
 */
final class CategoryDetailRepositoryImpl$getProductListByCategory$1 implements Function2<FlowCollector, Continuation, Object> {
    private final String warehouse;
    private final CategoryDetailDataSource dataSource;
    private final int categoryId;
    /**
     * A boxed Boolean, so it may be null; it is forwarded without any default being filled in.
     */
    private final Boolean displayTemporarilyUnavailable;

    CategoryDetailRepositoryImpl$getProductListByCategory$1(String warehouse, CategoryDetailDataSource dataSource, int categoryId, Boolean displayTemporarilyUnavailable, Continuation completion) {
        this.warehouse = warehouse;
        this.dataSource = dataSource;
        this.categoryId = categoryId;
        this.displayTemporarilyUnavailable = displayTemporarilyUnavailable;
    }

    @Override
    public Object invoke(FlowCollector collector, Continuation continuation) {
        // Only the data source's endpoints are handed on, read at collection time, not the data
        // source itself.
        return CategoryDetailProductListFlowKt.emitProductListByCategory(collector, dataSource.endpoints, warehouse, categoryId,
                displayTemporarilyUnavailable, continuation);
    }
}
