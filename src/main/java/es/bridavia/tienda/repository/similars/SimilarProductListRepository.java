/*
 * Fetches products similar to a given one as a cold Flow that runs when collected; productId and
 * warehouseId are null-checked at call time, while origin may be null.
 */
package es.bridavia.tienda.repository.similars;

import es.bridavia.tienda.common.api.Endpoints;
import es.bridavia.tienda.model.product.Product;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class SimilarProductListRepository {
    public final Endpoints endpoints;

    public SimilarProductListRepository(Endpoints endpoints) {
        this.endpoints = endpoints;
    }

    public final Flow<List<Product>> getSimilarProductList(String productId, String origin, String warehouseId) {
        productId.getClass();
        warehouseId.getClass();
        return FlowKt.flow(new SimilarProductListRepositoryImpl$getSimilarProductList$1(warehouseId, this, productId, origin, null));
    }
}
