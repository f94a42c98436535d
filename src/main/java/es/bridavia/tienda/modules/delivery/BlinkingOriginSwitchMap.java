/*
 * Builds a table of case numbers for switch statements over BlinkingProductsInfo.Origin. The table
 * is built once, when the class loads.
 */
package es.bridavia.tienda.modules.delivery;

import es.bridavia.tienda.model.delivery.BlinkingProductsInfo;

// Lookup table for switches over BlinkingProductsInfo.Origin
public abstract class BlinkingOriginSwitchMap {
    public static final int[] $SwitchMap$es$mercadona$tienda$model$delivery$BlinkingProductsInfo$Origin;

    static {
        // One slot per Origin constant, sized by values().length. Slots that are not set stay 0.
        int[] map = new int[BlinkingProductsInfo.Origin.values().length];
        // Catching NoSuchFieldError lets the table still build if an Origin constant is missing at
        // run time.
        try {
            BlinkingProductsInfo.Origin origin = BlinkingProductsInfo.Origin.CHECKOUT;
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            BlinkingProductsInfo.Origin origin = BlinkingProductsInfo.Origin.CHECKOUT;
            map[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            BlinkingProductsInfo.Origin origin = BlinkingProductsInfo.Origin.CHECKOUT;
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$es$mercadona$tienda$model$delivery$BlinkingProductsInfo$Origin = map;
    }
}
