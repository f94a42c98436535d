/*
 * Carries one of two order analytics events over an order id, an enum and a boolean: the
 * repeat-purchase click (kind 0) or the payment-error view (any other kind). The constructor's
 * parameter types fix kind, and properties() casts the shared enum field back to the type that
 * constructor took. Neither map is passed through ChatIntents.sanitize.
 */
package analytics.events;

import analytics.NamedProperties;
import es.bridavia.tienda.analytics.events.click.RepeatOrderClickEvent;
import es.bridavia.tienda.model.order.OrderIncidenceReason;

import java.util.Map;

import kotlin.Pair;

public final class OrderEvent extends NamedProperties {
    public final int kind;

    public final int orderId;

    /**
     * Holds RepeatOrderClickEvent.Source for kind 0 and OrderIncidenceReason for kind 1; it is
     * typed as Enum so one field can hold either.
     */
    public final Enum source;

    /**
     * Records whether the cart was empty for kind 0, or whether the error was displayed for kind
     * 1; fixed at construction.
     */
    public final boolean flag;

    @Override
    public final String eventName() {
        switch (this.kind) {
            case 0: return "repeat_purchase_click";
            default: return "payment_error_view";
        }
    }

    @Override
    public final Map properties() {
        switch (this.kind) {
            case 0: {
                // The order id is sent as purchase_id here but as order_id in the error view.
                Map map =
                        kotlin.collections.MapsKt.mapOf(
                                new Pair<>("purchase_id", Integer.valueOf(this.orderId)),
                                new Pair<>("is_cart_empty", Boolean.valueOf(this.flag)),
                                new Pair<>(
                                        "source",
                                        ((RepeatOrderClickEvent.Source) this.source)
                                                .getValue()));
                return map;
            }
            default: {
                Map map =
                        kotlin.collections.MapsKt.mapOf(
                                new Pair<>("order_id", Integer.valueOf(this.orderId)),
                                new Pair<>(
                                        "error_type",
                                        ((OrderIncidenceReason) this.source).getValue()),
                                new Pair<>("is_displayed", Boolean.valueOf(this.flag)));
                return map;
            }
        }
    }

    public OrderEvent(int orderId,
                      boolean isCartEmpty,
                      RepeatOrderClickEvent.Source source) {
        this.kind = 0;
        this.orderId = orderId;
        this.flag = isCartEmpty;
        this.source = (Enum) source;
    }

    public OrderEvent(int orderId,
                      @org.jetbrains.annotations.NotNull OrderIncidenceReason orderIncidenceReason,
                      boolean isDisplayed) {
        this.kind = 1;
        this.orderId = orderId;
        this.source = (Enum) orderIncidenceReason;
        this.flag = isDisplayed;
    }
}
