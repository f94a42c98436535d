/*
 * Full-width row that turns an order item into display text. getStatusText picks a string resource
 * from the order's status subtype, and formatRelativeDay fills a resource template with a slot's
 * start time written as a lowercase relative day. Both resolve text through the held
 * string-resource context and null-check the result. The date and price formatters are only held
 * for the renderer.
 */
package app.order.renderable;

import android.text.format.DateUtils;

import app.cart.model.Renderable;
import android.content.ContextWrapper;
import formatting.DateFormatter;
import app.order.model.OrderItem;
import app.price.PriceSpanFormatter;
import es.bridavia.tienda.R;
import es.bridavia.tienda.model.delivery.Slot;
import es.bridavia.tienda.model.order.OrderStatus;
import es.bridavia.tienda.modules.section.renderable.Renderable.RenderableSpanType;

import java.util.Locale;

public final class OrderStatusTextRenderable implements Renderable {
    public final OrderItem source;
    public final DateFormatter dateFormatter;
    public final PriceSpanFormatter summaryRepository;
    public final ContextWrapper strings;

    public OrderStatusTextRenderable(OrderItem source, DateFormatter dateFormatter, PriceSpanFormatter summaryRepository, ContextWrapper strings) {
        this.source = source;
        this.dateFormatter = dateFormatter;
        this.summaryRepository = summaryRepository;
        this.strings = strings;
    }

    @Override
    public final RenderableSpanType getSpanType() {
        return RenderableSpanType.FULL_WIDTH;
    }

    /**
     * Formats the slot start relative to the current time with a minimum resolution of one day
     * (86400000 ms = 24 h), so the result is a day phrase rather than hours or minutes. For a slot
     * starting tomorrow, Android returns "Tomorrow", which is lowercased to "tomorrow" and passed
     * to resId's template as its only format argument.
     */
    public final String formatRelativeDay(int resId, Slot slot) {
        String relative = DateUtils.getRelativeTimeSpanString(
                slot.getStart().getTime(),
                System.currentTimeMillis(),
                86400000L
        ).toString();

        // Uses the default locale rather than ROOT, so lowercasing follows the user's language
        // rules, matching the language the relative phrase was produced in.
        Locale locale = Locale.getDefault();
        locale.getClass();

        String relativeLower = relative.toLowerCase(locale);
        relativeLower.getClass();

        Object[] args = { relativeLower };
        String text = strings.getString(resId, args);
        text.getClass();
        return text;
    }

    /**
     * Maps each of the eight listed OrderStatus subtypes to a string resource, testing with
     * instanceof in the order shown. A status that matches none of them reaches the fallback
     * branch, which returns null after the helper call, so callers must handle a null result.
     */
    public final String getStatusText() {
        OrderStatus status = source.order.getStatus();

        int textRes;

        if (status instanceof OrderStatus.Confirmed) {
            textRes = R.string.status_confirmed;
        } else if (status instanceof OrderStatus.Preparing) {
            textRes = R.string.status_preparing;
        } else if (status instanceof OrderStatus.Prepared) {
            textRes = R.string.purchase_status_prepared_name;
        } else if (status instanceof OrderStatus.Delivering) {
            textRes = R.string.delivering_title;
        } else if (status instanceof OrderStatus.NextToDelivery) {
            textRes = R.string.next_order_title;
        } else if (status instanceof OrderStatus.Delivered) {
            textRes = R.string.status_delivered;
        } else if (status instanceof OrderStatus.Cancelled) {
            textRes = R.string.status_cancelled;
        } else if (status instanceof OrderStatus.Incidence) {
            textRes = R.string.status_incidence;
        } else {
            io.sentry.util.k_2.b();
            return null;
        }

        String string = strings.getString(textRes);
        string.getClass();
        return string;
    }
}
