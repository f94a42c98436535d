/*
 * Serializes selling methods as integers through the shared int-enum base class. Encoding maps a
 * method to its getValue. Decoding picks the first entry whose getValue equals the number read.
 */
package app.product.serializers;

import es.bridavia.tienda.model.product.SellingMethod;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import app.serialization3.IntEnumSerializer;

public final class SellingMethodSerializer extends IntEnumSerializer {
    public static final SellingMethodSerializer SELLING_METHOD_SERIALIZER = new SellingMethodSerializer(
            "SellingMethod",
            (Function1<SellingMethod, Object>) SellingMethod::getValue,
            (Function1<Integer, Object>) value -> CollectionsKt.first(SellingMethod.getEntries(), method -> method.getValue() == value));

    public SellingMethodSerializer(String serialName, Function1 mapper, Function1 inverseMapper) {
        super(serialName, mapper, inverseMapper);
    }
}
