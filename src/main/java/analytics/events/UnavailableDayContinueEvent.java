/*
 * Records continuing past the unavailable-day product alert. It holds the same fields as the view
 * event and builds an identical property map, differing only in its event name.
 */
package analytics.events;

import analytics.NamedProperties;
import chat.ChatIntents;
import es.bridavia.tienda.model.delivery.BlinkingProductsInfo;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;

import org.joda.time.LocalDate;

public final class UnavailableDayContinueEvent extends NamedProperties {
    public final String cartId;
    public final String purchaseId;
    public final ArrayList merca;
    public final LocalDate date;
    public final BlinkingProductsInfo.Origin origin;

    public UnavailableDayContinueEvent(String cartId, String purchaseId, ArrayList merca, LocalDate date, BlinkingProductsInfo.Origin origin) {
        this.cartId = cartId;
        this.purchaseId = purchaseId;
        this.merca = merca;
        this.date = date;
        this.origin = origin;
    }

    @Override
    public String name() {
        return "continue_unavailable_day_product_alert_click";
    }

    @Override
    public Map properties() {
        Pair cartPair = new Pair("cart_id", cartId);
        Pair purchasePair = new Pair("purchase_id", purchaseId);
        String mercaText = analytics.EventText.joined(merca);
        Pair mercaPair = new Pair("merca", mercaText);
        // date.toDate() converts the Joda LocalDate to a java.util.Date at the start of that day
        // in the default time zone before the weekday is derived; a null date would throw here.
        String weekday = analytics.Weekdays.of(date.toDate());
        Pair weekdayPair = new Pair("weekday", weekday);
        Pair cartModePair = new Pair("cart_mode", CartModes.toCartMode(origin));
        // cart_mode comes from CartModes for the stored origin, and the map goes through
        // ChatIntents.withChatParams.
        return ChatIntents.withChatParams(kotlin.collections.MapsKt.mapOf(cartPair, purchasePair, mercaPair, weekdayPair, cartModePair));
    }
}
