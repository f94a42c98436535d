/*
 * Keeps only the repository. On each invoke it builds a home flow object from the repository's
 * endpoints and session store, runs it with the given collector and continuation, and returns what
 * that run returns.
 */
package es.bridavia.tienda.repository.main;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of HomeRepositoryImpl.getCustomerHome's flow: emits the signed-in customer's home
 * sections (GetCustomerHomeFlow).
 */
final class HomeRepositoryImpl$getCustomerHome$1 implements Function2<FlowCollector, Continuation, Object> {
    private final HomeRepositoryImpl repository;

    HomeRepositoryImpl$getCustomerHome$1(HomeRepositoryImpl repository, Continuation completion) {
        this.repository = repository;
    }

    @Override
    public Object invoke(FlowCollector collector, Continuation continuation) {
        // Each invoke creates a new flow object, so collecting twice runs two separate flow
        // objects.
        return new GetCustomerHomeFlow(repository.endpoints, repository.sessionStore).invoke(collector, continuation);
    }
}
