/*
 * Converts an events response with two fields, message and status, which are both nullable and
 * both flagged as having defaults. Decoding loops over element indexes in whatever order the
 * format supplies them, using nested ifs per index, and records each field read in a bit mask
 * passed to the EventsResponse constructor. Encoding writes a field only when it is non-null or
 * when the format asks for defaults, so a response with both fields null and defaults off encodes
 * as an empty structure.
 */
package app.insights;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class EventsResponseSerializer implements GeneratedSerializer {
    public static final EventsResponseSerializer instance = new EventsResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // There are two elements, both optional. Their order, message then status, fixes indexes 0
        // and 1 for the rest of this class.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.algolia.client.model.insights.EventsResponse", instance, 2);
        pluginDescriptor.addElement("message", true);
        pluginDescriptor.addElement("status", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Both children are nullable serializers, so a null message or status can be read and
        // written.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = EventsResponseSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        String message = null;
        int keepReading = 1;
        int bitMask = 0;
        Integer status = null;
        while (keepReading != 0) {
            int index = input.decodeElementIndex(descriptor);
            // Index -1 ends the loop. Index 0 skips the nested check and reaches the message read
            // below, and index 1 reads status.
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        status = (Integer) input.decodeNullableSerializableElement(descriptor, 1, IntSerializer.INSTANCE, status);
                        // Bit 2 marks status as read. Input with both fields gives a bit mask of
                        // 3, and input with only status gives 2.
                        bitMask |= 2;
                        continue;
                    }
                    // Rejects an element index the descriptor does not know
                    bm.i.e(index);
                    return null;
                }
                message = (String) input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, message);
                bitMask |= 1;
                continue;
            }
            keepReading = 0;
        }
        input.endStructure(descriptor);
        // When neither field was present, the bit mask is 0 and both values stay null.
        return new EventsResponse(bitMask, message, status);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        EventsResponse eventsResponse = (EventsResponse) value;
        // Calling getClass() throws NullPointerException for a null value before any output is
        // started.
        eventsResponse.getClass();
        Integer status = eventsResponse.status;
        String message = eventsResponse.message;
        SerialDescriptor descriptor = EventsResponseSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // Each field is written independently, so a null message does not stop status from being
        // written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || message != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, message);
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || status != null) {
            output.encodeNullableSerializableElement(descriptor, 1, IntSerializer.INSTANCE, status);
        }
        output.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
