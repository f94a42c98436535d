/*
 * Forwards the end of the order card token-authentication flow, with its presenter, to
 * orderTokenAuthOnCompletion.
 */
package es.bridavia.tienda.modules.payments;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/**
 * The completion step of SelectPaymentMethodTypePresenter.startOrderTokenAuthForCard, under the name the compiler
 * gave it: orderTokenAuthOnCompletion.
 */
public final class SelectPaymentMethodTypePresenter$startOrderTokenAuthForCard$2 implements Function3 {
    public final SelectPaymentMethodTypePresenter presenter;

    public SelectPaymentMethodTypePresenter$startOrderTokenAuthForCard$2(SelectPaymentMethodTypePresenter presenter, Continuation continuation) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object collector, Object cause, Object continuation) {
        // cause is null after a normal end and holds the failure or cancellation otherwise;
        // casting null keeps it null, so both cases reach orderTokenAuthOnCompletion.
        return OrderTokenAuthOnCompletionKt.orderTokenAuthOnCompletion(presenter, (Throwable) cause, (Continuation) continuation);
    }
}
