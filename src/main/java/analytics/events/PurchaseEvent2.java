/*
 * Reports one of two cart-based purchase events: the add-product-to-order click (kind 0) or the
 * save-purchase-products click (any other kind). Only the argument order of the constructor picks
 * kind. properties() reads the held Cart on each call, so the totals reflect the cart when the
 * event is read.
 */
package analytics.events;

import analytics.NamedProperties;
import es.bridavia.tienda.model.cart.Cart;

import java.util.Map;

import kotlin.Pair;

public final class PurchaseEvent2 extends NamedProperties {
    public final int kind;

    public final int orderId;

    public final Cart cart;

    @Override
    public final String eventName() {
        switch (this.kind) {
            case 0: return "add_product_to_order_click";
            default: return "save_purchase_products_click";
        }
    }

    @Override
    public final Map properties() {
        switch (this.kind) {
            case 0: {
                // products_count counts order lines, not units, so two lines of any quantities
                // give 2; units_count and water_liters come from getTotalUnits and getTotalCost.
                Map map =
                        kotlin.collections.MapsKt.mapOf(
                                new Pair<>("cart_id", this.cart.getId()),
                                new Pair<>("price", this.cart.getTotalAmount()),
                                new Pair<>("products_count", Integer.valueOf(this.cart.getOrderLineList().size())),
                                new Pair<>("units_count", this.cart.getTotalUnits()),
                                new Pair<>("water_liters", this.cart.getTotalCost()),
                                new Pair<>("order", Integer.valueOf(this.orderId)));
                return map;
            }
            default: {
                // The order id goes out as purchase_id here but as order in kind 0.
                Map map =
                        kotlin.collections.MapsKt.mapOf(
                                new Pair<>("purchase_id", Integer.valueOf(this.orderId)),
                                new Pair<>("cart_id", this.cart.getId()),
                                new Pair<>("price", this.cart.getTotalAmount()));
                return map;
            }
        }
    }

    /**
     * (Cart, int) selects kind 0; the (int, Cart) overload below selects kind 1.
     */
    public PurchaseEvent2(@org.jetbrains.annotations.NotNull Cart cart, int orderId) {
        this.kind = 0;
        this.cart = cart;
        this.orderId = orderId;
    }

    public PurchaseEvent2(int orderId, @org.jetbrains.annotations.NotNull Cart cart) {
        this.kind = 1;
        this.orderId = orderId;
        this.cart = cart;
    }
}
