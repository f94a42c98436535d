/*
 * Carries QueueUpdatedPayload through kotlinx.serialization as a structure with one required int
 * element, "queue_position". Decoding reads that int when its index comes up, notes its arrival in
 * a one-bit mask and passes the mask and the int to the model constructor. Encoding calls the
 * model's write$Self between beginStructure and endStructure.
 */
package app.chat.serializers;

import es.bridavia.tienda.model.chat.QueueUpdatedPayload;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class QueueUpdatedPayloadSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final QueueUpdatedPayloadSerializer INSTANCE = new QueueUpdatedPayloadSerializer();

    static {
        // This block runs after INSTANCE is assigned, so the descriptor is built with the live
        // serializer. The element count 1 must match the single addElement call.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.chat.QueueUpdatedPayload", INSTANCE, 1);
        pluginGeneratedSerialDescriptor.addElement("queue_position", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // IntSerializer at position 0 matches "queue_position".
        return new KSerializer[]{IntSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        boolean decoding = true;
        // An int cannot be null, so a missing key leaves 0 here. Only seenFields, which is also 0
        // then, tells absence apart from a real position 0.
        int queuePosition = 0;
        int seenFields = 0;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                // A repeated key overwrites the earlier position.
                queuePosition = compositeDecoder.decodeIntElement(serialDescriptor, 0);
                seenFields = 1;
            } else {
                // Any index but 0 goes to throwUnknownField, and null is returned after it.
                bm.SerialErrors.throwUnknownField(index);
                return null;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new QueueUpdatedPayload(seenFields, queuePosition);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        QueueUpdatedPayload payload = (QueueUpdatedPayload) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        QueueUpdatedPayload.write$Self(payload, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
