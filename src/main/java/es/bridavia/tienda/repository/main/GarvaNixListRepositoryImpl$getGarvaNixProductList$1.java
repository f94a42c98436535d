/*
 * Keeps the repository and a warehouse string. On each invoke it builds a product-list flow object
 * from the repository's endpoints, its session store and the warehouse, then runs it with the
 * given collector.
 */
package es.bridavia.tienda.repository.main;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of GarvaNixListRepositoryImpl.getGarvaNixProductList's flow: emits my regulars in the
 * warehouse (GetGarvaNixProductListFlow).
 */
final class GarvaNixListRepositoryImpl$getGarvaNixProductList$1 implements Function2<FlowCollector, Continuation, Object> {
    private final GarvaNixListRepositoryImpl repository;
    private final String warehouse;

    GarvaNixListRepositoryImpl$getGarvaNixProductList$1(GarvaNixListRepositoryImpl repository, String warehouse, Continuation completion) {
        this.repository = repository;
        // The warehouse string is passed on as given, with no null or empty check here.
        this.warehouse = warehouse;
    }

    @Override
    public Object invoke(FlowCollector collector, Continuation continuation) {
        return new GetGarvaNixProductListFlow(repository.endpoints, repository.sessionStore, warehouse).invoke(collector, continuation);
    }
}
