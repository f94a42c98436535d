/*
 * Adapts the order session's cancel-polling body to Kotlin's two-argument function type. invoke
 * casts its Object arguments and passes them, with the held session, to the top-level
 * cancelPolling function.
 */
package es.bridavia.tienda.repository.payments;


import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The block of RestOrderAuthenticationSession.cancelPolling, under the name the compiler gave it.
 */
public final class RestPaymentMethodOrderAuthenticationRepositoryImpl$cancelPolling$1 implements Function2 {
    public final RestOrderAuthenticationSession session;


    public RestPaymentMethodOrderAuthenticationRepositoryImpl$cancelPolling$1(RestOrderAuthenticationSession session, Continuation continuation) {
        this.session = session;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        // The callee's result is returned unchanged, so a suspension marker from it reaches the
        // caller as is.
        return RestPaymentMethodOrderAuthenticationRepositoryImplCancelPollingKt.cancelPolling(
                (FlowCollector) collector, session, (Continuation) continuation);
    }
}
