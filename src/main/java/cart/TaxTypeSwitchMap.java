/*
 * Maps each TaxType ordinal to a fixed case number (IVA 1, IPSI 2, IGIC 3), so switches keep
 * working if the enum's order changes. Constants that are not listed stay 0.
 */
package cart;

import es.bridavia.tienda.model.cart.TaxType;

public abstract class TaxTypeSwitchMap {
    public static final int[] $SwitchMap$es$mercadona$tienda$model$cart$TaxType;

    static {
        int[] switchMap = new int[TaxType.values().length];
        $SwitchMap$es$mercadona$tienda$model$cart$TaxType = switchMap;
        try {
            // A constant missing from the TaxType loaded at runtime throws NoSuchFieldError, which
            // is caught so the other entries still get filled.
            switchMap[TaxType.IVA.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            switchMap[TaxType.IPSI.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            switchMap[TaxType.IGIC.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
    }
}
