/*
 * Records continuing past the minimum price alert and tags the event with the cart mode that
 * CartModes derives from the stored origin.
 */
package analytics.events;

import analytics.NamedProperties;
import chat.ChatIntents;
import es.bridavia.tienda.model.delivery.BlinkingProductsInfo;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MinimumPriceAlertEvent extends NamedProperties {
    public final BlinkingProductsInfo.Origin origin;

    public MinimumPriceAlertEvent(BlinkingProductsInfo.Origin origin) {
        this.origin = origin;
    }

    @Override
    public String name() {
        return "continue_minimum_price_alert_click";
    }

    @Override
    public Map properties() {
        // The one-key map is passed through ChatIntents.withChatParams, and its result is what
        // gets returned.
        return ChatIntents.withChatParams(MapsKt.mapOf(new Pair("cart_mode", CartModes.toCartMode(origin))));
    }
}
