/*
 * Passes each PaymentProvider that the profile card token flow emits to profileTokenAuthCollector
 * with the presenter; unlike the checkout and order steps, no payment method context is kept.
 */
package es.bridavia.tienda.modules.payments;

import es.bridavia.tienda.model.payment.PaymentProvider;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The result step of SelectPaymentMethodTypePresenter.startProfileTokenForCard, under the name the compiler gave
 * it: profileTokenAuthCollector.
 */
public final class SelectPaymentMethodTypePresenter$startProfileTokenForCard$3 implements Function2 {
    public final SelectPaymentMethodTypePresenter presenter;

    public SelectPaymentMethodTypePresenter$startProfileTokenForCard$3(SelectPaymentMethodTypePresenter presenter, Continuation continuation) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        // The value must be a PaymentProvider, or the cast throws.
        return ProfileTokenAuthCollectorKt.profileTokenAuthCollector(presenter, (PaymentProvider) value, (Continuation) continuation);
    }
}
