package es.bridavia.tienda.modules.main.fragment;

import es.bridavia.tienda.modules.main.recommendations.RecommendationListPresenter;
import es.bridavia.tienda.modules.main.recommendations.RecommendationType;

import j.f0.c.l_2;
import j.f0.d.k_2;
import j.f0.d.m_2;
import j.z;

/**
 * Forwards the chosen RecommendationType to the presenter's onRecommendationTypeSelected. It is
 * given to RecommendationTypeRenderer.
 */
final class RecommendationTypeSelectAdapter extends k_2 implements l_2 {
    RecommendationTypeSelectAdapter(RecommendationListPresenter recommendationListPresenter) {
        // These strings name the presenter method this forwards to; keep them in step with
        // invokeTyped.
        super(1, recommendationListPresenter, RecommendationListPresenter.class, "onRecommendationTypeSelected",
                "onRecommendationTypeSelected(Les/bridavia/tienda/modules/main/recommendations/RecommendationType;)V",
                0);
    }

    public final void invokeTyped(RecommendationType recommendationType) {
        m_2.g(recommendationType, "p1");
        ((RecommendationListPresenter) this.receiver).onRecommendationTypeSelected(recommendationType);
    }

    @Override
    public Object invoke(Object obj) {
        // Any argument that is not a RecommendationType throws ClassCastException.
        invokeTyped((RecommendationType) obj);
        return z.a;
    }
}
