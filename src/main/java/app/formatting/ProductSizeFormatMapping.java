/*
 * Builds a lookup table from each ProductSizeFormat constant's ordinal to a case number from 1 to
 * 7, for use by switch statements. The table is sized to the enum's constant count, so any
 * constant not listed keeps the value 0. Each assignment catches NoSuchFieldError, so a listed
 * constant that is absent at runtime leaves its slot at 0 instead of stopping class
 * initialization.
 */
package app.formatting;

import es.bridavia.tienda.model.product.ProductSizeFormat;

public abstract class ProductSizeFormatMapping {
    public static final int[] $SwitchMap$es$mercadona$tienda$model$product$ProductSizeFormat;

    static {
        int[] mapping = new int[ProductSizeFormat.values().length];
        try {
            mapping[ProductSizeFormat.DOZEN.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ProductSizeFormat.KG.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ProductSizeFormat.KO.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ProductSizeFormat.L.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ProductSizeFormat.METERS.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ProductSizeFormat.UNITS.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ProductSizeFormat.WASH.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$es$mercadona$tienda$model$product$ProductSizeFormat = mapping;
    }
}
