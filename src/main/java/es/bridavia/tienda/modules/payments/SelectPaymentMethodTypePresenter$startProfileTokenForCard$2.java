/*
 * Forwards the end of the profile card token flow, with its presenter, to
 * profileTokenAuthOnCompletion.
 */
package es.bridavia.tienda.modules.payments;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/**
 * The completion step of SelectPaymentMethodTypePresenter.startProfileTokenForCard, under the name the compiler
 * gave it: profileTokenAuthOnCompletion.
 */
public final class SelectPaymentMethodTypePresenter$startProfileTokenForCard$2 implements Function3 {
    public final SelectPaymentMethodTypePresenter presenter;

    public SelectPaymentMethodTypePresenter$startProfileTokenForCard$2(SelectPaymentMethodTypePresenter presenter, Continuation continuation) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object collector, Object cause, Object continuation) {
        // cause is null after a normal end and holds the failure or cancellation otherwise;
        // casting null keeps it null, so both cases reach profileTokenAuthOnCompletion.
        return ProfileTokenAuthOnCompletionKt.profileTokenAuthOnCompletion(presenter, (Throwable) cause, (Continuation) continuation);
    }
}
