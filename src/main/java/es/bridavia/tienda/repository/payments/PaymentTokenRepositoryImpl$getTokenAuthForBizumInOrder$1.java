package es.bridavia.tienda.repository.payments;

import es.bridavia.tienda.model.order.Phone;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The block of OrderPaymentMethodFlowProvider.getPaymentFlow (Bizum token auth for an order), under the
 * name the compiler gave it: BizumInOrderTokenFlow (the success URL is the flow value its body sends).
 */
public final class PaymentTokenRepositoryImpl$getTokenAuthForBizumInOrder$1 implements Function2 {
    public final Phone phone;
    public final String successUrl;
    public final PaymentTokenDataSource dataSource;
    public final int orderId;


    public PaymentTokenRepositoryImpl$getTokenAuthForBizumInOrder$1(Phone phone, String successUrl, PaymentTokenDataSource dataSource, int orderId, Continuation continuation) {
        this.phone = phone;
        this.successUrl = successUrl;
        this.dataSource = dataSource;
        this.orderId = orderId;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        return new BizumInOrderTokenFlow(phone, successUrl, dataSource, orderId).invoke((FlowCollector) collector, (Continuation) continuation);
    }
}
