/*
 * Holds four analytics events. Each constructor fixes the type and builds its whole property map
 * up front in the Object field params. properties() hands back that map through one of four
 * private accessors chosen by type, and because all four do the same cast, the result is always
 * the stored map. name() maps types 0 to 2 to their events and anything else to the order size
 * limit alert.
 */
package analytics.events;

import analytics.NamedProperties;
import app.checkout.responses.AreasExceeded;
import es.bridavia.tienda.analytics.common.EventSource;
import es.bridavia.tienda.model.cart.SortingMethod;

import java.util.Map;

import kotlin.Pair;

public final class SortingMethodEvent extends NamedProperties {
    // 0: cart sorting, 1: my regulars sorting, 2: repeat purchase, 3: order size limit
    public final int type;
    public final Object params;

    /**
     * Order size limit alert: reports which of the ambient, chilled and frozen areas were
     * exceeded, under dry_exceeded, chill_exceeded and frozen_exceeded.
     */
    public SortingMethodEvent(AreasExceeded areasExceeded) {
        this.type = 3;
        this.params = kotlin.collections.MapsKt.mapOf(new Pair("dry_exceeded", areasExceeded.ambient), new Pair("chill_exceeded", areasExceeded.chilled), new Pair("frozen_exceeded", areasExceeded.frozen));
    }

    private Map sortingParams() {
        return (Map) this.params;
    }

    private Map sourceParams() {
        return (Map) this.params;
    }

    private Map orderParams() {
        return (Map) this.params;
    }

    private Map cartParams() {
        return (Map) this.params;
    }

    @Override
    public String name() {
        switch (this.type) {
            case 0:
                return "cart_sorting_method_click";
            case 1:
                return "my_regulars_sorting_method_click";
            case 2:
                return "repeat_purchase_completed";
            default:
                return "order_size_limit_alert_view";
        }
    }

    @Override
    public Map properties() {
        switch (this.type) {
            case 0:
                return sortingParams();
            case 1:
                return sourceParams();
            case 2:
                return orderParams();
            default:
                return cartParams();
        }
    }

    /**
     * My regulars sorting. The source is always the GarvaNix event source name and is not taken
     * from the caller.
     */
    public SortingMethodEvent(SortingMethod sortingMethod) {
        this.type = 1;
        EventSource source = EventSource.GarvaNix.INSTANCE;
        Pair generalPair = new Pair("method", sortingMethod.getValue());
        // The source name is read once, when the event is built.
        Pair mrPair = new Pair("source", source.getName());
        this.params = kotlin.collections.MapsKt.mapOf(generalPair, mrPair);
    }

    /**
     * Cart sorting: the value string of the method plus the cart id.
     */
    public SortingMethodEvent(SortingMethod sortingMethod, String cartId) {
        this.type = 0;
        this.params = kotlin.collections.MapsKt.mapOf(new Pair("method", sortingMethod.getValue()), new Pair("cart_id", cartId));
    }

    /**
     * Repeat purchase completed: the int goes out as order_id, next to the old cart id and the new
     * cart id.
     */
    public SortingMethodEvent(int purchaseId, String cartId, String newCartId) {
        this.type = 2;
        this.params = kotlin.collections.MapsKt.mapOf(new Pair("order_id", Integer.valueOf(purchaseId)), new Pair("cart_id", cartId), new Pair("new_cart_id", newCartId));
    }
}
