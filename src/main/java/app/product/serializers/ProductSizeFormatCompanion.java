/*
 * Returns the serializer held lazily by the size format type; the Lazy builds it on first access
 * and reuses it afterwards.
 */
package app.product.serializers;

import es.bridavia.tienda.model.product.ProductSizeFormat;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class ProductSizeFormatCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) ProductSizeFormat.lazySerializer).getValue();
    }
}
