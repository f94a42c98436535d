/*
 * Static text helpers for order screens. capitalizeFirst changes only a string's first character,
 * independent of the device locale. pendingOrderText builds the pending-order line from an order's
 * delivery window, choosing its template from the DeliveryOn value that a caller-supplied function
 * computes for the start time.
 */
package app.order.renderable;

import android.content.ContextWrapper;
import formatting.DateFormatter;
import es.bridavia.tienda.R;
import es.bridavia.tienda.model.order.OrderMini;
import es.bridavia.tienda.modules.order.renderable.DeliveryOn;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

public abstract class OrderTextUtils {
    /**
     * Returns text unchanged when it is empty or its first character is not lowercase; otherwise
     * only that character is replaced. Examples: "apple" becomes "Apple". "ǆx" becomes "ǅx"
     * because toTitleCase yields the mixed-case digraph. "ßa" upper-cases to the two characters
     * "SS", which are kept as "S" plus a lowercase "s", giving "Ssa".
     */
    public static final String capitalizeFirst(String text) {
        if (text.length() > 0) {
            StringBuilder builder = new StringBuilder();
            char firstChar = text.charAt(0);

            String result;
            if (Character.isLowerCase(firstChar)) {
                String firstCharStr = String.valueOf(firstChar);
                firstCharStr.getClass();
                Locale locale = Locale.ROOT;
                String upper = firstCharStr.toUpperCase(locale);
                upper.getClass();

                if (upper.length() > 1) {
                    // U+0149 upper-cases to two characters and is kept fully upper-cased.
                    if (firstChar != 329) {
                        char first = upper.charAt(0);
                        String rest = upper.substring(1)
                                .toLowerCase(locale);
                        rest.getClass();
                        result = first + rest;
                    } else {
                        result = upper;
                    }
                } else {
                    result = String.valueOf(Character.toTitleCase(firstChar));
                }
            } else {
                result = String.valueOf(firstChar);
            }

            return builder.append((Object) result)
                    .append(text.substring(1))
                    .toString();
        }
        return text;
    }

    /**
     * Formats both window ends with "H:mm", a 24-hour pattern without a leading zero on the hour,
     * giving values such as 9:05 and 14:30. It then switches on the ordinal of the DeliveryOn that
     * deliveryOn returns for the start time. 0 picks the today template, 1 the tomorrow template
     * and 2 the confirmed title, each receiving start and end as its two format arguments.
     * deliveryOn must return a DeliveryOn, or the cast throws ClassCastException.
     */
    public static final String pendingOrderText(
            OrderMini order,
            ContextWrapper strings,
            Function1 deliveryOn,
            DateFormatter dateFormatter
    ) {
        String start = dateFormatter.format(order.getStartTime(), "H:mm");
        String end = dateFormatter.format(order.getEndTime(), "H:mm");

        switch (((DeliveryOn)deliveryOn.invoke(order.getStartTime())).ordinal()) {
            case 0:
                String todayText = strings.getString(
                        R.string.pending_order_detail_today,
                        start,
                        end
                );
                todayText.getClass();
                return todayText;

            case 1:
                String tomorrowText = strings.getString(
                        R.string.pending_order_detail_tomorrow,
                        start,
                        end
                );
                tomorrowText.getClass();
                return tomorrowText;

            case 2:
                String confirmedText = strings.getString(
                        R.string.pending_order_confirmed_title,
                        start,
                        end
                );
                confirmedText.getClass();
                return confirmedText;

            // Any ordinal above 2 lands here and yields null after the helper call.
            default:
                io.sentry.util.k_2.b();
                return null;
        }
    }
}
