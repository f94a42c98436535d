/*
 * Captures a payment token data source; invoking it with a collector creates a
 * ProfilePaymentMethodProviderFlow over that source and runs it against the collector, returning
 * what that run returns.
 */
package es.bridavia.tienda.repository.payments;


import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The block of PaymentTokenDataSource.getPaymentMethodProviderForProfile, under the name the compiler gave
 * it: ProfilePaymentMethodProviderFlow.
 */
public final class PaymentTokenRepositoryImpl$getPaymentMethodProviderForProfile$1 implements Function2 {
    public final PaymentTokenDataSource dataSource;


    public PaymentTokenRepositoryImpl$getPaymentMethodProviderForProfile$1(PaymentTokenDataSource dataSource, Continuation continuation) {
        this.dataSource = dataSource;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        // A new ProfilePaymentMethodProviderFlow is created on every invocation, so no instance is
        // shared between collections.
        return new ProfilePaymentMethodProviderFlow(dataSource).invoke((FlowCollector) collector, (Continuation) continuation);
    }
}
