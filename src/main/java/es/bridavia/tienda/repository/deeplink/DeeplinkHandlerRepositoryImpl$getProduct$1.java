/*
 * Keeps a repository and a product id string. On each invoke it builds a product flow from them
 * and collects it into the given collector until that flow completes.
 */
package es.bridavia.tienda.repository.deeplink;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/** The body of DeeplinkHandlerRepository.getProduct's flow: collects the request's flow (GetProductFlow) into the collector. */
final class DeeplinkHandlerRepositoryImpl$getProduct$1 implements Function2<FlowCollector, Continuation, Object> {
    private final DeeplinkHandlerRepository repository;
    private final String productId;
    DeeplinkHandlerRepositoryImpl$getProduct$1(DeeplinkHandlerRepository repository, String productId, Continuation completion) {
        this.repository = repository;
        // The id string is stored as given and passed on to GetProductFlowKt.getProduct without
        // any check here.
        this.productId = productId;
    }

    @Override
    public Object invoke(FlowCollector collector, Continuation continuation) {
        return GetProductFlowKt.getProduct(repository, productId).collect(collector, continuation);
    }
}
