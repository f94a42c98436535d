/*
 * Wraps invoice reads and edits for an order in cold Flows. getInvoiceDocument passes the order
 * id, and modifyInvoiceDocument also passes the legal id, each with this repository so the block
 * can use endpoints and sessionStore. Nothing runs until a flow is collected.
 */
package es.bridavia.tienda.repository.invoices;

import es.bridavia.tienda.common.api.Endpoints;

import session.SessionManager;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class ModifyInvoiceRepositoryImpl {

    public final Endpoints endpoints;
    public final SessionManager sessionStore;

    public ModifyInvoiceRepositoryImpl(SessionManager sessionManager, Endpoints endpoints) {
        this.endpoints = endpoints;
        this.sessionStore = sessionManager;
    }

    public final Flow getInvoiceDocument(int orderId) {
        return FlowKt.flow(new ModifyInvoiceRepositoryImpl$getInvoiceDocument$1(this, orderId, null));
    }

    /**
     * No check on either argument happens here; both go to the flow block as given.
     */
    public final Flow modifyInvoiceDocument(int orderId, String legalId) {
        return FlowKt.flow(new ModifyInvoiceRepositoryImpl$modifyInvoiceDocument$1(legalId, this, orderId, null));
    }
}
