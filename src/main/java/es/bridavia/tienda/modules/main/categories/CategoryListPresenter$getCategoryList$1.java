/*
 * Start step of the category load. It shows the loading view through the presenter's showLoading
 * extension and returns Unit right away, so it never suspends.
 */
package es.bridavia.tienda.modules.main.categories;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/** Shows the loading view when the categories start loading (CategoryListPresenterShowLoading). */
final class CategoryListPresenter$getCategoryList$1 implements Function2<FlowCollector, Continuation, Object> {
    private final CategoryListPresenter presenter;

    /**
     * The continuation is taken but not kept.
     */
    CategoryListPresenter$getCategoryList$1(CategoryListPresenter presenter, Continuation completion) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(FlowCollector collector, Continuation continuation) {
        // The collector and continuation are not used.
        CategoryListPresenterShowLoadingKt.showLoading(presenter);
        return Unit.INSTANCE;
    }
}
