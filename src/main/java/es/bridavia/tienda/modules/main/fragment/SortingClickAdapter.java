/*
 * Zero-argument callable reference to RecommendationListPresenter.onSortingClicked, installed as
 * the sorting renderer's click callback. invoke calls the presenter bound in the constructor and
 * returns Unit.
 */
package es.bridavia.tienda.modules.main.fragment;

import es.bridavia.tienda.modules.main.recommendations.RecommendationListPresenter;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class SortingClickAdapter extends FunctionReferenceImpl implements Function0 {
    SortingClickAdapter(RecommendationListPresenter recommendationListPresenter) {
        super(0, recommendationListPresenter, RecommendationListPresenter.class, "onSortingClicked", "onSortingClicked()V", 0);
    }

    /**
     * No argument reaches the presenter, so there is nothing to check for null.
     */
    public final void invokeTyped() {
        ((RecommendationListPresenter) this.receiver).onSortingClicked();
    }

    @Override
    public Object invoke() {
        invokeTyped();
        return Unit.INSTANCE;
    }
}
