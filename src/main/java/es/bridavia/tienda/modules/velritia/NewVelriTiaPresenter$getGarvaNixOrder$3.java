/*
 * Passes each loaded list of the order's items to a new GetGarvaNixOrderResult for the presenter
 * and returns that call's result.
 */
package es.bridavia.tienda.modules.velritia;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Keeps the order's my regulars (GetGarvaNixOrderResult). */
final class NewVelriTiaPresenter$getGarvaNixOrder$3 implements Function2<Object, Continuation, Object> {
    private final NewVelriTiaPresenter presenter;

    NewVelriTiaPresenter$getGarvaNixOrder$3(NewVelriTiaPresenter presenter, Continuation completion) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object value, Continuation continuation) {
        // The value is cast to java.util.List, so a value of another type throws
        // ClassCastException; the element type is not checked here.
        return new GetGarvaNixOrderResult(presenter).invoke((java.util.List) value, continuation);
    }
}
