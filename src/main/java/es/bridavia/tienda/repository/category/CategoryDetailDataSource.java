/*
 * Exposes a cold flow of a category's product list, built from the category id, a language and an
 * optional Boolean, using the endpoints given at construction.
 */
package es.bridavia.tienda.repository.category;

import es.bridavia.tienda.common.api.Endpoints;
import es.bridavia.tienda.model.category.Category;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class CategoryDetailDataSource {
    public final Endpoints endpoints;

    public CategoryDetailDataSource(Endpoints endpoints) {
        this.endpoints = endpoints;
    }

    public final Flow<Category> fetchProductListByCategory(int i, String language, Boolean bool) {
        return FlowKt.flow(new CategoryDetailRepositoryImpl$getProductListByCategory$1(language, this, i, bool, null));
    }
}
