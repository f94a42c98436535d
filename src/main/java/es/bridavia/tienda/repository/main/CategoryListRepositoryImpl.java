/*
 * Provides the category list as a cold Flow of PaginatedList<Category>. The flow block receives
 * only this repository, so apart from its Endpoints it takes no input.
 */
package es.bridavia.tienda.repository.main;

import app.model.PaginatedList;

import es.bridavia.tienda.common.api.Endpoints;
import es.bridavia.tienda.model.category.Category;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class CategoryListRepositoryImpl {
    public final Endpoints endpoints;

    public CategoryListRepositoryImpl(Endpoints endpoints) {
        this.endpoints = endpoints;
    }

    public final Flow<PaginatedList<Category>> getCategoryList() {
        return FlowKt.flow(new CategoryListRepositoryImpl$getCategoryList$1(this, null));
    }
}
