package es.bridavia.tienda.modules.order.detail;

import encoding.UrlCodec;

import es.bridavia.tienda.common.result.ResultException;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.model.order.OrderIncidenceReason;

import analytics.events.OrderEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;

/**
 * Two unrelated callbacks share this class. Type 0 handles an order-detail error, and other types
 * append one encoded byte to a StringBuilder. presenter and eventSent mean different things for
 * each.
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
                Job pollingJob = p.pollingJob;
                if (pollingJob != null) {
                    pollingJob.cancel(null);
                }

                OrderDetailView view = (OrderDetailView) p.view;
                if (view != null) {
                    ((BaseMvpFragment) view).hideLoadingDialog();
                }

                // When eventSent is false, the error is neither tracked nor passed to handleError.
                if (this.eventSent) {
                    p.dependencies.analytics.track(new OrderEvent(p.orderId, OrderIncidenceReason.UNKNOWN, true));
                    p.handleError(error);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Appends one byte, percent-encoded unless it is an allowed character
                StringBuilder builder = (StringBuilder) this.presenter;
                Byte character = (Byte) it;
                byte byteValue = character;
                if (!UrlCodec.unreservedChars.contains(character) && !UrlCodec.allowedChars.contains(character)) {
                    // With the flag set, a space (byte 32) becomes '+' as in form encoding;
                    // otherwise it is percent-encoded.
                    if (this.eventSent && byteValue == 32) {
                        builder.append('+');
                    } else {
                        builder.append(UrlCodec.percentEncode(byteValue));
                    }
                } else {
                    // Allowed bytes are cast straight to char, e.g. 97 gives "a".
                    builder.append((char) byteValue);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
