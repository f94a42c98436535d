package es.bridavia.tienda.repository.category;

import es.bridavia.tienda.common.api.Endpoints;

import kotlinx.coroutines.flow.f0_2;

public final class CategoryDetailDataSource {
    public final Endpoints endpoints;

    public CategoryDetailDataSource(Endpoints endpoints) {
        this.endpoints = endpoints;
    }

    /**
     * language and the nullable Boolean are passed on unchanged. A null bool is not replaced with
     * a default here.
     */
    public final f0_2 fetchProductListByCategory(int i, String language, Boolean bool) {
        return new f0_2(new CategoryDetailRepositoryImpl$getProductListByCategory$1(language, this, i, bool, null));
    }
}
