package es.bridavia.tienda.repository.similars;

import es.bridavia.tienda.common.api.Endpoints;

import kotlinx.coroutines.flow.f0_2;

public final class SimilarProductListRepository {
    public final Endpoints endpoints;

    public SimilarProductListRepository(Endpoints endpoints) {
        this.endpoints = endpoints;
    }

    /**
     * productId and warehouseId must be non-null, but origin may be null. The block takes
     * warehouseId first.
     */
    public final f0_2 getSimilarProductList(String productId, String origin, String warehouseId) {
        productId.getClass();
        warehouseId.getClass();
        return new f0_2(new SimilarProductListRepositoryImpl$getSimilarProductList$1(warehouseId, this, productId, origin, null));
    }
}
