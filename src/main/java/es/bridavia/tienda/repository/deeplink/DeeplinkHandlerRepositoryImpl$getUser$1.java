/*
 * Keeps only the repository. On each invoke it builds a user flow from it and collects that flow
 * into the given collector until the flow completes.
 */
package es.bridavia.tienda.repository.deeplink;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/** The body of DeeplinkHandlerRepository.getUser's flow: collects the request's flow (GetUserFlow) into the collector. */
final class DeeplinkHandlerRepositoryImpl$getUser$1 implements Function2<FlowCollector, Continuation, Object> {
    private final DeeplinkHandlerRepository repository;

    /**
     * The continuation argument is not stored.
     */
    DeeplinkHandlerRepositoryImpl$getUser$1(DeeplinkHandlerRepository repository, Continuation completion) {
        this.repository = repository;
    }

    @Override
    public Object invoke(FlowCollector collector, Continuation continuation) {
        return GetUserFlowKt.getUser(repository).collect(collector, continuation);
    }
}
