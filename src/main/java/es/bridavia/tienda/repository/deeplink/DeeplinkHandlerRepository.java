package es.bridavia.tienda.repository.deeplink;

import app.session.UserSessionStore;

import client.SessionManager;

import es.bridavia.tienda.common.api.Endpoints;

import kotlinx.coroutines.flow.SafeFlow;

/**
 * Each getter returns a cold flow, and the lookup runs only when that flow is collected.
 */
public final class DeeplinkHandlerRepository {
    public final Endpoints endpoints;
    public final SessionManager client;

    public DeeplinkHandlerRepository(UserSessionStore userSessionStore, SessionManager sessionManager, Endpoints endpoints) {
        this.endpoints = endpoints;
        this.client = sessionManager;
    }

    public final SafeFlow getCategory(int categoryId) {
        return new SafeFlow(new DeeplinkHandlerRepositoryImpl$getCategory$1(this, categoryId, null));
    }

    public final SafeFlow getCheckout(int checkoutId) {
        return new SafeFlow(new DeeplinkHandlerRepositoryImpl$getCheckout$1(this, checkoutId, null));
    }

    /**
     * Product and service ids are strings here, while category and checkout ids are ints.
     */
    public final SafeFlow getProduct(String productId) {
        return new SafeFlow(new DeeplinkHandlerRepositoryImpl$getProduct$1(this, productId, null));
    }

    public final SafeFlow getServiceRating(String serviceId) {
        return new SafeFlow(new DeeplinkHandlerRepositoryImpl$getServiceRating$1(this, serviceId, null));
    }

    public final SafeFlow getServiceRatingStep(int ratingValue, String serviceId) {
        // The block takes serviceId before ratingValue, reversing this method's parameter order.
        return new SafeFlow(new DeeplinkHandlerRepositoryImpl$getServiceRatingStep$1(this, serviceId, ratingValue, null));
    }

    public final SafeFlow getUser() {
        return new SafeFlow(new DeeplinkHandlerRepositoryImpl$getUser$1(this, null));
    }
}
