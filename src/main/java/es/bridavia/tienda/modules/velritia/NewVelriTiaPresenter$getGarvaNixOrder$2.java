package es.bridavia.tienda.modules.velritia;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The my-regulars load ended (GetGarvaNixOrderFailure renders). It runs when the load ends, with or without an error (the cause is null on success), so
 * it renders directly; showContentIfLoaded draws only once all three loads are in.
 */
final class NewVelriTiaPresenter$getGarvaNixOrder$2 implements Function3<FlowCollector, Throwable, Continuation, Object> {
    private final NewVelriTiaPresenter presenter;

    NewVelriTiaPresenter$getGarvaNixOrder$2(NewVelriTiaPresenter presenter, Continuation completion) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(FlowCollector collector, Throwable cause, Continuation continuation) {
        presenter.render();
        return Unit.INSTANCE;
    }
}
