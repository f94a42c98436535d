/*
 * Captures a data source and a JWT string; invoking it with a collector builds
 * paymentAuthenticationParamsFlow for them and collects it directly into that collector, adding no
 * step of its own.
 */
package es.bridavia.tienda.repository.payments;


import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The block of PaymentAuthenticationDataSource.getPaymentAuthenticationParams, under the name the compiler
 * gave it: paymentAuthenticationParamsFlow, emitted into this collector.
 */
public final class PaymentAuthenticationRepositoryImpl$getPaymentAuthenticationParams$1 implements Function2 {
    public final PaymentAuthenticationDataSource dataSource;
    /**
     * Handed unchanged to paymentAuthenticationParamsFlow; this class neither parses nor checks
     * it.
     */
    public final String jwt;


    public PaymentAuthenticationRepositoryImpl$getPaymentAuthenticationParams$1(PaymentAuthenticationDataSource dataSource, String jwt, Continuation continuation) {
        this.dataSource = dataSource;
        this.jwt = jwt;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        // Collect suspends until the flow completes; its failures surface from this call.
        return PaymentAuthenticationParamsFlowKt.paymentAuthenticationParamsFlow(dataSource, jwt)
                .collect((FlowCollector) collector, (Continuation) continuation);
    }
}
