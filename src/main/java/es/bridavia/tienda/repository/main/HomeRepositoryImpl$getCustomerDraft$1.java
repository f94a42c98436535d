/*
 * Keeps only the repository. On each invoke it builds a draft flow object from the repository's
 * endpoints and session store, runs it with the given collector and continuation, and returns that
 * run's result.
 */
package es.bridavia.tienda.repository.main;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of HomeRepositoryImpl.getCustomerDraft's flow: emits the customer's pending cart draft
 * (GetCustomerDraftFlow).
 */
final class HomeRepositoryImpl$getCustomerDraft$1 implements Function2<FlowCollector, Continuation, Object> {
    private final HomeRepositoryImpl repository;

    HomeRepositoryImpl$getCustomerDraft$1(HomeRepositoryImpl repository, Continuation completion) {
        // The continuation is not kept.
        this.repository = repository;
    }

    @Override
    public Object invoke(FlowCollector collector, Continuation continuation) {
        return new GetCustomerDraftFlow(repository.endpoints, repository.sessionStore).invoke(collector, continuation);
    }
}
