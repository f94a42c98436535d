/*
 * Forwards the start of the checkout card token-authentication flow to checkoutTokenAuthOnStart,
 * together with the presenter it was built with.
 */
package es.bridavia.tienda.modules.payments;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The start step of SelectPaymentMethodTypePresenter.startCheckoutTokenAuthForCard, under the name the compiler gave
 * it: checkoutTokenAuthOnStart.
 */
public final class SelectPaymentMethodTypePresenter$startCheckoutTokenAuthForCard$1 implements Function2 {
    public final SelectPaymentMethodTypePresenter presenter;

    public SelectPaymentMethodTypePresenter$startCheckoutTokenAuthForCard$1(SelectPaymentMethodTypePresenter presenter, Continuation continuation) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        // The collector is unused; the result goes back unchanged so a suspension inside
        // checkoutTokenAuthOnStart suspends the flow's start.
        return CheckoutTokenAuthOnStartKt.checkoutTokenAuthOnStart(presenter, (Continuation) continuation);
    }
}
