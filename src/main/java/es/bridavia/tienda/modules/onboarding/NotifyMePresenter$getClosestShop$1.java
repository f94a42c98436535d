package es.bridavia.tienda.modules.onboarding;

import app.model.PaginatedList;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The result step of the closest-shop lookup in NotifyMePresenter.onStart, under the name the
 * compiler gave it: ClosestShopCollector handles the shops found.
 */
public final class NotifyMePresenter$getClosestShop$1 implements Function2 {
    public final NotifyMePresenter presenter;

    public NotifyMePresenter$getClosestShop$1(NotifyMePresenter presenter, Continuation continuation) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object result, Object continuation) {
        return new ClosestShopCollector(presenter).invoke((PaginatedList) result, (Continuation) continuation);
    }
}
