/*
 * Converts AgentAssignedPayload to and from kotlinx.serialization encoders and decoders as a
 * one-element structure keyed "display_name". A static descriptor names the element, and
 * childSerializers supplies its string serializer. deserialize walks element indices, records in a
 * bitmask which fields arrived and hands the mask and value to the model constructor. serialize
 * leaves the field writing to the model's write$Self, called between beginStructure and
 * endStructure.
 */
package app.chat.serializers;

import es.bridavia.tienda.model.chat.AgentAssignedPayload;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class AgentAssignedPayloadSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final AgentAssignedPayloadSerializer INSTANCE = new AgentAssignedPayloadSerializer();

    static {
        // Static initializers run in text order, so this block runs after INSTANCE is assigned and
        // the descriptor receives a non-null serializer. The count 1 must equal the number of
        // addElement calls, and false marks the element as required.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.chat.AgentAssignedPayload", INSTANCE, 1);
        pluginGeneratedSerialDescriptor.addElement("display_name", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * Position 0 must match the "display_name" element, which is added first.
     */
    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        boolean decoding = true;
        int seenFields = 0;
        String str = null;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's end-of-structure signal, and it is the only index that ends the
            // loop.
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                str = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                // With a single field, setting the mask to 1 instead of OR-ing gives the same
                // result. A missing key leaves the mask 0 and str null.
                seenFields = 1;
            } else {
                // Any index beyond the one element goes to throwUnknownField, and the method
                // returns null after it.
                bm.SerialErrors.throwUnknownField(index);
                return null;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new AgentAssignedPayload(seenFields, str);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        AgentAssignedPayload payload = (AgentAssignedPayload) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        AgentAssignedPayload.write$Self(payload, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
