/*
 * Passes each PaymentMethodTokenAuthParamsResponse that the order card token-authentication flow
 * emits to orderTokenAuthCollector, together with the presenter and the order context fixed when
 * the step is built.
 */
package es.bridavia.tienda.modules.payments;

import app.payment.serializers.PaymentMethodTokenAuthParamsResponse;
import es.bridavia.tienda.model.payment.PaymentMethodContext;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The result step of SelectPaymentMethodTypePresenter.startOrderTokenAuthForCard, under the name the compiler gave
 * it: orderTokenAuthCollector.
 */
public final class SelectPaymentMethodTypePresenter$startOrderTokenAuthForCard$3 implements Function2 {
    public final SelectPaymentMethodTypePresenter presenter;
    /**
     * The order context given at construction; every response of this flow is handled against the
     * same one.
     */
    public final PaymentMethodContext.Order paymentMethodContext;

    public SelectPaymentMethodTypePresenter$startOrderTokenAuthForCard$3(SelectPaymentMethodTypePresenter presenter, PaymentMethodContext.Order paymentMethodContext, Continuation continuation) {
        this.presenter = presenter;
        this.paymentMethodContext = paymentMethodContext;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        // The value must be a PaymentMethodTokenAuthParamsResponse, or the cast throws.
        return OrderTokenAuthCollectorKt.orderTokenAuthCollector(presenter, (PaymentMethodTokenAuthParamsResponse) value, paymentMethodContext, (Continuation) continuation);
    }
}
