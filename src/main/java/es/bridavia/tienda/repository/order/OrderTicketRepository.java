/*
 * Downloads an order ticket PDF by serial number as a cold flow. Its block gets this repository,
 * and with it the Android context, endpoints and session.
 */
package es.bridavia.tienda.repository.order;

import android.content.Context;

import session.SessionManager;

import es.bridavia.tienda.common.api.Endpoints;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class OrderTicketRepository {
    public final Context context;
    public final Endpoints endpoints;
    public final SessionManager service;

    public OrderTicketRepository(Context context, Endpoints endpoints, SessionManager service) {
        this.context = context;
        this.endpoints = endpoints;
        this.service = service;
    }

    public final Flow downloadTicketPdf(int serialNumber) {
        Flow ticketFlow = FlowKt.flow(new OrderTicketRepositoryImpl$downloadTicketPdf$1(this, serialNumber, null));
        // Reads s0 so its static state is initialised before the dispatcher below is used
        CoroutineDispatcher dispatcherHolder = Dispatchers.getDefault();
        // flowOn moves the download block onto the IO dispatcher while the collector keeps its own
        // context, so collecting from the main thread does not block it.
        return FlowKt.flowOn(ticketFlow, Dispatchers.getIO());
    }
}
