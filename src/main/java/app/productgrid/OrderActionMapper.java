/*
 * Maps an order action to the string resource shown on its button by switching on the enum's
 * ordinal.
 */
package app.productgrid;

import es.bridavia.tienda.R;
import es.bridavia.tienda.model.order.OrderMini;

public abstract class OrderActionMapper {
    // Maps the ordinal of an order action to its button label.
    public static final int getActionLabelRes(OrderMini.Action action) {
        // The switch follows declaration order, so reordering OrderMini.Action changes the labels;
        // ordinals 0 and 9 share the see label, 3 and 7 share the fix label, and 10 maps to a
        // blank space.
        switch (action.ordinal()) {
            case 0:
            case 9:
                return R.string.widget_see_action;
            case 1:
                return R.string.widget_ticket_action;
            case 2:
                return R.string.widget_rate_action;
            case 3:
            case 7:
                return R.string.widget_fix_action;
            case 4:
                return R.string.pending_payment_button_title;
            case 5:
                return R.string.widget_edit_action;
            case 6:
                return R.string.widget_chat_action;
            case 8:
                return R.string.title_repeat_purchase;
            case 10:
                return R.string.blank_space;
            default:
                // Ordinals outside 0 to 10 call k_2.b() and return 0, which Android never assigns
                // as a resource id.
                io.sentry.util.k_2.b();
                return 0;
        }
    }
}
