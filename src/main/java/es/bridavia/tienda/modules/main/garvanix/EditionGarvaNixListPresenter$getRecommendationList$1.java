/*
 * Start step of the edition my-regulars load. It delegates to a new EditionGarvaNixLoadingStart
 * for the presenter, passing the collector and continuation through, and returns that step's
 * result.
 */
package es.bridavia.tienda.modules.main.garvanix;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/** Shows the loading view when my regulars start loading (EditionGarvaNixLoadingStart). */
final class EditionGarvaNixListPresenter$getRecommendationList$1 implements Function2<FlowCollector, Continuation, Object> {
    private final EditionGarvaNixPresenter presenter;

    EditionGarvaNixListPresenter$getRecommendationList$1(EditionGarvaNixPresenter presenter, Continuation completion) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(FlowCollector collector, Continuation continuation) {
        // Whatever the delegate returns, a suspension included, passes up unchanged.
        return new EditionGarvaNixLoadingStart(presenter).invoke(collector, continuation);
    }
}
