/*
 * Covers three events with one class. Each constructor fixes the type and builds the property map
 * at once, properties() just returns that stored map, and name() picks the event name from the
 * type.
 */
package analytics.events;

import analytics.NamedProperties;
import es.bridavia.tienda.model.cart.SortingMethod;
import util.Maps;

import java.util.Map;

import kotlin.Pair;

public final class ProductLimitationsEvent extends NamedProperties {
    // 0: shopping list sorting, 1: unpublished product help, 2: product limitations view
    public final int type;
    public final Map properties;

    public ProductLimitationsEvent(int purchaseId) {
        // The int goes out under the key limit_product_count.
        this.type = 2;
        this.properties = kotlin.collections.MapsKt.mapOf(new Pair("limit_product_count", Integer.valueOf(purchaseId)));
    }

    @Override
    public String name() {
        switch (this.type) {
            case 0:
                return "sl_sorting_method_click";
            case 1:
                return "unpublished_product_cart_help_click";
            default:
                return "product_limitations_view";
        }
    }

    @Override
    public Map properties() {
        return this.properties;
    }

    public ProductLimitationsEvent() {
        this.type = 1;
        // The help click carries no properties, so an empty map is stored.
        this.properties = kotlin.collections.MapsKt.emptyMap();
    }

    public ProductLimitationsEvent(SortingMethod sortingMethod) {
        this.type = 0;
        // Only the value string of the sorting method is reported, under the key method.
        this.properties = Maps.singletonMap("method", sortingMethod.getValue());
    }
}
