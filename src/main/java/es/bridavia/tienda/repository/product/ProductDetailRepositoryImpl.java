/*
 * Provides product reads as lazy flows. Each method null-checks its required strings, captures
 * them with this repository in a block, and returns a cold flow. The block runs only when the flow
 * is collected, and again on each new collection. The endpoints and session manager fields are
 * there for those blocks.
 */
package es.bridavia.tienda.repository.product;

import es.bridavia.tienda.common.api.Endpoints;
import es.bridavia.tienda.model.product.Product;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import session.SessionManager;
import kotlinx.coroutines.flow.FlowKt;

public final class ProductDetailRepositoryImpl {
    public final Endpoints endpoints;
    public final SessionManager requestExecutor;

    public ProductDetailRepositoryImpl(SessionManager requestExecutor, Endpoints endpoints) {
        this.endpoints = endpoints;
        this.requestExecutor = requestExecutor;
    }

    public final Flow<List<Product>> getCrossSellingProductList(String productId, String language, String warehouse) {
        // A null productId or warehouse throws here at call time, before any flow exists. The
        // language argument is passed on without a check.
        productId.getClass();
        warehouse.getClass();
        ProductDetailRepositoryImpl$getCrossSellingProductList$1 block = new ProductDetailRepositoryImpl$getCrossSellingProductList$1(warehouse,
                this, productId, language, null);
        return FlowKt.flow(block);
    }

    public final Flow<Product> getOrderProduct(int orderId, String productId, String warehouse) {
        // orderId is a primitive int, so only the two strings need a null check. Its value is
        // passed on with no range check.
        productId.getClass();
        warehouse.getClass();
        ProductDetailRepositoryImpl$getOrderProduct$1 block = new ProductDetailRepositoryImpl$getOrderProduct$1(this, orderId, productId,
                warehouse, null);
        return FlowKt.flow(block);
    }

    public final Flow<Product> getProduct(String productId, String warehouse) {
        productId.getClass();
        warehouse.getClass();
        ProductDetailRepositoryImpl$getProduct$1 block = new ProductDetailRepositoryImpl$getProduct$1(warehouse, this, productId, null);
        return FlowKt.flow(block);
    }
}
