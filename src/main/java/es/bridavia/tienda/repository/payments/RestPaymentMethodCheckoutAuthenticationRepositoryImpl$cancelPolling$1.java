/*
 * Captures a checkout authentication session; invoking it with a collector creates a
 * CancelPollingFlow over that session and runs it against the collector.
 */
package es.bridavia.tienda.repository.payments;


import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The block of RestCheckoutAuthenticationSession.cancelPolling, under the name the compiler gave it:
 * CancelPollingFlow.
 */
public final class RestPaymentMethodCheckoutAuthenticationRepositoryImpl$cancelPolling$1 implements Function2 {
    public final RestCheckoutAuthenticationSession session;


    public RestPaymentMethodCheckoutAuthenticationRepositoryImpl$cancelPolling$1(RestCheckoutAuthenticationSession session, Continuation continuation) {
        this.session = session;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        // A new CancelPollingFlow is created per invocation, but every one shares the captured
        // session object.
        return new CancelPollingFlow(session).invoke((FlowCollector) collector, (Continuation) continuation);
    }
}
