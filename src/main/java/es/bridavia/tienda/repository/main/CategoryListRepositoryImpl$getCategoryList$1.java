/*
 * Keeps the repository. On each invoke it builds a category-list flow object from the repository's
 * endpoints, runs it with the given collector and continuation, and returns what that run returns.
 */
package es.bridavia.tienda.repository.main;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/** The body of CategoryListRepositoryImpl.getCategoryList's flow: emits the first page of categories (GetCategoryListFlow). */
final class CategoryListRepositoryImpl$getCategoryList$1 implements Function2<FlowCollector, Continuation, Object> {
    private final CategoryListRepositoryImpl repository;

    CategoryListRepositoryImpl$getCategoryList$1(CategoryListRepositoryImpl repository, Continuation completion) {
        this.repository = repository;
    }

    @Override
    public Object invoke(FlowCollector collector, Continuation continuation) {
        // endpoints is read at invoke time, not at construction, so the value current when the
        // flow is collected is the one used.
        return new GetCategoryListFlow(repository.endpoints).invoke(collector, continuation);
    }
}
