package es.bridavia.tienda.model.servicerating;

import app.callbacks.DefaultDayCallback;

import app.serialization3.IntEnumSerializer;

import kotlin.jvm.functions.Function1;

public final class ServiceRatingStepLayoutSerializer extends IntEnumSerializer {
    /**
     * There is one shared instance. Its two DefaultDayCallback mappers, built with 1 and 2, are
     * passed to IntEnumSerializer in that order.
     */
    public static final ServiceRatingStepLayoutSerializer LAYOUT_SERIALIZER = new ServiceRatingStepLayoutSerializer("ServiceRatingStepLayoutSerializer", new DefaultDayCallback(1), new DefaultDayCallback(2));

    public ServiceRatingStepLayoutSerializer(String name, Function1 firstMapper, Function1 secondMapper) {
        super(name, firstMapper, secondMapper);
    }
}
