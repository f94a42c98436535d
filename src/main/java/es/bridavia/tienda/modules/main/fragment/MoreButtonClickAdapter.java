/*
 * Callable reference to RecommendationListPresenter.onMoreButtonClicked, passed to the order line
 * renderer as its more-button callback. invoke casts the argument to OrderLine and hands it to the
 * presenter given to the constructor, then returns Unit.
 */
package es.bridavia.tienda.modules.main.fragment;

import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.modules.main.recommendations.RecommendationListPresenter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

final class MoreButtonClickAdapter extends FunctionReferenceImpl implements Function1 {
    MoreButtonClickAdapter(RecommendationListPresenter recommendationListPresenter) {
        super(1, recommendationListPresenter, RecommendationListPresenter.class, "onMoreButtonClicked",
                "onMoreButtonClicked(Les/bridavia/tienda/model/orderline/OrderLine;)V", 0);
    }

    public final void invokeTyped(OrderLine orderLine) {
        // A null order line is rejected here, reported under the name p1, instead of reaching the
        // presenter.
        Intrinsics.checkNotNullParameter(orderLine, "p1");
        ((RecommendationListPresenter) this.receiver).onMoreButtonClicked(orderLine);
    }

    @Override
    public Object invoke(Object obj) {
        invokeTyped((OrderLine) obj);
        return Unit.INSTANCE;
    }
}
