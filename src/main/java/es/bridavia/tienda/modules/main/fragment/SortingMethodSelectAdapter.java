package es.bridavia.tienda.modules.main.fragment;

import es.bridavia.tienda.model.cart.SortingMethod;
import es.bridavia.tienda.modules.main.recommendations.RecommendationListPresenter;

import j.f0.c.l_2;
import j.f0.d.k_2;
import j.f0.d.m_2;
import j.z;

/**
 * Forwards the SortingMethod picked in SortingDialogFragment to the presenter's
 * onSortingMethodSelected.
 */
final class SortingMethodSelectAdapter extends k_2 implements l_2 {
    SortingMethodSelectAdapter(RecommendationListPresenter recommendationListPresenter) {
        // These strings name the presenter method; keep them in step with invokeTyped.
        super(1, recommendationListPresenter, RecommendationListPresenter.class, "onSortingMethodSelected",
                "onSortingMethodSelected(Les/bridavia/tienda/model/cart/SortingMethod;)V", 0);
    }

    public final void invokeTyped(SortingMethod sortingMethod) {
        m_2.g(sortingMethod, "p1");
        ((RecommendationListPresenter) this.receiver).onSortingMethodSelected(sortingMethod);
    }

    @Override
    public Object invoke(Object obj) {
        // A non-SortingMethod argument throws ClassCastException.
        invokeTyped((SortingMethod) obj);
        return z.a;
    }
}
