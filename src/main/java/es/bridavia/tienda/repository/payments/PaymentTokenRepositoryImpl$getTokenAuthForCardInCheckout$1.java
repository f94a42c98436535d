/*
 * Captures a data source and a checkout id; invoking it with a collector creates a
 * CardInCheckoutTokenFlow for them and runs it against the collector.
 */
package es.bridavia.tienda.repository.payments;


import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The block of PaymentTokenDataSource.getTokenAuthForCardInCheckout, under the name the compiler gave it:
 * CardInCheckoutTokenFlow.
 */
public final class PaymentTokenRepositoryImpl$getTokenAuthForCardInCheckout$1 implements Function2 {
    public final PaymentTokenDataSource dataSource;
    public final int checkoutId;


    public PaymentTokenRepositoryImpl$getTokenAuthForCardInCheckout$1(PaymentTokenDataSource dataSource, int checkoutId, Continuation continuation) {
        this.dataSource = dataSource;
        this.checkoutId = checkoutId;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        // Each invocation creates its own CardInCheckoutTokenFlow; the constructor takes the data
        // source first, then the checkout id.
        return new CardInCheckoutTokenFlow(dataSource, checkoutId).invoke((FlowCollector) collector, (Continuation) continuation);
    }
}
