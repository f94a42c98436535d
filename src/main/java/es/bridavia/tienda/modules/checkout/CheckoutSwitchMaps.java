/*
 * Holds lookup tables from enum ordinals to small case numbers, filled once when the class loads.
 */
package es.bridavia.tienda.modules.checkout;

import es.bridavia.tienda.model.checkout.CheckoutAuthenticationMode;
import es.bridavia.tienda.model.checkout.CheckoutPoolingResult;

public abstract class CheckoutSwitchMaps {
    /**
     * Indexed by CheckoutAuthenticationMode ordinal: REDIRECTION maps to 1, REST maps to 2, and
     * every other constant stays 0.
     */
    public static final int[] $SwitchMap$es$mercadona$tienda$model$checkout$CheckoutAuthenticationMode;

    static {
        int[] iArr = new int[CheckoutAuthenticationMode.values().length];
        // Each entry is filled in its own try, so a NoSuchFieldError for one constant leaves only
        // that slot at 0 and the other slots still filled.
        try {
            iArr[CheckoutAuthenticationMode.REDIRECTION.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CheckoutAuthenticationMode.REST.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$es$mercadona$tienda$model$checkout$CheckoutAuthenticationMode = iArr;
        // Filled at fixed positions 0, 1 and 2 with the values 1, 2 and 3.
        int[] iArr2 = new int[CheckoutPoolingResult.values().length];
        try {
            iArr2[0] = 1;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            CheckoutPoolingResult result = CheckoutPoolingResult.AUTHENTICATED;
            iArr2[1] = 2;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            CheckoutPoolingResult result = CheckoutPoolingResult.AUTHENTICATED;
            iArr2[2] = 3;
        } catch (NoSuchFieldError unused5) {
        }
    }
}
