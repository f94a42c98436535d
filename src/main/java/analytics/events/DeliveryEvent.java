/*
 * Builds a delivery-step analytics event from a Checkout. Type 0 is a change of delivery and
 * reports the checkout id, while any other type is the summary view and reports only whether a
 * payment method is set.
 */
package analytics.events;

import analytics.NamedProperties;
import es.bridavia.tienda.model.delivery.Checkout;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class DeliveryEvent extends NamedProperties {
    // 0: change delivery, 1: summary view
    public final int type;
    public final Checkout checkout;

    public DeliveryEvent(Checkout checkout, int type) {
        this.type = type;
        this.checkout = checkout;
    }

    @Override
    public String name() {
        switch (this.type) {
            case 0:
                return "change_delivery_click";
            default:
                return "summary_view";
        }
    }

    @Override
    public Map properties() {
        switch (this.type) {
            case 0:
                return MapsKt.mapOf(new Pair("checkout_id", this.checkout.getId()));
            default:
                // hasPaymentMethod is read when properties() runs, not when the event is built.
                return MapsKt.mapOf(new Pair("has_payment_method", this.checkout.hasPaymentMethod()));
        }
    }
}
