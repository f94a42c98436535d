package es.bridavia.tienda.modules.payments;

import es.bridavia.tienda.repository.payments.PaymentResult;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The result step of ChangeToBizumPresenter.onPhoneSubmitted, under the name the compiler gave it:
 * onPhoneSubmittedResult ends the screen with the change's outcome.
 */
public final class ChangeToBizumPresenter$onPhoneSubmitted$3 implements Function2 {
    public final ChangeToBizumPresenter presenter;

    public ChangeToBizumPresenter$onPhoneSubmitted$3(ChangeToBizumPresenter presenter, Continuation continuation) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return OnPhoneSubmittedResultKt.onPhoneSubmittedResult(presenter, (PaymentResult) value, (Continuation) continuation);
    }
}
