/*
 * Keeps the repository and a product id. On each invoke it builds a deletion flow object from the
 * repository's endpoints, its session store and that id, then runs it with the given collector and
 * continuation.
 */
package es.bridavia.tienda.repository.main;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of GarvaNixListRepositoryImpl.deleteMyRegularProduct's flow: removes the product from
 * my regulars, then emits Unit (DeleteMyRegularProductFlow).
 */
final class GarvaNixListRepositoryImpl$deleteMyRegularProduct$1 implements Function2<FlowCollector, Continuation, Object> {
    private final GarvaNixListRepositoryImpl repository;
    private final String productId;

    GarvaNixListRepositoryImpl$deleteMyRegularProduct$1(GarvaNixListRepositoryImpl repository, String productId, Continuation completion) {
        this.repository = repository;
        this.productId = productId;
    }

    @Override
    public Object invoke(FlowCollector collector, Continuation continuation) {
        // Both repository fields are read here, so their values at collection time are the ones
        // used.
        return new DeleteMyRegularProductFlow(repository.endpoints, repository.sessionStore, productId).invoke(collector, continuation);
    }
}
