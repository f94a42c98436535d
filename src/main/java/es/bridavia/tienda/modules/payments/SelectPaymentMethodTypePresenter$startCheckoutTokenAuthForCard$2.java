/*
 * Forwards the end of the checkout card token-authentication flow, with its presenter, to
 * checkoutTokenAuthOnCompletion.
 */
package es.bridavia.tienda.modules.payments;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/**
 * The completion step of SelectPaymentMethodTypePresenter.startCheckoutTokenAuthForCard, under the name the compiler
 * gave it: checkoutTokenAuthOnCompletion.
 */
public final class SelectPaymentMethodTypePresenter$startCheckoutTokenAuthForCard$2 implements Function3 {
    public final SelectPaymentMethodTypePresenter presenter;

    public SelectPaymentMethodTypePresenter$startCheckoutTokenAuthForCard$2(SelectPaymentMethodTypePresenter presenter, Continuation continuation) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object collector, Object cause, Object continuation) {
        // cause is null after a normal end and holds the failure or cancellation otherwise;
        // casting null keeps it null, so both cases reach checkoutTokenAuthOnCompletion.
        return CheckoutTokenAuthOnCompletionKt.checkoutTokenAuthOnCompletion(presenter, (Throwable) cause, (Continuation) continuation);
    }
}
