/*
 * Callable reference to RecommendationListPresenter.onRecommendationTypeSelected, installed as the
 * recommendation type renderer's selection callback. The untyped argument from invoke is cast to
 * RecommendationType and passed to the presenter bound in the constructor. Unit is returned to
 * satisfy Function1.
 */
package es.bridavia.tienda.modules.main.fragment;

import es.bridavia.tienda.modules.main.recommendations.RecommendationListPresenter;
import es.bridavia.tienda.modules.main.recommendations.RecommendationType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

final class RecommendationTypeSelectAdapter extends FunctionReferenceImpl implements Function1 {
    RecommendationTypeSelectAdapter(RecommendationListPresenter recommendationListPresenter) {
        super(1, recommendationListPresenter, RecommendationListPresenter.class, "onRecommendationTypeSelected",
                "onRecommendationTypeSelected(Les/bridavia/tienda/modules/main/recommendations/RecommendationType;)V",
                0);
    }

    public final void invokeTyped(RecommendationType recommendationType) {
        // Null types are rejected, so the presenter only sees an actual selected type.
        Intrinsics.checkNotNullParameter(recommendationType, "p1");
        ((RecommendationListPresenter) this.receiver).onRecommendationTypeSelected(recommendationType);
    }

    @Override
    public Object invoke(Object obj) {
        invokeTyped((RecommendationType) obj);
        return Unit.INSTANCE;
    }
}
