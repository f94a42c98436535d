package es.bridavia.tienda.repository.main;

import es.bridavia.tienda.common.api.Endpoints;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class CategoryListRepositoryImpl {
    public final Endpoints endpoints;

    public CategoryListRepositoryImpl(Endpoints endpoints) {
        this.endpoints = endpoints;
    }

    /**
     * Takes no arguments. The block gets only this repository.
     */
    public final Flow getCategoryList() {
        return FlowKt.flow(new CategoryListRepositoryImpl$getCategoryList$1(this, null));
    }
}
