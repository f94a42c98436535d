/*
 * Passes each page of categories to a new GetCategoryListResult for the presenter and returns that
 * call's result.
 */
package es.bridavia.tienda.modules.velritia;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Keeps the page of categories (GetCategoryListResult). */
final class NewVelriTiaPresenter$getCategoryList$3 implements Function2<Object, Continuation, Object> {
    private final NewVelriTiaPresenter presenter;

    NewVelriTiaPresenter$getCategoryList$3(NewVelriTiaPresenter presenter, Continuation completion) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object value, Continuation continuation) {
        // The value is cast to app.model.PaginatedList, so any other type throws
        // ClassCastException before the presenter is touched.
        return new GetCategoryListResult(presenter).invoke((app.model.PaginatedList) value, continuation);
    }
}
