/*
 * Result step of the category load. Each value it receives is cast to PaginatedList and handed to
 * renderCategories, then Unit is returned without suspending.
 */
package es.bridavia.tienda.modules.main.categories;

import app.model.PaginatedList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Shows each page of categories that arrives (CategoryListPresenterRenderCategories). */
final class CategoryListPresenter$getCategoryList$3 implements Function2<Object, Continuation, Object> {
    private final CategoryListPresenter presenter;

    CategoryListPresenter$getCategoryList$3(CategoryListPresenter presenter, Continuation completion) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(Object categories, Continuation continuation) {
        // A value of any other type makes this cast throw ClassCastException.
        CategoryListPresenterRenderCategoriesKt.renderCategories(presenter, (PaginatedList) categories);
        return Unit.INSTANCE;
    }
}
