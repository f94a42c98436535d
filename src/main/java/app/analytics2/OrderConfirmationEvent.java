/*
 * Builds one of two order events that share the same payload. eventType only chooses the event
 * name; both kinds carry the order id and the order's summary total.
 */
package app.analytics2;

import analytics.NamedProperties;
import es.bridavia.tienda.model.order.Order;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class OrderConfirmationEvent extends NamedProperties {
    // 0 reports a confirmed edition, any other value the order confirmation view
    public final int eventType;
    public final Order order;

    /**
     * Both branches require a non-null order and store it, so the event type never changes which
     * arguments are accepted.
     */
    public OrderConfirmationEvent(Order order, int eventType) {
        this.eventType = eventType;
        switch (eventType) {
            case 1:
                Intrinsics.checkNotNullParameter(order, "order");
                this.order = order;
                break;
            default:
                Intrinsics.checkNotNullParameter(order, "order");
                this.order = order;
                break;
        }
    }

    @Override
    public String name() {
        // Type 0 gives edition_confirmed; 1 or any other value, such as 5, gives
        // order_confirmation_view.
        switch (eventType) {
            case 0:
                return "edition_confirmed";
            default:
                return "order_confirmation_view";
        }
    }

    @Override
    public Map properties() {
        // The map is not passed through ChatIntents.filterNullValues, unlike most events here. It
        // is read from order on each call, so it shows the order's values at that time.
        switch (eventType) {
            case 0:
                return kotlin.collections.MapsKt.mapOf(new Pair<>("order_id", this.order.getId()), new Pair<>("price", this.order.getSummary().getTotal()));
            default:
                return kotlin.collections.MapsKt.mapOf(new Pair<>("order_id", this.order.getId()), new Pair<>("price", this.order.getSummary().getTotal()));
        }
    }
}
