package es.bridavia.tienda.modules.main.fragment;

import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.modules.main.recommendations.RecommendationListPresenter;

import j.f0.c.l_2;
import j.f0.d.k_2;
import j.f0.d.m_2;
import j.z;

/**
 * Same target as MoreButtonReference. This one is given to OrderLineRenderer's more button.
 */
final class MoreButtonClickAdapter extends k_2 implements l_2 {
    MoreButtonClickAdapter(RecommendationListPresenter recommendationListPresenter) {
        super(1, recommendationListPresenter, RecommendationListPresenter.class, "onMoreButtonClicked",
                "onMoreButtonClicked(Les/bridavia/tienda/model/orderline/OrderLine;)V", 0);
    }

    public final void invokeTyped(OrderLine orderLine) {
        m_2.g(orderLine, "p1");
        ((RecommendationListPresenter) this.receiver).onMoreButtonClicked(orderLine);
    }

    @Override
    public Object invoke(Object obj) {
        // A non-OrderLine argument throws ClassCastException.
        invokeTyped((OrderLine) obj);
        return z.a;
    }
}
