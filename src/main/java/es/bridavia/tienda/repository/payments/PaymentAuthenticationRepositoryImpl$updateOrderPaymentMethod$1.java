/*
 * Captures a data source, an order id and a payment method; invoking it with a collector builds
 * updateOrderPaymentMethodFlow from them and collects it directly into that collector, adding no
 * step of its own.
 */
package es.bridavia.tienda.repository.payments;

import es.bridavia.tienda.model.profile.PaymentMethod;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The block of PaymentAuthenticationDataSource.updateOrderPaymentMethod, under the name the compiler gave
 * it: updateOrderPaymentMethodFlow, emitted into this collector.
 */
public final class PaymentAuthenticationRepositoryImpl$updateOrderPaymentMethod$1 implements Function2 {
    public final PaymentAuthenticationDataSource dataSource;
    public final int orderId;
    /**
     * Stored as the reference passed in and handed to the flow as its third argument.
     */
    public final PaymentMethod paymentMethod;


    public PaymentAuthenticationRepositoryImpl$updateOrderPaymentMethod$1(PaymentAuthenticationDataSource dataSource, int orderId, PaymentMethod paymentMethod, Continuation continuation) {
        this.dataSource = dataSource;
        this.orderId = orderId;
        this.paymentMethod = paymentMethod;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        // A fresh flow per invocation; its failures propagate out of this call.
        return UpdateOrderPaymentMethodFlowKt.updateOrderPaymentMethodFlow(dataSource, orderId, paymentMethod)
                .collect((FlowCollector) collector, (Continuation) continuation);
    }
}
