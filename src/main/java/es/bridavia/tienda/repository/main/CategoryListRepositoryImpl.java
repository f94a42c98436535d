package es.bridavia.tienda.repository.main;

import es.bridavia.tienda.common.api.Endpoints;

import kotlinx.coroutines.flow.f0_2;

public final class CategoryListRepositoryImpl {
    public final Endpoints endpoints;

    public CategoryListRepositoryImpl(Endpoints endpoints) {
        this.endpoints = endpoints;
    }

    /**
     * Takes no arguments. The block gets only this repository.
     */
    public final f0_2 getCategoryList() {
        return new f0_2(new CategoryListRepositoryImpl$getCategoryList$1(this, null));
    }
}
