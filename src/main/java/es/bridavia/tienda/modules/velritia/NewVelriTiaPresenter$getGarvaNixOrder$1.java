/*
 * Forwards the start of the GarvaNix order load to a new GetGarvaNixOrderStart built around the
 * presenter, and returns whatever its invoke returns. Any suspension that call makes is passed
 * back to the caller unchanged.
 */
package es.bridavia.tienda.modules.velritia;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/** Shows the loading view when the order's my regulars start loading (GetGarvaNixOrderStart). */
final class NewVelriTiaPresenter$getGarvaNixOrder$1 implements Function2<FlowCollector, Continuation, Object> {
    private final NewVelriTiaPresenter presenter;

    NewVelriTiaPresenter$getGarvaNixOrder$1(NewVelriTiaPresenter presenter, Continuation completion) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(FlowCollector collector, Continuation continuation) {
        // A new instance is built per call, so no state carries over between starts.
        return new GetGarvaNixOrderStart(presenter).invoke(collector, continuation);
    }
}
