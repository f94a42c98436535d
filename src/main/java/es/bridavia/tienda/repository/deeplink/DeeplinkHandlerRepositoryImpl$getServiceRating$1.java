/*
 * Keeps a repository and a token string. On each invoke it builds a service-rating flow from them
 * and collects it into the given collector, suspending until that flow completes.
 */
package es.bridavia.tienda.repository.deeplink;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/** The body of DeeplinkHandlerRepository.getServiceRating's flow: collects the request's flow (GetServiceRatingFlow) into the collector. */
final class DeeplinkHandlerRepositoryImpl$getServiceRating$1 implements Function2<FlowCollector, Continuation, Object> {
    private final DeeplinkHandlerRepository repository;
    private final String token;
    DeeplinkHandlerRepositoryImpl$getServiceRating$1(DeeplinkHandlerRepository repository, String token, Continuation completion) {
        this.repository = repository;
        this.token = token;
    }

    @Override
    public Object invoke(FlowCollector collector, Continuation continuation) {
        // The constructor's continuation is not used; collection resumes through the one passed
        // here.
        return GetServiceRatingFlowKt.getServiceRating(repository, token).collect(collector, continuation);
    }
}
