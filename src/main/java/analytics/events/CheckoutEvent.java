/*
 * Builds a checkout analytics event whose int type selects both the event name and the properties,
 * and the single flag is reported under a key that depends on that type. name() and properties()
 * switch on the same codes. The Checkout is read only when properties() runs.
 */
package analytics.events;

import analytics.NamedProperties;
import es.bridavia.tienda.model.delivery.Checkout;

import java.util.Map;

import kotlin.Pair;

public final class CheckoutEvent extends NamedProperties {
    // 0: change payment method, 1: change telephone, 2: finish checkout
    public final int type;
    public final Checkout checkout;
    // has card, has phone or is valid, depending on the type
    public final boolean flag;

    public CheckoutEvent(Checkout checkout, boolean flag, int type) {
        this.type = type;
        this.checkout = checkout;
        this.flag = flag;
    }

    @Override
    public String name() {
        switch (this.type) {
            case 0:
                return "change_payment_method_click";
            case 1:
                return "change_telephone_click";
            default:
                return "finish_checkout_click";
        }
    }

    @Override
    public Map properties() {
        switch (this.type) {
            case 0:
                // For type 0 the flag goes out as has_card; type 1 below sends it as has_phone,
                // and the default branch sends it as is_valid.
                return kotlin.collections.MapsKt.mapOf(new Pair("checkout_id", this.checkout.getId()), new Pair("has_card", Boolean.valueOf(flag)));
            case 1:
                return kotlin.collections.MapsKt.mapOf(new Pair("checkout_id", this.checkout.getId()), new Pair("has_phone", Boolean.valueOf(flag)));
            default:
                // Any type other than 0 or 1 lands here and reads the summary total and the cart
                // id through the Checkout, so its summary and cart must be present or this call
                // throws.
                return kotlin.collections.MapsKt.mapOf(new Pair("price", this.checkout.getSummary().getTotal()), new Pair("cart_id", this.checkout.getCart().getId()), new Pair("is_valid", Boolean.valueOf(flag)), new Pair("has_payment_method", this.checkout.hasPaymentMethod()));
        }
    }
}
