package es.bridavia.tienda.repository.search;

import es.bridavia.tienda.common.api.Endpoints;
import es.bridavia.tienda.manager.search.AlgoliaSearchManager;

import kotlinx.coroutines.flow.f0_2;

public final class SearchRepository {
    public final AlgoliaSearchManager searchManager;
    public final Endpoints endpoints;

    public SearchRepository(AlgoliaSearchManager algoliaSearchManager,
                            Endpoints endpoints) {
        this.searchManager = algoliaSearchManager;
        this.endpoints = endpoints;
    }

    /**
     * The work lives in the block passed to f0_2. This method only builds that block, capturing
     * this repository.
     */
    public final f0_2 getTreatProducts() {
        return new f0_2(new SearchRepositoryImpl$getTreatProducts$1(this, null));
    }
}
