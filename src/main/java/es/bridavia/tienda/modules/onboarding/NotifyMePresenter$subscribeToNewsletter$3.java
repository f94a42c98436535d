package es.bridavia.tienda.modules.onboarding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The result step of NotifyMePresenter.subscribeToNewsletter, under the name the compiler gave it:
 * NewsletterSubscribed shows the e-mail sent dialog.
 */
public final class NotifyMePresenter$subscribeToNewsletter$3 implements Function2 {
    public final NotifyMePresenter presenter;

    public NotifyMePresenter$subscribeToNewsletter$3(NotifyMePresenter presenter, Continuation continuation) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return new NewsletterSubscribed(presenter).invoke(Unit.INSTANCE, (Continuation) continuation);
    }
}
