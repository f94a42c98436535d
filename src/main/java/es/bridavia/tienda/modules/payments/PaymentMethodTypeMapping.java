/*
 * Builds a table indexed by PaymentMethodType ordinal once, at class load. BIZUM maps to 1, CARD
 * to 2 and every other constant to 0, so a switch over these numbers can pick a branch for each
 * type.
 */
package es.bridavia.tienda.modules.payments;

import es.bridavia.tienda.model.payment.PaymentMethodType;

public abstract class PaymentMethodTypeMapping {
    // Maps PaymentMethodType ordinals to switch case labels.
    public static final int[] $SwitchMap$es$mercadona$tienda$model$payment$PaymentMethodType;

    static {
        int[] mapping = new int[PaymentMethodType.values().length];
        // Each entry sits in its own try. A constant missing from the enum at run time raises
        // NoSuchFieldError, which is swallowed and leaves that entry 0.
        try {
            mapping[PaymentMethodType.BIZUM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentMethodType.CARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$es$mercadona$tienda$model$payment$PaymentMethodType = mapping;
    }
}
