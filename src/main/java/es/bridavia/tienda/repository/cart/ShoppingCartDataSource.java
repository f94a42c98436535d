/*
 * Wraps cart and checkout requests in cold flows. Each public method hands this source and its
 * arguments to a flow body that runs when the flow is collected, using the session manager, the
 * endpoints and the Json held here. At call time nothing runs except the null checks on Cart
 * arguments.
 */
package es.bridavia.tienda.repository.cart;

import session.SessionManager;

import es.bridavia.tienda.common.api.Endpoints;
import es.bridavia.tienda.model.cart.Cart;

import kotlinx.coroutines.flow.Flow;

import kotlinx.serialization.json.Json;
import kotlinx.coroutines.flow.FlowKt;

public final class ShoppingCartDataSource {
    public final SessionManager apiClient;
    public final Endpoints endpoints;
    public final Json json;

    public ShoppingCartDataSource(SessionManager apiClient, Endpoints endpoints, Json cartConverter) {
        this.endpoints = endpoints;
        this.apiClient = apiClient;
        this.json = cartConverter;
    }

    /** The Json that reads the checkout errors, under the name the flow bodies use. */
    public final Json getCartConverter() {
        return json;
    }

    public final Flow createCheckoutWithSizeLimit(Cart cart) {
        // getClass throws NullPointerException for a null cart right at the call, not later when
        // the flow is collected.
        cart.getClass();
        return FlowKt.flow(new ShoppingCartRepositoryImpl$createCheckoutWithSizeLimit$1(cart, this, null));
    }

    public final Flow fetchOrder(int i) {
        return FlowKt.flow(new ShoppingCartRepositoryImpl$getOrder$1(this, i, null));
    }

    public final Flow setDefaultAddress(int i) {
        return FlowKt.flow(new ShoppingCartRepositoryImpl$setDefaultAddress$1(this, i, null));
    }

    public final Flow updatePostalCode(String postalCode) {
        return FlowKt.flow(new ShoppingCartRepositoryImpl$updatePostalCode$1(this, postalCode, null));
    }

    public final Flow validateMergeCartToOrder(int i, Cart cart) {
        cart.getClass();
        // Applies the same early null check as createCheckoutWithSizeLimit; the order id i is
        // passed on unchanged.
        return FlowKt.flow(new ShoppingCartRepositoryImpl$validateMergeCartToOrder$1(cart, this, i, null));
    }
}
