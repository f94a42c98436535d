/*
 * Records the start of checkout with a snapshot of the cart: price, item and unit counts, water
 * liters, cart id and the number of unpublished products, all taken from the constructor and
 * passed out unchanged.
 */
package analytics.events;

import analytics.NamedProperties;

import java.util.Map;

import kotlin.Pair;

public final class CheckoutStartEvent extends NamedProperties {
    public final double price;
    public final int itemsCount;
    public final int unitsCount;
    public final double waterLiters;
    public final String cartId;
    public final int unpublishedProductsCount;

    public CheckoutStartEvent(double price, int itemsCount, int unitsCount, double waterLiters, String cartId, int unpublishedProductsCount) {
        this.price = price;
        this.itemsCount = itemsCount;
        this.unitsCount = unitsCount;
        this.waterLiters = waterLiters;
        this.cartId = cartId;
        this.unpublishedProductsCount = unpublishedProductsCount;
    }

    @Override
    public String name() {
        return "start_checkout_click";
    }

    @Override
    public Map properties() {
        // Primitives are boxed so they fit the map, and itemsCount is sent under the key
        // products_count rather than items_count.
        return kotlin.collections.MapsKt.mapOf(new Pair("price", Double.valueOf(price)), new Pair("products_count", Integer.valueOf(itemsCount)), new Pair("units_count", Integer.valueOf(unitsCount)), new Pair("water_liters", Double.valueOf(waterLiters)), new Pair("cart_id", cartId), new Pair("unpublished_products_count", Integer.valueOf(unpublishedProductsCount)));
    }
}
