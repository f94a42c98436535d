package es.bridavia.tienda.modules.main.fragment;

import es.bridavia.tienda.modules.main.recommendations.RecommendationListPresenter;

import j.f0.d.k_2;
import j.z;

/**
 * A no-argument callback on SortingRenderer that calls the presenter's onSortingClicked.
 */
final class SortingClickAdapter extends k_2 implements j.f0.c.a {
    SortingClickAdapter(RecommendationListPresenter recommendationListPresenter) {
        // The strings name the target method; keep them matching invokeTyped.
        super(0, recommendationListPresenter, RecommendationListPresenter.class, "onSortingClicked", "onSortingClicked()V", 0);
    }

    public final void invokeTyped() {
        ((RecommendationListPresenter) this.receiver).onSortingClicked();
    }

    @Override
    public Object invoke() {
        invokeTyped();
        return z.a;
    }
}
