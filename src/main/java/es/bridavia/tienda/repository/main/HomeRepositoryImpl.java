package es.bridavia.tienda.repository.main;

import es.bridavia.tienda.common.api.Endpoints;

import session.SessionManager;

import java.util.LinkedHashMap;

import kotlinx.coroutines.flow.f0_2;

/**
 * Each instance owns its own draftCache, which starts empty.
 */
public final class HomeRepositoryImpl {
    public final Endpoints endpoints;
    public final LinkedHashMap draftCache;
    public final SessionManager sessionStore;

    public HomeRepositoryImpl(SessionManager sessionStore, Endpoints endpoints) {
        this.endpoints = endpoints;
        this.sessionStore = sessionStore;
        // A LinkedHashMap keeps entries in insertion order.
        this.draftCache = new LinkedHashMap();
    }

    /**
     * The block gets this repository and preferredPostCode.
     */
    public final f0_2 getAnonymousHome(String preferredPostCode) {
        return new f0_2(new HomeRepositoryImpl$getAnonymousHome$1(this, preferredPostCode, null));
    }

    /**
     * The block gets only this repository, so it can use sessionStore, endpoints and draftCache.
     */
    public final f0_2 getCustomerDraft() {
        return new f0_2(new HomeRepositoryImpl$getCustomerDraft$1(this, null));
    }

    public final f0_2 getCustomerHome() {
        return new f0_2(new HomeRepositoryImpl$getCustomerHome$1(this, null));
    }

    /**
     * The block gets this repository and notificationId.
     */
    public final f0_2 getNotificationContent(String notificationId) {
        return new f0_2(new HomeRepositoryImpl$getNotificationContent$1(this, notificationId, null));
    }
}
