/*
 * Keeps a repository and a category id. Each time it is invoked, it builds a new category flow
 * from them and collects it into the given collector, so every invocation gets its own flow.
 */
package es.bridavia.tienda.repository.deeplink;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/** The body of DeeplinkHandlerRepository.getCategory's flow: collects the request's flow (GetCategoryFlow) into the collector. */
final class DeeplinkHandlerRepositoryImpl$getCategory$1 implements Function2<FlowCollector, Continuation, Object> {
    private final DeeplinkHandlerRepository repository;
    private final int categoryId;
    DeeplinkHandlerRepositoryImpl$getCategory$1(DeeplinkHandlerRepository repository, int categoryId, Continuation completion) {
        this.repository = repository;
        this.categoryId = categoryId;
    }

    @Override
    public Object invoke(FlowCollector collector, Continuation continuation) {
        // collect suspends until the built flow completes, then returns Unit or the suspension
        // marker.
        return GetCategoryFlowKt.getCategory(repository, categoryId).collect(collector, continuation);
    }
}
