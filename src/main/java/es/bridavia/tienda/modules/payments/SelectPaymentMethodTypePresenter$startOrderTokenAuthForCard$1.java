/*
 * Forwards the start of the order card token-authentication flow to orderTokenAuthOnStart,
 * together with the presenter it was built with.
 */
package es.bridavia.tienda.modules.payments;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The start step of SelectPaymentMethodTypePresenter.startOrderTokenAuthForCard, under the name the compiler gave
 * it: orderTokenAuthOnStart.
 */
public final class SelectPaymentMethodTypePresenter$startOrderTokenAuthForCard$1 implements Function2 {
    public final SelectPaymentMethodTypePresenter presenter;

    public SelectPaymentMethodTypePresenter$startOrderTokenAuthForCard$1(SelectPaymentMethodTypePresenter presenter, Continuation continuation) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        // The collector is unused; the result goes back unchanged so a suspension inside
        // orderTokenAuthOnStart suspends the flow's start.
        return OrderTokenAuthOnStartKt.orderTokenAuthOnStart(presenter, (Continuation) continuation);
    }
}
