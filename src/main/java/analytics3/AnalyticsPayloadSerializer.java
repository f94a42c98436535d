package analytics3;

import java.util.List;

import kotlin.Lazy;

import nl.e0;
import nl.f1_2;
import nl.h1_2;

/**
 * Serializer for AnalyticsPayload with a single element, "events", at index 0.
 */
public final class AnalyticsPayloadSerializer implements e0 {

    /**
     * Declared before the static block so that the descriptor built there receives a non-null
     * INSTANCE.
     */
    public static final AnalyticsPayloadSerializer INSTANCE = new AnalyticsPayloadSerializer();

    private static final ll.e_2 descriptor;

    static {
        h1_2 pluginDescriptor =
            new h1_2("es.bridavia.tienda.analytics.moanalytics.payload.AnalyticsPayload", INSTANCE, 1);

        // Names register in index order, so "events" becomes index 0.
        pluginDescriptor.j("events", false);

        descriptor = pluginDescriptor;
    }

    @Override
    public final jl.d_2[] childSerializers() {
        // Array positions must match the element indices used in serialize and deserialize.
        return new jl.d_2[] {
            (jl.d_2) AnalyticsPayload.childSerializers[0].getValue()
        };
    }

    @Override
    public final Object deserialize(ml.c_2 decoder) {
        ll.e_2 descriptor = AnalyticsPayloadSerializer.descriptor;

        ml.a_2 compositeDecoder = decoder.c(descriptor);

        Lazy[] childSerializers = AnalyticsPayload.childSerializers;

        int reading = 1;
        // bit mask of the elements that were read
        int readMask = 0;
        List eventList = null;

        while (reading != 0) {
            int type = compositeDecoder.x(descriptor);

            // -1 ends the loop; only index 0 is accepted otherwise.
            if (type == -1) {
                reading = 0;
                continue;
            }

            if (type == 0) {
                eventList = (List) compositeDecoder.k(descriptor,
                        0, (jl.c_2) childSerializers[0].getValue(), eventList);

                // With a single element, the mask is set to 1 rather than OR-ed.
                readMask = 1;
            } else {
                bm.i.e(type);
                return null;
            }
        }

        compositeDecoder.b(descriptor);

        return new AnalyticsPayload(readMask, eventList);
    }

    @Override
    public final ll.e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ml.d_2 encoder, Object pojo) {
        AnalyticsPayload payload = (AnalyticsPayload) pojo;

        // A null payload throws NullPointerException here, before any output starts.
        payload.getClass();

        ll.e_2 descriptor = AnalyticsPayloadSerializer.descriptor;

        ml.b_2 compositeEncoder = encoder.c(descriptor);

        compositeEncoder.m(descriptor, 0,
                (jl.k_2) AnalyticsPayload.childSerializers[0].getValue(), payload.eventList);

        compositeEncoder.b(descriptor);
    }

    @Override
    public final jl.d_2[] typeParametersSerializers() {
        return f1_2.b;
    }
}
