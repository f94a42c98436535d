package es.bridavia.tienda.modules.main.fragment;

import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.modules.main.recommendations.RecommendationListPresenter;

import j.f0.c.l_2;
import j.f0.d.k_2;
import j.f0.d.m_2;
import j.z;

/**
 * Forwards an OrderLine to the presenter's onSeeSimilarProductListClicked. It is set on
 * OrderLineRenderer's see-similar action.
 */
final class SeeSimilarClickAdapter extends k_2 implements l_2 {
    SeeSimilarClickAdapter(RecommendationListPresenter recommendationListPresenter) {
        super(1, recommendationListPresenter, RecommendationListPresenter.class, "onSeeSimilarProductListClicked",
                "onSeeSimilarProductListClicked(Les/bridavia/tienda/model/orderline/OrderLine;)V", 0);
    }

    public final void invokeTyped(OrderLine orderLine) {
        m_2.g(orderLine, "p1");
        ((RecommendationListPresenter) this.receiver).onSeeSimilarProductListClicked(orderLine);
    }

    @Override
    public Object invoke(Object obj) {
        // A non-OrderLine argument throws ClassCastException.
        invokeTyped((OrderLine) obj);
        return z.a;
    }
}
