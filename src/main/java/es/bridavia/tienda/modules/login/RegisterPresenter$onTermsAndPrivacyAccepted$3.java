package es.bridavia.tienda.modules.login;

import app.session.model.RegisterResponse;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The result step of RegisterPresenter.onTermsAndPrivacyAccepted, under the name the compiler gave
 * it: TermsAcceptedSuccessHandler keeps the new customer and flushes the cart.
 */
public final class RegisterPresenter$onTermsAndPrivacyAccepted$3 implements Function2 {
    public final RegisterPresenter presenter;

    public RegisterPresenter$onTermsAndPrivacyAccepted$3(RegisterPresenter presenter, Continuation continuation) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object response, Object continuation) {
        return new TermsAcceptedSuccessHandler(presenter).invoke((RegisterResponse) response, (Continuation) continuation);
    }
}
