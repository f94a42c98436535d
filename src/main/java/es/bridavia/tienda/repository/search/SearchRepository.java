/*
 * Supplies product lists from search: getTreatProducts returns a cold Flow whose body, given this
 * repository, runs only when collected and again for each collector; the search manager and
 * endpoints are kept for that body.
 */
package es.bridavia.tienda.repository.search;

import es.bridavia.tienda.common.api.Endpoints;
import es.bridavia.tienda.manager.search.AlgoliaSearchManager;
import es.bridavia.tienda.model.product.Product;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class SearchRepository {
    public final AlgoliaSearchManager searchManager;
    public final Endpoints endpoints;

    public SearchRepository(AlgoliaSearchManager algoliaSearchManager,
                            Endpoints endpoints) {
        this.searchManager = algoliaSearchManager;
        this.endpoints = endpoints;
    }

    public final Flow<List<Product>> getTreatProducts() {
        return FlowKt.flow(new SearchRepositoryImpl$getTreatProducts$1(this, null));
    }
}
