/*
 * Result step of that load. Each value is cast to java.util.List and handed, with the
 * continuation, to a new EditionGarvaNixRecommendationsLoaded, whose result is returned.
 */
package es.bridavia.tienda.modules.main.garvanix;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Keeps and shows the loaded products, or the empty view (EditionGarvaNixRecommendationsLoaded). */
final class EditionGarvaNixListPresenter$getRecommendationList$2 implements Function2<Object, Continuation, Object> {
    private final EditionGarvaNixPresenter presenter;

    EditionGarvaNixListPresenter$getRecommendationList$2(EditionGarvaNixPresenter presenter, Continuation completion) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object value, Continuation continuation) {
        // A value that is not a list fails this cast with ClassCastException.
        return new EditionGarvaNixRecommendationsLoaded(presenter).invoke((java.util.List) value, continuation);
    }
}
