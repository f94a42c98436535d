/*
 * Loads and uses the PDF ticket of one order identified by orderId. onViewCreated tracks an event,
 * sets the view title to the order id and downloads the ticket, handing it to renderPDF.
 * onDownloadTicketClicked tracks a different event and downloads it again for shareTicket. Both go
 * through getTicketInPDF, which launches the repository download on the presenter's scope with
 * start and completion hooks and a shared error handler.
 */
package es.bridavia.tienda.modules.order;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.modules.order.fragment.OrderTicketFragment;
import es.bridavia.tienda.repository.order.OrderTicketRepository;

import analytics.events.OrderEvent2;

import app.dialogs.ResultConsumer;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class OrderTicketPresenter extends BasePresenter {

    /**
     * The number is used both as the download key and, converted to a string, as the screen title.
     */
    public final int orderId;

    public final OrderTicketRepository repository;

    public OrderTicketPresenter(final int orderId, OrderTicketRepository repository, PresenterDependencies dependencies) {
        super(dependencies);

        this.orderId = orderId;
        this.repository = repository;
    }

    @Override
    public final void onViewCreated() {
        dependencies.analytics.track(new OrderEvent2(this.orderId, 14));

        OrderTicketView view = (OrderTicketView) this.view;
        if (view != null) {
            // The title is the plain decimal id, so order 1234 shows "1234".
            String title = String.valueOf(this.orderId);
            OrderTicketFragment fragment = (OrderTicketFragment) view;
            com.bumptech.glide.h_2.P(fragment, title);
        }

        this.getTicketInPDF(new OrderTicketPresenter$onViewCreated$1(1, this, OrderTicketPresenter.class, "renderPDF", "renderPDF(Ljava/io/File;)V", 0));
    }

    /**
     * Each call starts a fresh downloadTicketPdf request, and nothing is cached here. onComplete
     * is handed to the collector, and both callers pass a reference to a method that takes a File.
     * launchIn returns immediately.
     */
    public final void getTicketInPDF(Function1 onComplete) {
        int orderId = this.orderId;
        Flow source = this.repository.downloadTicketPdf(orderId);

        OrderTicketPresenter$getTicketInPDF$1 onStart = new OrderTicketPresenter$getTicketInPDF$1(this, null);
        Flow startedFlow = FlowKt.onStart(source, onStart);
        OrderTicketPresenter$getTicketInPDF$2 onCompletion = new OrderTicketPresenter$getTicketInPDF$2(this, null);
        Flow completedFlow = FlowKt.onCompletion(startedFlow, onCompletion);
        OrderTicketPresenter$getTicketInPDF$3 collector = new OrderTicketPresenter$getTicketInPDF$3(onComplete, null);
        FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(completedFlow, collector, 6), this.dependencies.errorHandler, new ResultConsumer(this, 22)), this.scope);
    }

    public final void onDownloadTicketClicked() {
        dependencies.analytics.track(new OrderEvent2(this.orderId, 5));
        // A second download runs even if onViewCreated already fetched the ticket.
        getTicketInPDF(new OrderTicketPresenter$onDownloadTicketClicked$1(1, this, OrderTicketPresenter.class, "shareTicket", "shareTicket(Ljava/io/File;)V", 0));
    }
}
