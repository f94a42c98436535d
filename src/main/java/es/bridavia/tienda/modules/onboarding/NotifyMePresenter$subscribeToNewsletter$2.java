package es.bridavia.tienda.modules.onboarding;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * The completion step of NotifyMePresenter.subscribeToNewsletter, under the name the compiler gave
 * it: NewsletterErrorHandler hides the progress, whether the request failed or not.
 */
public final class NotifyMePresenter$subscribeToNewsletter$2 implements Function3 {
    public final NotifyMePresenter presenter;

    public NotifyMePresenter$subscribeToNewsletter$2(NotifyMePresenter presenter, Continuation continuation) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object collector, Object cause, Object continuation) {
        return new NewsletterErrorHandler(presenter).invoke((FlowCollector) collector, (Throwable) cause, (Continuation) continuation);
    }
}
