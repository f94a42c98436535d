/*
 * Builds, once at class load, an array that maps each CheckoutAuthenticationMode ordinal to a
 * switch case number, so a switch can find its branch with one lookup.
 */
package es.bridavia.tienda.repository.payments;

import es.bridavia.tienda.model.checkout.CheckoutAuthenticationMode;

public abstract class CheckoutAuthenticationModeMappings {
    // Switch case index for each CheckoutAuthenticationMode, indexed by ordinal
    public static final int[] $SwitchMap$es$mercadona$tienda$model$checkout$CheckoutAuthenticationMode;

    static {
        int[] mapping = new int[CheckoutAuthenticationMode.values().length];
        try {
            mapping[CheckoutAuthenticationMode.REST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CheckoutAuthenticationMode.REDIRECTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$es$mercadona$tienda$model$checkout$CheckoutAuthenticationMode = mapping;
    }
}
