package es.bridavia.tienda.repository.order;

import android.content.Context;

import session.SessionManager;

import es.bridavia.tienda.common.api.Endpoints;

import kotlinx.coroutines.flow.f0_2;
import kotlinx.coroutines.flow.f_2;
import kotlinx.coroutines.flow.h_2;
import kotlinx.coroutines.s0;

public final class OrderTicketRepository {
    public final Context context;
    public final Endpoints endpoints;
    public final SessionManager service;

    public OrderTicketRepository(Context context, Endpoints endpoints, SessionManager service) {
        this.context = context;
        this.endpoints = endpoints;
        this.service = service;
    }

    /**
     * Returns f_2 rather than f0_2, because the flow is passed through h_2.p with vk.c_2.b before
     * being returned.
     */
    public final f_2 downloadTicketPdf(int serialNumber) {
        f0_2 ticketFlow = new f0_2(new OrderTicketRepositoryImpl$downloadTicketPdf$1(this, serialNumber, null));
        // Reads s0 so its static state is initialised before the dispatcher below is used
        vk.d_2 dispatcherHolder = s0.a;
        return h_2.p(ticketFlow, vk.c_2.b);
    }
}
