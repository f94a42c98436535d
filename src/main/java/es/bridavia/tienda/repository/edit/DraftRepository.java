package es.bridavia.tienda.repository.edit;

import client.SessionManager;

import es.bridavia.tienda.common.api.Endpoints;
import es.bridavia.tienda.model.draft.Draft;

import kotlinx.coroutines.flow.SafeFlow;

public final class DraftRepository {
    public final Endpoints endpoints;
    public final SessionManager client;

    public DraftRepository(SessionManager sessionManager, Endpoints endpoints) {
        this.endpoints = endpoints;
        this.client = sessionManager;
    }

    /**
     * Nothing runs until the flow is collected. The block takes checkoutId before draft.
     */
    public final SafeFlow putDraft(Draft draft, int checkoutId) {
        return new SafeFlow(new DraftRepositoryImpl$putDraft$1(this, checkoutId, draft, null));
    }
}
