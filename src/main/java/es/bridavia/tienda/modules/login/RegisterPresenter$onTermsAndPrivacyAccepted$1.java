package es.bridavia.tienda.modules.login;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * The start step of RegisterPresenter.onTermsAndPrivacyAccepted, under the name the compiler gave
 * it: TermsAcceptedShowLoading shows the loading dialog.
 */
public final class RegisterPresenter$onTermsAndPrivacyAccepted$1 implements Function2 {
    public final RegisterPresenter presenter;

    public RegisterPresenter$onTermsAndPrivacyAccepted$1(RegisterPresenter presenter, Continuation continuation) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        return new TermsAcceptedShowLoading(presenter).invoke((FlowCollector) collector, (Continuation) continuation);
    }
}
