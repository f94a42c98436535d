/*
 * Receives one page of categories and hands it, with the presenter kept at construction, to
 * loadCategories, returning whatever that suspend call returns. The value must be a PaginatedList,
 * or the cast fails.
 */
package es.bridavia.tienda.modules.velritia;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Keeps the categories, then loads the shopping lists (loadCategories). */
final class VelriTiaPresenter$getCategoryList$2 implements Function2<Object, Continuation, Object> {
    private final VelriTiaPresenter presenter;

    /**
     * The completion continuation is accepted but not stored; only the presenter is kept.
     */
    VelriTiaPresenter$getCategoryList$2(VelriTiaPresenter presenter, Continuation completion) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object value, Continuation continuation) {
        return VelriTiaPresenterGetCategoryList2Kt.loadCategories(presenter, (app.model.PaginatedList) value, continuation);
    }
}
