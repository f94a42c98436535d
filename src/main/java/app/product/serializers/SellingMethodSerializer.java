package app.product.serializers;

import headers.FunctionDispatcher1;

import kotlin.jvm.functions.Function1;

import app.serialization3.IntEnumSerializer;

public final class SellingMethodSerializer extends IntEnumSerializer {
    /**
     * Registered under the serial name "SellingMethod". The two functions are passed on as mapper
     * and then inverse mapper, in that order.
     */
    public static final SellingMethodSerializer SELLING_METHOD_SERIALIZER = new SellingMethodSerializer(
            "SellingMethod",
            new FunctionDispatcher1(7),
            new FunctionDispatcher1(8));

    public SellingMethodSerializer(String serialName, Function1 mapper, Function1 inverseMapper) {
        super(serialName, mapper, inverseMapper);
    }
}
