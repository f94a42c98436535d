/*
 * Keeps a repository, a token and a step id. On each invoke it builds a flow for that step and
 * collects it into the given collector, so two invocations never share one flow instance.
 */
package es.bridavia.tienda.repository.deeplink;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/** The body of DeeplinkHandlerRepository.getServiceRatingStep's flow: collects the request's flow (GetServiceRatingStepFlow) into the collector. */
final class DeeplinkHandlerRepositoryImpl$getServiceRatingStep$1 implements Function2<FlowCollector, Continuation, Object> {
    private final DeeplinkHandlerRepository repository;
    private final String token;
    private final int stepId;
    DeeplinkHandlerRepositoryImpl$getServiceRatingStep$1(DeeplinkHandlerRepository repository, String token, int stepId, Continuation completion) {
        this.repository = repository;
        this.token = token;
        this.stepId = stepId;
    }

    @Override
    public Object invoke(FlowCollector collector, Continuation continuation) {
        // Arguments go in the constructor's order: repository, token, step id.
        return GetServiceRatingStepFlowKt.getServiceRatingStep(repository, token, stepId).collect(collector, continuation);
    }
}
