package es.bridavia.tienda.modules.onboarding;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * The catch step of the closest-shop lookup in NotifyMePresenter.onStart, under the name the
 * compiler gave it: ClosestShopErrorHandler handles the failure.
 */
public final class NotifyMePresenter$getClosestShop$2 implements Function3 {
    public final NotifyMePresenter presenter;

    public NotifyMePresenter$getClosestShop$2(NotifyMePresenter presenter, Continuation continuation) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object collector, Object error, Object continuation) {
        return new ClosestShopErrorHandler(presenter).invoke((FlowCollector) collector, (Throwable) error, (Continuation) continuation);
    }
}
