/*
 * Result step of the my-regulars load. Each value is cast to java.util.List and handed to a new
 * GarvaNixItemsLoaded.
 */
package es.bridavia.tienda.modules.main.garvanix;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Keeps and shows the loaded products, or the empty view (GarvaNixItemsLoaded). */
final class GarvaNixListPresenter$getGarvaNixList$2 implements Function2<Object, Continuation, Object> {
    private final GarvaNixPresenter presenter;

    GarvaNixListPresenter$getGarvaNixList$2(GarvaNixPresenter presenter, Continuation completion) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object value, Continuation continuation) {
        // A value that is not a list fails this cast.
        return new GarvaNixItemsLoaded(presenter).invoke((java.util.List) value, continuation);
    }
}
