/*
 * Converts EventPayload to and from a kotlinx.serialization structure with six required elements:
 * id, user_id, occurred_at, name, properties and user_properties. id and name use the string
 * serializer, user_id the nullable string serializer, occurred_at j0_2.a, and both maps lazy
 * serializers from EventPayload.childSerializers. deserialize accepts the elements in any order
 * and records each one read as a bit in the mask handed to the constructor. serialize writes all
 * six in index order. The descriptor is built once and shared by every call.
 */
package analytics3;

import java.util.Map;

import kotlin.Lazy;
import kotlin.time.Instant;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import nl.j0_2;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class EventPayloadSerializer implements GeneratedSerializer {

    public static final EventPayloadSerializer INSTANCE = new EventPayloadSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // These six calls fix the indices used in every switch case and encode call below, so
        // reordering them without changing those indices would pair names with the wrong values;
        // each false flag marks the element as not optional.
        PluginGeneratedSerialDescriptor pluginDescriptor =
            new PluginGeneratedSerialDescriptor("es.bridavia.tienda.analytics.moanalytics.payload.EventPayload", INSTANCE, 6);

        pluginDescriptor.addElement("id", false);
        pluginDescriptor.addElement("user_id", false);
        pluginDescriptor.addElement("occurred_at", false);
        pluginDescriptor.addElement("name", false);
        pluginDescriptor.addElement("properties", false);
        pluginDescriptor.addElement("user_properties", false);

        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Only slots 4 and 5 come from the lazy array, and the other slots are built directly, so
        // the returned array lines up with descriptor indices 0 to 5.
        Lazy[] childSerializers = EventPayload.childSerializers;

        return new KSerializer[] {
            StringSerializer.INSTANCE,
            BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
            j0_2.a,
            StringSerializer.INSTANCE,
            (KSerializer) childSerializers[4].getValue(),
            (KSerializer) childSerializers[5].getValue()
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = EventPayloadSerializer.descriptor;

        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);

        Lazy[] childSerializers = EventPayload.childSerializers;

        int reading = 1;
        // bit mask of the elements that were read
        int readMask = 0;

        // Each field stays null until its element is read, so an element the input omits reaches
        // the constructor as null with its mask bit clear.
        String id = null;
        String userId = null;
        Instant occurredAt = null;
        String name = null;
        Map properties = null;
        Map userProperties = null;

        while (reading != 0) {
            int type = compositeDecoder.decodeElementIndex(descriptor);

            // -1 means the decoder has no more elements, so the loop ends and the structure is
            // closed below.
            switch (type) {
                case -1:
                    reading = 0;
                    break;
                case 0:
                    id = compositeDecoder.decodeStringElement(descriptor, 0);

                    // Bit i is set for element i, so reading only id, occurred_at and name gives 1
                    // | 4 | 8 = 13.
                    readMask |= 1;
                    break;
                case 1:
                    // user_id is the only element here decoded through the nullable path, so an
                    // explicit null is accepted for it.
                    userId = (String) compositeDecoder.decodeNullableSerializableElement(descriptor,
                            1, StringSerializer.INSTANCE, userId);

                    readMask |= 2;
                    break;
                case 2:
                    occurredAt = (Instant) compositeDecoder.decodeSerializableElement(descriptor,
                            2, j0_2.a, occurredAt);

                    readMask |= 4;
                    break;
                case 3:
                    name = compositeDecoder.decodeStringElement(descriptor, 3);

                    readMask |= 8;
                    break;
                case 4:
                    // The map read so far is passed back as the prior value in case properties
                    // occurs again.
                    properties = (Map) compositeDecoder.decodeSerializableElement(descriptor,
                            4, (DeserializationStrategy) childSerializers[4].getValue(), properties);

                    readMask |= 16;
                    break;
                case 5:
                    userProperties = (Map) compositeDecoder.decodeSerializableElement(descriptor,
                            5, (DeserializationStrategy) childSerializers[5].getValue(), userProperties);

                    readMask |= 32;
                    break;
                // Any other index stops decoding at once: bm.i.e is called with it and null is
                // returned without reaching endStructure.
                default:
                    bm.i.e(type);
                    return null;
            }
        }

        compositeDecoder.endStructure(descriptor);

        return new EventPayload(readMask, id, userId, occurredAt, name, properties, userProperties);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object pojo) {
        EventPayload payload = (EventPayload) pojo;

        // Throws NullPointerException for a null pojo before the structure is opened.
        payload.getClass();

        SerialDescriptor descriptor = EventPayloadSerializer.descriptor;

        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);

        Lazy[] childSerializers = EventPayload.childSerializers;

        // Elements are written in descriptor order 0 to 5, each with the same serializer that
        // deserialize uses for that index.
        compositeEncoder.encodeStringElement(descriptor, 0, payload.id);

        // user_id may be null and goes through the nullable encoder call.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 1,
                StringSerializer.INSTANCE, payload.userId);

        compositeEncoder.encodeSerializableElement(descriptor, 2,
                j0_2.a, payload.occurredAt);

        compositeEncoder.encodeStringElement(descriptor, 3, payload.name);

        // The map serializers come from the same lazy slots 4 and 5 that childSerializers and
        // deserialize use.
        compositeEncoder.encodeSerializableElement(descriptor, 4,
                (SerializationStrategy) childSerializers[4].getValue(), payload.properties);

        compositeEncoder.encodeSerializableElement(descriptor, 5,
                (SerializationStrategy) childSerializers[5].getValue(), payload.userProperties);

        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
