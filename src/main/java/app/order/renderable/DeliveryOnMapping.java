/*
 * Once, at class load, builds an int table sized to the number of DeliveryOn constants. Slots 0, 1
 * and 2 are set to 1, 2 and 3, and any other slot stays 0. Each write has its own try, so a
 * NoSuchFieldError from reading DeliveryOn.Companion skips only that slot instead of failing class
 * initialization.
 */
package app.order.renderable;

import es.bridavia.tienda.modules.order.renderable.DeliveryOn;

// Maps DeliveryOn ordinals to switch case indices.
public abstract class DeliveryOnMapping {
    public static final int[] $SwitchMap$es$mercadona$tienda$modules$order$renderable$DeliveryOn;

    static {
        int[] mapping = new int[DeliveryOn.values().length];
        try {
            DeliveryOnCompanion companion = DeliveryOn.Companion;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DeliveryOnCompanion companion = DeliveryOn.Companion;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            DeliveryOnCompanion companion = DeliveryOn.Companion;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$es$mercadona$tienda$modules$order$renderable$DeliveryOn = mapping;
    }
}
