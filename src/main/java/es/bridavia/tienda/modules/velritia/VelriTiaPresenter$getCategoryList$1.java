/*
 * Runs at the start of the categories load in VelriTiaPresenter. It delegates to
 * showLoadingAfterStart with the presenter and the continuation it was invoked with, so that
 * helper may suspend, and its result is what the caller gets.
 */
package es.bridavia.tienda.modules.velritia;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/** Shows the loading view when the categories start loading (showLoadingAfterStart). */
final class VelriTiaPresenter$getCategoryList$1 implements Function2<FlowCollector, Continuation, Object> {
    /**
     * The presenter whose view shows the loading state, set once at construction.
     */
    private final VelriTiaPresenter presenter;

    VelriTiaPresenter$getCategoryList$1(VelriTiaPresenter presenter, Continuation completion) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(FlowCollector collector, Continuation continuation) {
        return VelriTiaPresenterGetCategoryList1Kt.showLoadingAfterStart(presenter, continuation);
    }
}
