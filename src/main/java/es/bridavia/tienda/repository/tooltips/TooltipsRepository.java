/*
 * Exposes tooltip checks, a soft app update and a what's-new for shopping lists, as cold Flows
 * built from the endpoints and session data; each check runs only when collected.
 */
package es.bridavia.tienda.repository.tooltips;

import session.SessionManager;

import es.bridavia.tienda.common.api.Endpoints;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class TooltipsRepository {
    public final Endpoints endpoints;
    public final SessionManager localDataSource;

    public TooltipsRepository(SessionManager sessionManager, Endpoints endpoints) {
        // Both dependencies are null-checked at construction, so a missing one fails here rather
        // than on first collection.
        endpoints.getClass();
        sessionManager.getClass();
        this.endpoints = endpoints;
        this.localDataSource = sessionManager;
    }

    public final Flow checkSoftAppUpdate() {
        return FlowKt.flow(new DefaultTooltipsRepository$checkSoftAppUpdate$1(this, null));
    }

    public final Flow checkWhatsNewShoppingLists() {
        return FlowKt.flow(new DefaultTooltipsRepository$checkWhatsNewShoppingLists$1(this, null));
    }

    // The checks under the names MainPresenter's start tooltips call them by.
    @SuppressWarnings("unchecked")
    public final Flow<Boolean> mustShowWhatsNewShoppingLists() {
        // The raw Flow is cast without a runtime check, so the Boolean element type is only
        // enforced when a collector reads a value.
        return checkWhatsNewShoppingLists();
    }

    @SuppressWarnings("unchecked")
    public final Flow<Boolean> isSoftUpdateAvailable() {
        return checkSoftAppUpdate();
    }
}
