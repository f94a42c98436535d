/*
 * Maps each HomeNotification.Type ordinal to a case number: INFO maps to 1, WARNING to 2, and
 * every other constant to 0.
 */
package app.home2;

import es.bridavia.tienda.model.home.HomeNotification;

// Ordinal lookup table used when switching over HomeNotification.Type.
public abstract class HomeNotificationTypeMapping {
    public static final int[] $SwitchMap$es$mercadona$tienda$model$home$HomeNotification$Type;

    static {
        // Sized from values(), so every constant has a slot. If INFO or WARNING is missing from
        // the enum at run time, the NoSuchFieldError catch leaves that slot at 0.
        int[] mapping = new int[HomeNotification.Type.values().length];
        try {
            mapping[HomeNotification.Type.INFO.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[HomeNotification.Type.WARNING.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$es$mercadona$tienda$model$home$HomeNotification$Type = mapping;
    }
}
