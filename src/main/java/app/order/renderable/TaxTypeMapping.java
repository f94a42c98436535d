/*
 * Once, at class load, builds an int table indexed by TaxType ordinal, with IVA at 1, IPSI at 2,
 * IGIC at 3 and any other constant at 0. Each write is wrapped so that a NoSuchFieldError for a
 * missing constant leaves that slot at 0 instead of failing class initialization.
 */
package app.order.renderable;

import es.bridavia.tienda.model.cart.TaxType;

// Maps TaxType ordinals to switch case indices.
public abstract class TaxTypeMapping {
    public static final int[] $SwitchMap$es$mercadona$tienda$model$cart$TaxType;

    static {
        int[] mapping = new int[TaxType.values().length];
        try {
            mapping[TaxType.IVA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TaxType.IPSI.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TaxType.IGIC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$es$mercadona$tienda$model$cart$TaxType = mapping;
    }
}
