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
 * Serializer for EventPayload: six elements, one bit of the constructor's mask for each.
 */
public final class EventPayloadSerializer implements e0 {

    public static final EventPayloadSerializer INSTANCE = new EventPayloadSerializer();

    private static final ll.e_2 descriptor;

    static {
        // The element count of 6 must equal the number of names registered below.
        h1_2 pluginDescriptor =
            new h1_2("es.bridavia.tienda.analytics.moanalytics.payload.EventPayload", INSTANCE, 6);

        // Registration order fixes indices 0 to 5. The switch cases, the childSerializers
        // positions and the serialize calls all depend on it.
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
        Lazy[] childSerializers = EventPayload.childSerializers;

        // Only user_id is wrapped in kl.a_2.b. It is also the only field read with o and written
        // with E.
        return new jl.d_2[] {
            u1_2.a,
            kl.a_2.b(u1_2.a),
            j0_2.a,
            u1_2.a,
            (jl.d_2) childSerializers[4].getValue(),
            (jl.d_2) childSerializers[5].getValue()
        };
    }

    @Override
    public final Object deserialize(ml.c_2 decoder) {
        ll.e_2 descriptor = EventPayloadSerializer.descriptor;

        ml.a_2 compositeDecoder = decoder.c(descriptor);

        Lazy[] childSerializers = EventPayload.childSerializers;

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
            // Elements may arrive in any order. Each case ORs in its own bit, and -1 stops
            // reading.
            int type = compositeDecoder.x(descriptor);

            switch (type) {
                case -1:
                    reading = 0;
                    break;
                case 0:
                    id = compositeDecoder.u(descriptor, 0);

                    // Each bit is 1 << index: id 1, user_id 2, occurred_at 4, name 8, properties
                    // 16, user_properties 32. Reading all six gives 63.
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
                    properties = (Map) compositeDecoder.k(descriptor,
                            4, (jl.c_2) childSerializers[4].getValue(), properties);

                    readMask |= 16;
                    break;
                case 5:
                    userProperties = (Map) compositeDecoder.k(descriptor,
                            5, (jl.c_2) childSerializers[5].getValue(), userProperties);

                    readMask |= 32;
                    break;
                default:
                    // Any other index goes to bm.i.e, and no payload is returned.
                    bm.i.e(type);
                    return null;
            }
        }

        // Reached only after -1; the early return above skips it.
        compositeDecoder.b(descriptor);

        return new EventPayload(readMask, id, userId, occurredAt, name, properties, userProperties);
    }

    @Override
    public final ll.e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ml.d_2 encoder, Object pojo) {
        EventPayload payload = (EventPayload) pojo;

        // A null payload throws NullPointerException before encoding starts.
        payload.getClass();

        ll.e_2 descriptor = EventPayloadSerializer.descriptor;

        ml.b_2 compositeEncoder = encoder.c(descriptor);

        Lazy[] childSerializers = EventPayload.childSerializers;

        // Elements are written in index order 0 to 5, matching the descriptor.
        compositeEncoder.o(descriptor, 0, payload.id);

        compositeEncoder.E(descriptor, 1,
                u1_2.a, payload.userId);

        compositeEncoder.m(descriptor, 2,
                j0_2.a, payload.occurredAt);

        compositeEncoder.o(descriptor, 3, payload.name);

        compositeEncoder.m(descriptor, 4,
                (jl.k_2) childSerializers[4].getValue(), payload.properties);

        compositeEncoder.m(descriptor, 5,
                (jl.k_2) childSerializers[5].getValue(), payload.userProperties);

        compositeEncoder.b(descriptor);
    }

    @Override
    public final jl.d_2[] typeParametersSerializers() {
        return f1_2.b;
    }
}
