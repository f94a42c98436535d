/*
 * Completion step of the category load. It passes the cause, which may be null, on to the
 * presenter's hideLoading extension, so that extension decides what a failure shows. It returns
 * Unit without suspending.
 */
package es.bridavia.tienda.modules.main.categories;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

/** Hides the loading view when the categories have loaded or failed (CategoryListPresenterHideLoading). */
final class CategoryListPresenter$getCategoryList$2 implements Function3<FlowCollector, Throwable, Continuation, Object> {
    private final CategoryListPresenter presenter;

    CategoryListPresenter$getCategoryList$2(CategoryListPresenter presenter, Continuation completion) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(FlowCollector collector, Throwable cause, Continuation continuation) {
        // The cause goes through as it is, null included.
        CategoryListPresenterHideLoadingKt.hideLoading(presenter, cause);
        return Unit.INSTANCE;
    }
}
