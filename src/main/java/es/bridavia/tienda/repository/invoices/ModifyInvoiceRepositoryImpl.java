package es.bridavia.tienda.repository.invoices;

import es.bridavia.tienda.common.api.Endpoints;

import session.SessionManager;

import kotlinx.coroutines.flow.f0_2;

/**
 * Both operations use the order id. Only the modify call also takes the new legalId.
 */
public final class ModifyInvoiceRepositoryImpl {

    public final Endpoints endpoints;
    public final SessionManager sessionStore;

    public ModifyInvoiceRepositoryImpl(SessionManager sessionManager, Endpoints endpoints) {
        this.endpoints = endpoints;
        this.sessionStore = sessionManager;
    }

    /**
     * The block gets this repository and orderId, so endpoints and sessionStore are both in reach.
     */
    public final f0_2 getInvoiceDocument(int orderId) {
        return new f0_2(new ModifyInvoiceRepositoryImpl$getInvoiceDocument$1(this, orderId, null));
    }

    /**
     * The block gets legalId, this repository and orderId.
     */
    public final f0_2 modifyInvoiceDocument(int orderId, String legalId) {
        return new f0_2(new ModifyInvoiceRepositoryImpl$modifyInvoiceDocument$1(legalId, this, orderId, null));
    }
}
