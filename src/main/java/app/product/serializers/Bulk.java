/*
 * A pricing variant that carries one size format. Equality compares that format by reference, and
 * hashing and the text form delegate to it.
 */
package app.product.serializers;

import es.bridavia.tienda.model.product.ProductSizeFormat;

public final class Bulk implements PricingVariant {

    public final ProductSizeFormat sizeFormat;

    public Bulk(ProductSizeFormat sizeFormat) {
        this.sizeFormat = sizeFormat;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Bulk)) {
            return false;
        }
        Bulk bulk = (Bulk) obj;
        // Reference comparison, so two Bulk objects are equal only when they share the same format
        // instance.
        if (sizeFormat == bulk.sizeFormat) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Requires a non-null sizeFormat; with null this call throws NullPointerException.
        return sizeFormat.hashCode();
    }

    @Override
    public String toString() {
        return "Bulk(sizeFormat=" + sizeFormat + ')';
    }
}
