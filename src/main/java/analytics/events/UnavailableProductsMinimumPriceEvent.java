/*
 * Records the view of the minimum price alert shown for unavailable products. Its only property is
 * the cart mode for the stored origin, and chat params are then added by
 * ChatIntents.withChatParams.
 */
package analytics.events;

import analytics.NamedProperties;
import chat.ChatIntents;
import es.bridavia.tienda.model.delivery.BlinkingProductsInfo;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class UnavailableProductsMinimumPriceEvent extends NamedProperties {
    public final BlinkingProductsInfo.Origin origin;

    public UnavailableProductsMinimumPriceEvent(BlinkingProductsInfo.Origin origin) {
        this.origin = origin;
    }

    @Override
    public String name() {
        return "unavailable_products_minimum_price_alert_view";
    }

    @Override
    public Map properties() {
        Pair cartModePair = new Pair("cart_mode", CartModes.toCartMode(origin));
        return ChatIntents.withChatParams(MapsKt.mapOf(cartModePair));
    }
}
