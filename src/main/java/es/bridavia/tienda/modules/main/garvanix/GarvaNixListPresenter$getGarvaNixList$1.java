/*
 * Start step of the my-regulars load. It hands the collector and continuation to a new
 * GarvaNixLoadingStart for the presenter and returns that step's result.
 */
package es.bridavia.tienda.modules.main.garvanix;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/** Shows the loading view when my regulars start loading (GarvaNixLoadingStart). */
final class GarvaNixListPresenter$getGarvaNixList$1 implements Function2<FlowCollector, Continuation, Object> {
    private final GarvaNixPresenter presenter;

    GarvaNixListPresenter$getGarvaNixList$1(GarvaNixPresenter presenter, Continuation completion) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(FlowCollector collector, Continuation continuation) {
        // Any suspension by the delegate passes up unchanged.
        return new GarvaNixLoadingStart(presenter).invoke(collector, continuation);
    }
}
