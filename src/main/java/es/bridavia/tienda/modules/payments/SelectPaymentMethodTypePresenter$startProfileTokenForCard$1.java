/*
 * Forwards the start of the profile card token flow to profileTokenAuthOnStart, together with the
 * presenter it was built with.
 */
package es.bridavia.tienda.modules.payments;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The start step of SelectPaymentMethodTypePresenter.startProfileTokenForCard, under the name the compiler gave
 * it: profileTokenAuthOnStart.
 */
public final class SelectPaymentMethodTypePresenter$startProfileTokenForCard$1 implements Function2 {
    public final SelectPaymentMethodTypePresenter presenter;

    public SelectPaymentMethodTypePresenter$startProfileTokenForCard$1(SelectPaymentMethodTypePresenter presenter, Continuation continuation) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        // The collector is unused; the result goes back unchanged so a suspension inside
        // profileTokenAuthOnStart suspends the flow's start.
        return ProfileTokenAuthOnStartKt.profileTokenAuthOnStart(presenter, (Continuation) continuation);
    }
}
