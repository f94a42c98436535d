/*
 * Function1 whose kind 0 reacts to an order-detail failure. It cancels the presenter's polling job
 * and hides the loading dialog. When eventSent is set, it also tracks an UNKNOWN incidence event
 * and passes the error to handleError. Any other kind throws.
 */
package es.bridavia.tienda.modules.order.detail;

import es.bridavia.tienda.common.result.ResultException;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.model.order.OrderIncidenceReason;

import analytics.events.OrderEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;

/**
 * Type 0 handles an order-detail error (the other kinds were ktor's URL encoding, see
 * OrderDetailCallbackLibraryParts).
 */
public final class OrderDetailCallback implements Function1 {
    public final int type;
    public final Object presenter;
    public final boolean eventSent;

    public OrderDetailCallback(int type, Object presenter, boolean eventSent) {
        this.type = type;
        this.presenter = presenter;
        this.eventSent = eventSent;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.type) {
            case 0: {
                OrderDetailPresenter p = (OrderDetailPresenter) this.presenter;
                ResultException error = (ResultException) it;
                // Cancelling first means polling stops as soon as this failure is reported, and a
                // null job (no polling running) is simply skipped.
                Job pollingJob = p.pollingJob;
                if (pollingJob != null) {
                    pollingJob.cancel(null);
                }

                OrderDetailView view = (OrderDetailView) p.view;
                if (view != null) {
                    ((BaseMvpFragment) view).hideLoadingDialog();
                }

                // With eventSent false, only polling and the dialog are cleaned up, and the error
                // itself is not forwarded.
                if (this.eventSent) {
                    p.dependencies.analytics.track(new OrderEvent(p.orderId, OrderIncidenceReason.UNKNOWN, true));
                    p.handleError(error);
                }
                return Unit.INSTANCE;
            }
            default:
                // Only kind 0 is the app's; the other kinds were ktor's URL encoding (OrderDetailCallbackLibraryParts).
                throw new IllegalStateException("OrderDetailCallback type " + this.type);
        }
    }
}
