package es.bridavia.tienda.repository.cart;

import ch.SessionManager;

import es.bridavia.tienda.common.api.Endpoints;
import es.bridavia.tienda.model.cart.Cart;

import kotlinx.coroutines.flow.f0_2;

import json.model.b_2;

public final class ShoppingCartDataSource {
    public final SessionManager apiClient;
    public final Endpoints endpoints;
    /**
     * Named json, but it holds the cartConverter passed to the constructor.
     */
    public final b_2 json;

    public ShoppingCartDataSource(SessionManager apiClient, Endpoints endpoints, b_2 cartConverter) {
        this.endpoints = endpoints;
        this.apiClient = apiClient;
        this.json = cartConverter;
    }

    public final f0_2 createCheckoutWithSizeLimit(Cart cart) {
        // getClass() makes a null cart throw NullPointerException before any block is created.
        cart.getClass();
        return new f0_2(new ShoppingCartRepositoryImpl$createCheckoutWithSizeLimit$1(cart, this, null));
    }

    public final f0_2 fetchOrder(int i) {
        return new f0_2(new ShoppingCartRepositoryImpl$getOrder$1(this, i, null));
    }

    public final f0_2 setDefaultAddress(int i) {
        return new f0_2(new ShoppingCartRepositoryImpl$setDefaultAddress$1(this, i, null));
    }

    /**
     * The postal code is passed through as given; no format check happens here.
     */
    public final f0_2 updatePostalCode(String postalCode) {
        return new f0_2(new ShoppingCartRepositoryImpl$updatePostalCode$1(this, postalCode, null));
    }

    public final f0_2 validateMergeCartToOrder(int i, Cart cart) {
        // A null cart fails here before the order id or the block are used.
        cart.getClass();
        return new f0_2(new ShoppingCartRepositoryImpl$validateMergeCartToOrder$1(cart, this, i, null));
    }
}
