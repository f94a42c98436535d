/*
 * Loads the category list for its view. On start it tracks a screen event, then collects the
 * repository's category flow inside the presenter scope. The reload listener is a function
 * reference to getCategoryList, so a reload goes through the same start and completion hooks and
 * error handling as the first load.
 */
package es.bridavia.tienda.modules.main.categories;

import app.dialogs.ResultConsumer;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;

import analytics.events.ScreenActionEvent;

import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.modules.order.ErrorHandlingFlow;
import es.bridavia.tienda.repository.main.CategoryListRepositoryImpl;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KFunction;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class CategoryListPresenter extends BasePresenter<CategoryListView> {
    public final app.baggage.Baggage baggage;
    public final CategoryListRepositoryImpl categoryRepository;
    /**
     * This reference is bound to this instance and to getCategoryList with no arguments, so
     * invoking it calls getCategoryList on this presenter.
     */
    public final KFunction reloadAction = new CategoryListPresenter$onReloadButtonListener$1(0, this, CategoryListPresenter.class, "getCategoryList", "getCategoryList()V", 0);

    public final Integer categoryId;

    public CategoryListPresenter(
            Integer categoryId,
            app.baggage.Baggage baggage,
            CategoryListRepositoryImpl categoryRepository,
            PresenterDependencies dependencies
    ) {
        super(dependencies);

        this.categoryId = categoryId;
        this.baggage = baggage;
        this.categoryRepository = categoryRepository;
    }

    @Override
    public final Function0 getReloadListener() {
        return (Function0) this.reloadAction;
    }

    @Override
    public final void onStart() {
        // The event is tracked before the load begins, so it is recorded even if loading fails.
        dependencies.tracker.track(new ScreenActionEvent(27));
        this.getCategoryList();
    }

    public final void getCategoryList() {

        Flow flow = categoryRepository.getCategoryList();
        // The order of wrapping matters: onStart runs before the repository flow emits, and
        // onCompletion runs after it ends or fails. The two error layers added next wrap both
        // hooks.
        Flow startedFlow = FlowKt.onStart(flow, new CategoryListPresenter$getCategoryList$1(this, null));
        Flow completedFlow = FlowKt.onCompletion(startedFlow, new CategoryListPresenter$getCategoryList$2(this, null));
        ErrorHandlingFlow handledFlow = new ErrorHandlingFlow(completedFlow, new CategoryListPresenter$getCategoryList$3(this, null), 6);
        // Each call launches a new collection in the presenter scope, and the returned job is not
        // kept.
        FlowKt.launchIn(ViewExtensions.catchErrors(handledFlow, dependencies.errorHandler, new ResultConsumer(this, 14)), this.scope);

    }
}
