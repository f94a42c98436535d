/*
 * Serves home-screen data through cold Flows: the anonymous and customer home section lists, the
 * customer's order draft and a notification's content. Each method only builds a flow block that
 * receives this repository, so the blocks share endpoints, sessionStore and draftCache, and their
 * work starts on collection.
 */
package es.bridavia.tienda.repository.main;

import app.home.model.HomeSection;

import es.bridavia.tienda.common.api.Endpoints;
import es.bridavia.tienda.model.home.HomeNotification;
import es.bridavia.tienda.model.order.OrderDraft;

import session.SessionManager;

import java.util.LinkedHashMap;
import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class HomeRepositoryImpl {
    public final Endpoints endpoints;
    /**
     * Starts empty and lives as long as this repository, so anything the flow blocks store in it
     * is shared by every flow this instance creates.
     */
    public final LinkedHashMap draftCache;
    public final SessionManager sessionStore;

    public HomeRepositoryImpl(SessionManager sessionStore, Endpoints endpoints) {
        this.endpoints = endpoints;
        this.sessionStore = sessionStore;
        this.draftCache = new LinkedHashMap();
    }

    public final Flow<List<HomeSection>> getAnonymousHome(String preferredPostCode) {
        return FlowKt.flow(new HomeRepositoryImpl$getAnonymousHome$1(this, preferredPostCode, null));
    }

    public final Flow<OrderDraft> getCustomerDraft() {
        return FlowKt.flow(new HomeRepositoryImpl$getCustomerDraft$1(this, null));
    }

    public final Flow<List<HomeSection>> getCustomerHome() {
        return FlowKt.flow(new HomeRepositoryImpl$getCustomerHome$1(this, null));
    }

    public final Flow<HomeNotification> getNotificationContent(String notificationId) {
        return FlowKt.flow(new HomeRepositoryImpl$getNotificationContent$1(this, notificationId, null));
    }
}
