package es.bridavia.tienda.modules.login;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * The completion step of RegisterPresenter.onTermsAndPrivacyAccepted, under the name the compiler
 * gave it: TermsAcceptedHideLoading hides the loading dialog, whether the request failed or not.
 */
public final class RegisterPresenter$onTermsAndPrivacyAccepted$2 implements Function3 {
    public final RegisterPresenter presenter;

    public RegisterPresenter$onTermsAndPrivacyAccepted$2(RegisterPresenter presenter, Continuation continuation) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object collector, Object cause, Object continuation) {
        return new TermsAcceptedHideLoading(presenter).invoke((FlowCollector) collector, (Throwable) cause, (Continuation) continuation);
    }
}
