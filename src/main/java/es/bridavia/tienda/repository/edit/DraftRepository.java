/*
 * Saves a draft for a checkout by returning a cold Flow whose block gets this repository, the
 * checkout id and the draft; nothing runs until the flow is collected.
 */
package es.bridavia.tienda.repository.edit;

import session.SessionManager;

import es.bridavia.tienda.common.api.Endpoints;
import es.bridavia.tienda.model.draft.Draft;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class DraftRepository {
    public final Endpoints endpoints;
    public final SessionManager client;

    public DraftRepository(SessionManager sessionManager, Endpoints endpoints) {
        this.endpoints = endpoints;
        this.client = sessionManager;
    }

    public final Flow putDraft(Draft draft, int checkoutId) {
        return FlowKt.flow(new DraftRepositoryImpl$putDraft$1(this, checkoutId, draft, null));
    }
}
