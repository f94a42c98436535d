/*
 * Keeps the repository and a postal code. On each invoke it builds a home flow object from the
 * repository's endpoints and that code only, then runs it with the given collector and
 * continuation.
 */
package es.bridavia.tienda.repository.main;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of HomeRepositoryImpl.getAnonymousHome's flow: emits the home sections for the postal
 * code (GetAnonymousHomeFlow).
 */
final class HomeRepositoryImpl$getAnonymousHome$1 implements Function2<FlowCollector, Continuation, Object> {
    private final HomeRepositoryImpl repository;
    private final String postalCode;

    HomeRepositoryImpl$getAnonymousHome$1(HomeRepositoryImpl repository, String postalCode, Continuation completion) {
        this.repository = repository;
        this.postalCode = postalCode;
    }

    @Override
    public Object invoke(FlowCollector collector, Continuation continuation) {
        // Unlike the customer home and draft flows, this one is given no session store.
        return new GetAnonymousHomeFlow(repository.endpoints, postalCode).invoke(collector, continuation);
    }
}
