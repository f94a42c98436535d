/*
 * Translates a Flow ordinal into the case number getAuthenticationParams switches on; the array
 * has one slot per Flow value, all 0 except index 4, set to 1.
 */
package es.bridavia.tienda.modules.payments;

public abstract class PaymentAuthenticationFlowMappings {
    public static final int[] $SwitchMap$es$mercadona$tienda$modules$payments$PaymentAuthenticationStartPoint$Flow;

    static {
        int[] mapping = new int[PaymentAuthenticationStartPoint.Flow.values().length];
        // A NoSuchFieldError raised here is swallowed, leaving the slot at 0.
        try {
            PaymentAuthenticationStartPoint.Flow flow = PaymentAuthenticationStartPoint.Flow.EDIT_ORDER_LINES;
            mapping[4] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$es$mercadona$tienda$modules$payments$PaymentAuthenticationStartPoint$Flow = mapping;
    }
}
