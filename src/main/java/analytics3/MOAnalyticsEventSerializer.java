/*
 * Converts MOAnalyticsEvent to and from a kotlinx.serialization structure with the same six
 * element names as the event payload: id, user_id, occurred_at, name, properties and
 * user_properties. Here user_id and both maps take null. The map serializers come lazily from
 * MOAnalyticsEvent.childSerializers and are wrapped as nullable. deserialize collects elements in
 * any order and passes a bit mask of those read to the constructor. serialize writes all six in
 * index order. One descriptor, built in the static block, is shared by every call.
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

public final class MOAnalyticsEventSerializer implements GeneratedSerializer {

    public static final MOAnalyticsEventSerializer INSTANCE = new MOAnalyticsEventSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // The order of these addElement calls sets indices 0 to 5 used by the switch and the
        // encode calls; every element is flagged as not optional, so a nullable one still has to
        // be present.
        PluginGeneratedSerialDescriptor pluginDescriptor =
            new PluginGeneratedSerialDescriptor("es.bridavia.tienda.analytics.moanalytics.payload.MOAnalyticsEvent", INSTANCE, 6);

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
        // Slots 4 and 5 of the lazy array are resolved and wrapped with getNullable, so the
        // reported child serializers accept null maps, matching the nullable decode and encode
        // calls below.
        Lazy[] childSerializers = MOAnalyticsEvent.childSerializers;

        return new KSerializer[] {
            StringSerializer.INSTANCE,
            BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
            j0_2.a,
            StringSerializer.INSTANCE,
            BuiltinSerializersKt.getNullable((KSerializer) childSerializers[4].getValue()),
            BuiltinSerializersKt.getNullable((KSerializer) childSerializers[5].getValue())
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = MOAnalyticsEventSerializer.descriptor;

        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);

        Lazy[] childSerializers = MOAnalyticsEvent.childSerializers;

        int reading = 1;
        // bit mask of the elements that were read
        int readMask = 0;

        // Every field starts null; an omitted element stays null and its bit in readMask stays
        // clear.
        String id = null;
        String userId = null;
        Instant occurredAt = null;
        String name = null;
        Map properties = null;
        Map userProperties = null;

        while (reading != 0) {
            int type = compositeDecoder.decodeElementIndex(descriptor);

            // Indices come from the decoder in whatever order the input holds them, and -1 ends
            // the loop.
            switch (type) {
                case -1:
                    reading = 0;
                    break;
                case 0:
                    id = compositeDecoder.decodeStringElement(descriptor, 0);

                    // Element i sets bit 1 << i; for example, reading id, name and properties
                    // yields 1 | 8 | 16 = 25.
                    readMask |= 1;
                    break;
                case 1:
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
                    // properties and user_properties go through decodeNullableSerializableElement,
                    // so an explicit null is accepted and stored, with the mask bit still set.
                    properties = (Map) compositeDecoder.decodeNullableSerializableElement(descriptor,
                            4, (DeserializationStrategy) childSerializers[4].getValue(), properties);

                    readMask |= 16;
                    break;
                case 5:
                    userProperties = (Map) compositeDecoder.decodeNullableSerializableElement(descriptor,
                            5, (DeserializationStrategy) childSerializers[5].getValue(), userProperties);

                    readMask |= 32;
                    break;
                // An index outside 0 to 5 is handed to bm.i.e, and the method returns null without
                // calling endStructure.
                default:
                    bm.i.e(type);
                    return null;
            }
        }

        compositeDecoder.endStructure(descriptor);

        return new MOAnalyticsEvent(readMask, id, userId, occurredAt, name, properties, userProperties);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object pojo) {
        MOAnalyticsEvent moAnalyticsEvent = (MOAnalyticsEvent) pojo;

        // Throws NullPointerException if pojo is null, before the encoder opens the structure.
        moAnalyticsEvent.getClass();

        SerialDescriptor descriptor = MOAnalyticsEventSerializer.descriptor;

        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);

        Lazy[] childSerializers = MOAnalyticsEvent.childSerializers;

        // Writes happen in descriptor order; id and name use plain string elements, while user_id
        // and the two maps use the nullable call.
        compositeEncoder.encodeStringElement(descriptor, 0, moAnalyticsEvent.id);

        compositeEncoder.encodeNullableSerializableElement(descriptor, 1,
                StringSerializer.INSTANCE, moAnalyticsEvent.userId);

        compositeEncoder.encodeSerializableElement(descriptor, 2,
                j0_2.a, moAnalyticsEvent.occurredAt);

        compositeEncoder.encodeStringElement(descriptor, 3, moAnalyticsEvent.name);

        // The nullable encode pairs with the getNullable wrapping in childSerializers, so a null
        // properties map is written rather than rejected.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 4,
                (SerializationStrategy) childSerializers[4].getValue(), moAnalyticsEvent.properties);

        compositeEncoder.encodeNullableSerializableElement(descriptor, 5,
                (SerializationStrategy) childSerializers[5].getValue(), moAnalyticsEvent.userProperties);

        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
