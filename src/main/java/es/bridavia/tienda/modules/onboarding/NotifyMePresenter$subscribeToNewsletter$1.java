package es.bridavia.tienda.modules.onboarding;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * The start step of NotifyMePresenter.subscribeToNewsletter, under the name the compiler gave it:
 * NewsletterCollector shows the progress.
 */
public final class NotifyMePresenter$subscribeToNewsletter$1 implements Function2 {
    public final NotifyMePresenter presenter;

    public NotifyMePresenter$subscribeToNewsletter$1(NotifyMePresenter presenter, Continuation continuation) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object collector, Object continuation) {
        return new NewsletterCollector(presenter).invoke((FlowCollector) collector, (Continuation) continuation);
    }
}
