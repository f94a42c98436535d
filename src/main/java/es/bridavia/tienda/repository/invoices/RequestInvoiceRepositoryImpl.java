/*
 * Offers invoice requests for an order as a cold Flow. requestInvoice hands the legal id, the
 * order id and this repository to a flow block, which runs only when collected and again on each
 * collection.
 */
package es.bridavia.tienda.repository.invoices;

import es.bridavia.tienda.common.api.Endpoints;

import session.SessionManager;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class RequestInvoiceRepositoryImpl {

    public final Endpoints endpoints;
    public final SessionManager sessionStore;

    public RequestInvoiceRepositoryImpl(SessionManager sessionManager, Endpoints endpoints) {
        this.endpoints = endpoints;
        this.sessionStore = sessionManager;
    }

    public final Flow requestInvoice(int orderId, String legalId) {
        return FlowKt.flow(new RequestInvoiceRepositoryImpl$requestInvoice$1(legalId, this, orderId, null));
    }
}
