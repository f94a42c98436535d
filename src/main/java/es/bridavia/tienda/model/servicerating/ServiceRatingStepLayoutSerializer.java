package es.bridavia.tienda.model.servicerating;


import app.serialization3.IntEnumSerializer;

import kotlin.jvm.functions.Function1;

public final class ServiceRatingStepLayoutSerializer extends IntEnumSerializer {
    /**
     * There is one shared instance. Its two mappers, layout to id and id to layout, are passed to
     * IntEnumSerializer in that order.
     */
    public static final ServiceRatingStepLayoutSerializer LAYOUT_SERIALIZER = new ServiceRatingStepLayoutSerializer("ServiceRatingStepLayoutSerializer",
            (Function1<Object, Object>) layout -> ((ServiceRatingStep.Layout) layout).getId(), (Function1<Object, Object>) id -> ServiceRatingStep.Layout.fromId((Integer) id));

    public ServiceRatingStepLayoutSerializer(String name, Function1 firstMapper, Function1 secondMapper) {
        super(name, firstMapper, secondMapper);
    }
}
