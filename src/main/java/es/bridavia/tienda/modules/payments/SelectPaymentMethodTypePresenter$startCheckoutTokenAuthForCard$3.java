/*
 * Passes each PaymentMethodTokenAuthParamsResponse that the checkout card token-authentication
 * flow emits to checkoutTokenAuthCollector, together with the presenter and the checkout context
 * fixed when the step is built.
 */
package es.bridavia.tienda.modules.payments;

import app.payment.serializers.PaymentMethodTokenAuthParamsResponse;
import es.bridavia.tienda.model.payment.PaymentMethodContext;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The result step of SelectPaymentMethodTypePresenter.startCheckoutTokenAuthForCard, under the name the compiler gave
 * it: checkoutTokenAuthCollector.
 */
public final class SelectPaymentMethodTypePresenter$startCheckoutTokenAuthForCard$3 implements Function2 {
    public final SelectPaymentMethodTypePresenter presenter;
    /**
     * The checkout context given at construction; every response of this flow is handled against
     * the same one.
     */
    public final PaymentMethodContext.Checkout paymentMethodContext;

    public SelectPaymentMethodTypePresenter$startCheckoutTokenAuthForCard$3(SelectPaymentMethodTypePresenter presenter, PaymentMethodContext.Checkout paymentMethodContext, Continuation continuation) {
        this.presenter = presenter;
        this.paymentMethodContext = paymentMethodContext;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        // The value must be a PaymentMethodTokenAuthParamsResponse, or the cast throws.
        return CheckoutTokenAuthCollectorKt.checkoutTokenAuthCollector(presenter, (PaymentMethodTokenAuthParamsResponse) value, paymentMethodContext, (Continuation) continuation);
    }
}
