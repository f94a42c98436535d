package analytics3;

import java.util.Map;

import kotlin.Lazy;
import kotlin.time.Instant;

import nl.e0;
import nl.f1_2;
import nl.h1_2;
import nl.j0_2;
import nl.u1_2;

/**
 * Uses the same six element names and bit layout as EventPayloadSerializer, under the
 * MOAnalyticsEvent serial name.
 */
public final class MOAnalyticsEventSerializer implements e0 {

    public static final MOAnalyticsEventSerializer INSTANCE = new MOAnalyticsEventSerializer();

    private static final ll.e_2 descriptor;

    static {
        h1_2 pluginDescriptor =
            new h1_2("es.bridavia.tienda.analytics.moanalytics.payload.MOAnalyticsEvent", INSTANCE, 6);

        // Order defines indices 0 to 5 and must stay aligned with the switch cases, the
        // childSerializers positions and serialize.
        pluginDescriptor.j("id", false);
        pluginDescriptor.j("user_id", false);
        pluginDescriptor.j("occurred_at", false);
        pluginDescriptor.j("name", false);
        pluginDescriptor.j("properties", false);
        pluginDescriptor.j("user_properties", false);

        descriptor = pluginDescriptor;
    }

    @Override
    public final jl.d_2[] childSerializers() {
        Lazy[] childSerializers = MOAnalyticsEvent.childSerializers;

        // Unlike EventPayload, properties and user_properties are wrapped in kl.a_2.b here, the
        // same way as user_id.
        return new jl.d_2[] {
            u1_2.a,
            kl.a_2.b(u1_2.a),
            j0_2.a,
            u1_2.a,
            kl.a_2.b((jl.d_2) childSerializers[4].getValue()),
            kl.a_2.b((jl.d_2) childSerializers[5].getValue())
        };
    }

    @Override
    public final Object deserialize(ml.c_2 decoder) {
        ll.e_2 descriptor = MOAnalyticsEventSerializer.descriptor;

        ml.a_2 compositeDecoder = decoder.c(descriptor);

        Lazy[] childSerializers = MOAnalyticsEvent.childSerializers;

        int reading = 1;
        // bit mask of the elements that were read
        int readMask = 0;

        String id = null;
        String userId = null;
        Instant occurredAt = null;
        String name = null;
        Map properties = null;
        Map userProperties = null;

        while (reading != 0) {
            // Elements may arrive in any order, and -1 stops reading.
            int type = compositeDecoder.x(descriptor);

            switch (type) {
                case -1:
                    reading = 0;
                    break;
                case 0:
                    id = compositeDecoder.u(descriptor, 0);

                    // Mask bits are 1, 2, 4, 8, 16 and 32 for indices 0 to 5. A full read gives
                    // 63; id plus name alone gives 9.
                    readMask |= 1;
                    break;
                case 1:
                    userId = (String) compositeDecoder.o(descriptor,
                            1, u1_2.a, userId);

                    readMask |= 2;
                    break;
                case 2:
                    occurredAt = (Instant) compositeDecoder.k(descriptor,
                            2, j0_2.a, occurredAt);

                    readMask |= 4;
                    break;
                case 3:
                    name = compositeDecoder.u(descriptor, 3);

                    readMask |= 8;
                    break;
                case 4:
                    // Read with o, as user_id is, where EventPayloadSerializer uses k for this
                    // field.
                    properties = (Map) compositeDecoder.o(descriptor,
                            4, (jl.c_2) childSerializers[4].getValue(), properties);

                    readMask |= 16;
                    break;
                case 5:
                    userProperties = (Map) compositeDecoder.o(descriptor,
                            5, (jl.c_2) childSerializers[5].getValue(), userProperties);

                    readMask |= 32;
                    break;
                default:
                    // Any other index goes to bm.i.e, and no event is returned.
                    bm.i.e(type);
                    return null;
            }
        }

        compositeDecoder.b(descriptor);

        return new MOAnalyticsEvent(readMask, id, userId, occurredAt, name, properties, userProperties);
    }

    @Override
    public final ll.e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ml.d_2 encoder, Object pojo) {
        MOAnalyticsEvent moAnalyticsEvent = (MOAnalyticsEvent) pojo;

        // A null event throws NullPointerException before encoding starts.
        moAnalyticsEvent.getClass();

        ll.e_2 descriptor = MOAnalyticsEventSerializer.descriptor;

        ml.b_2 compositeEncoder = encoder.c(descriptor);

        Lazy[] childSerializers = MOAnalyticsEvent.childSerializers;

        compositeEncoder.o(descriptor, 0, moAnalyticsEvent.id);

        compositeEncoder.E(descriptor, 1,
                u1_2.a, moAnalyticsEvent.userId);

        compositeEncoder.m(descriptor, 2,
                j0_2.a, moAnalyticsEvent.occurredAt);

        compositeEncoder.o(descriptor, 3, moAnalyticsEvent.name);

        // Written with E, as user_id is, pairing with the o reads in deserialize.
        compositeEncoder.E(descriptor, 4,
                (jl.k_2) childSerializers[4].getValue(), moAnalyticsEvent.properties);

        compositeEncoder.E(descriptor, 5,
                (jl.k_2) childSerializers[5].getValue(), moAnalyticsEvent.userProperties);

        compositeEncoder.b(descriptor);
    }

    @Override
    public final jl.d_2[] typeParametersSerializers() {
        return f1_2.b;
    }
}
