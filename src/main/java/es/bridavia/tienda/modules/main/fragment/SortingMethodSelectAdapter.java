/*
 * Callable reference to RecommendationListPresenter.onSortingMethodSelected, set as the sorting
 * dialog's selection callback. invoke casts the chosen value to SortingMethod and passes it to the
 * presenter bound in the constructor, returning Unit.
 */
package es.bridavia.tienda.modules.main.fragment;

import es.bridavia.tienda.model.cart.SortingMethod;
import es.bridavia.tienda.modules.main.recommendations.RecommendationListPresenter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

final class SortingMethodSelectAdapter extends FunctionReferenceImpl implements Function1 {
    SortingMethodSelectAdapter(RecommendationListPresenter recommendationListPresenter) {
        super(1, recommendationListPresenter, RecommendationListPresenter.class, "onSortingMethodSelected",
                "onSortingMethodSelected(Les/bridavia/tienda/model/cart/SortingMethod;)V", 0);
    }

    public final void invokeTyped(SortingMethod sortingMethod) {
        // Null is rejected before the presenter is called; a value of another type fails the cast
        // in invoke first.
        Intrinsics.checkNotNullParameter(sortingMethod, "p1");
        ((RecommendationListPresenter) this.receiver).onSortingMethodSelected(sortingMethod);
    }

    @Override
    public Object invoke(Object obj) {
        invokeTyped((SortingMethod) obj);
        return Unit.INSTANCE;
    }
}
