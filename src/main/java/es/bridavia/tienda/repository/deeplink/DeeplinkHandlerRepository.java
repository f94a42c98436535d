/*
 * Fetches what a deep link may point to: a category, checkout, product, service rating, a rating
 * step, or the current user. Each comes as a typed cold Flow, built in FlowKt.flow around a block
 * object that gets this repository and the call's arguments. Nothing runs until a collector
 * subscribes. The endpoints and session manager given to the constructor are the only stored
 * state.
 */
package es.bridavia.tienda.repository.deeplink;

import app.session.UserSessionStore;

import session.SessionManager;

import es.bridavia.tienda.common.api.Endpoints;

import app.model.rating.ServiceRating;
import es.bridavia.tienda.model.category.Category;
import es.bridavia.tienda.model.delivery.Checkout;
import es.bridavia.tienda.model.product.Product;
import es.bridavia.tienda.model.servicerating.ServiceRatingStep;
import es.bridavia.tienda.model.user.User;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class DeeplinkHandlerRepository {
    public final Endpoints endpoints;
    public final SessionManager client;

    public DeeplinkHandlerRepository(UserSessionStore userSessionStore, SessionManager sessionManager, Endpoints endpoints) {
        this.endpoints = endpoints;
        this.client = sessionManager;
    }

    public final Flow<Category> getCategory(int categoryId) {
        return FlowKt.flow(new DeeplinkHandlerRepositoryImpl$getCategory$1(this, categoryId, null));
    }

    public final Flow<Checkout> getCheckout(int checkoutId) {
        return FlowKt.flow(new DeeplinkHandlerRepositoryImpl$getCheckout$1(this, checkoutId, null));
    }

    /**
     * Product ids are strings here, while category and checkout ids are ints.
     */
    public final Flow<Product> getProduct(String productId) {
        return FlowKt.flow(new DeeplinkHandlerRepositoryImpl$getProduct$1(this, productId, null));
    }

    public final Flow<ServiceRating> getServiceRating(String serviceId) {
        return FlowKt.flow(new DeeplinkHandlerRepositoryImpl$getServiceRating$1(this, serviceId, null));
    }

    public final Flow<ServiceRatingStep> getServiceRatingStep(int ratingValue, String serviceId) {
        // The block takes serviceId before ratingValue, the reverse of this method's parameters.
        return FlowKt.flow(new DeeplinkHandlerRepositoryImpl$getServiceRatingStep$1(this, serviceId, ratingValue, null));
    }

    public final Flow<User> getUser() {
        return FlowKt.flow(new DeeplinkHandlerRepositoryImpl$getUser$1(this, null));
    }
}
