/*
 * Maps each OrderIncidenceReason ordinal to a case number from 1 to 4, so that a switch can branch
 * on the enum through a plain int array. Any ordinal not assigned here stays 0.
 */
package app.dialogs;

import es.bridavia.tienda.model.order.OrderIncidenceReason;

public abstract class OrderIncidenceReasonMapping {
    public static final int[] $SwitchMap$es$mercadona$tienda$model$order$OrderIncidenceReason;

    static {
        int[] map = new int[OrderIncidenceReason.values().length];
        try {
            map[OrderIncidenceReason.INSUFFICIENT_FUNDS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[OrderIncidenceReason.INACTIVE_CARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[OrderIncidenceReason.ONLINE_PAYMENT_DISABLED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[OrderIncidenceReason.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$es$mercadona$tienda$model$order$OrderIncidenceReason = map;
    }
}
