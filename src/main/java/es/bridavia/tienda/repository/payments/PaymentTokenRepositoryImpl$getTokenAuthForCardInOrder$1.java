package es.bridavia.tienda.repository.payments;


import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The block of PaymentTokenDataSource.getTokenAuthForCardInOrder, under the name the compiler gave it:
 * CardInOrderTokenFlow (the success URL is the flow value its body sends).
 */
public final class PaymentTokenRepositoryImpl$getTokenAuthForCardInOrder$1 implements Function2 {
    public final String successUrl;
    public final PaymentTokenDataSource dataSource;
    public final int orderId;


    public PaymentTokenRepositoryImpl$getTokenAuthForCardInOrder$1(String successUrl, PaymentTokenDataSource dataSource, int orderId, Continuation continuation) {
        this.successUrl = successUrl;
        this.dataSource = dataSource;
        this.orderId = orderId;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        return new CardInOrderTokenFlow(successUrl, dataSource, orderId).invoke((FlowCollector) collector, (Continuation) continuation);
    }
}
