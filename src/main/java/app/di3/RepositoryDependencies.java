/*
 * Holds the endpoints and token store that repositories use. Every constructor argument, including
 * remoteConfig, is null-checked through getClass(), so a null throws NullPointerException before
 * any field is set.
 */
package app.di3;

import session.SessionManager;
import app.config.RemoteConfigManager;

import es.bridavia.tienda.common.api.Endpoints;

public final class RepositoryDependencies {

    public final Endpoints endpoints;

    public final SessionManager tokenStore;

    public RepositoryDependencies(Endpoints endpoints, SessionManager tokenStore, RemoteConfigManager remoteConfig) {
        endpoints.getClass();
        tokenStore.getClass();
        remoteConfig.getClass();
        this.endpoints = endpoints;
        this.tokenStore = tokenStore;
    }
}
