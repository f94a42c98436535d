/*
 * Forwards the start of the categories load to a new GetCategoryListStart built around the
 * presenter, and returns whatever its invoke returns. Any suspension or value that call produces
 * therefore passes straight back to the caller.
 */
package es.bridavia.tienda.modules.velritia;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/** Shows the loading view when the categories start loading (GetCategoryListStart). */
final class NewVelriTiaPresenter$getCategoryList$1 implements Function2<FlowCollector, Continuation, Object> {
    private final NewVelriTiaPresenter presenter;

    NewVelriTiaPresenter$getCategoryList$1(NewVelriTiaPresenter presenter, Continuation completion) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(FlowCollector collector, Continuation continuation) {
        // A fresh instance is made on each call, so nothing is kept between starts.
        return new GetCategoryListStart(presenter).invoke(collector, continuation);
    }
}
