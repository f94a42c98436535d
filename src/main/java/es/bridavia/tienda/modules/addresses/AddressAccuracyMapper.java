/*
 * Builds a table indexed by Accuracy ordinal in which HIGH holds 1 and every other constant holds
 * 0; if HIGH is missing at run time, the table stays all zero.
 */
package es.bridavia.tienda.modules.addresses;

import es.bridavia.tienda.model.profile.Accuracy;

public abstract class AddressAccuracyMapper {
    public static final int[] $SwitchMap$es$mercadona$tienda$model$profile$Accuracy;

    static {
        int[] mapping = new int[Accuracy.values().length];
        try {
            mapping[Accuracy.HIGH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$es$mercadona$tienda$model$profile$Accuracy = mapping;
    }
}
