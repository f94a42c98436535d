/*
 * Captures a data source and a checkout id; invoking it with a collector builds
 * confirmCheckoutFlow for them and collects it straight into that collector, so the caller
 * receives exactly that flow's values.
 */
package es.bridavia.tienda.repository.payments;


import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The block of PaymentAuthenticationDataSource.confirmCheckout, under the name the compiler gave it:
 * confirmCheckoutFlow, emitted into this collector.
 */
public final class PaymentAuthenticationRepositoryImpl$confirmCheckout$1 implements Function2 {
    public final PaymentAuthenticationDataSource dataSource;
    public final int checkoutId;


    public PaymentAuthenticationRepositoryImpl$confirmCheckout$1(PaymentAuthenticationDataSource dataSource, int checkoutId, Continuation continuation) {
        this.dataSource = dataSource;
        this.checkoutId = checkoutId;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        // A new flow is built per invocation; collection suspends until it ends, and its
        // exceptions propagate.
        return ConfirmCheckoutFlowKt.confirmCheckoutFlow(dataSource, checkoutId)
                .collect((FlowCollector) collector, (Continuation) continuation);
    }
}
