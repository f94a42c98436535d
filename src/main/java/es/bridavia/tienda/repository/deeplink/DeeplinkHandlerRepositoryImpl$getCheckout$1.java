/*
 * Keeps a repository and a checkout id. On each invoke it builds a fresh checkout flow with them,
 * collects that flow into the collector passed in and returns once the flow has completed.
 */
package es.bridavia.tienda.repository.deeplink;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/** The body of DeeplinkHandlerRepository.getCheckout's flow: collects the request's flow (GetCheckoutFlow) into the collector. */
final class DeeplinkHandlerRepositoryImpl$getCheckout$1 implements Function2<FlowCollector, Continuation, Object> {
    private final DeeplinkHandlerRepository repository;
    private final int checkoutId;
    DeeplinkHandlerRepositoryImpl$getCheckout$1(DeeplinkHandlerRepository repository, int checkoutId, Continuation completion) {
        this.repository = repository;
        this.checkoutId = checkoutId;
    }

    @Override
    public Object invoke(FlowCollector collector, Continuation continuation) {
        // Values reach the collector in the order the flow emits them, and an exception from the
        // flow propagates out of invoke.
        return GetCheckoutFlowKt.getCheckout(repository, checkoutId).collect(collector, continuation);
    }
}
