package es.bridavia.tienda.modules.payments;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The start step of ChangeToBizumPresenter.onPhoneSubmitted, under the name the compiler gave it:
 * onPhoneSubmittedStarted shows the loading view.
 */
public final class ChangeToBizumPresenter$onPhoneSubmitted$1 implements Function2 {
    public final ChangeToBizumPresenter presenter;

    public ChangeToBizumPresenter$onPhoneSubmitted$1(ChangeToBizumPresenter presenter, Continuation continuation) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        return OnPhoneSubmittedStartedKt.onPhoneSubmittedStarted(presenter, (Continuation) continuation);
    }
}
