/*
 * Converts a rating choice, an integer id plus a text label, to and from kotlinx.serialization
 * formats. The static descriptor puts id at index 0 and label at index 1. childSerializers lists
 * IntSerializer and StringSerializer in that same order, and deserialize switches on those
 * indices. Decoded fields are gathered into locals and a bit mask, then passed to a single Choice
 * constructor call. Encoding delegates field output to Choice.write, inside one structure.
 */
package es.bridavia.tienda.model.servicerating;

import errors.CoroutineErrors;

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
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class ServiceRatingChoiceSerializer implements GeneratedSerializer {
    public static final ServiceRatingChoiceSerializer INSTANCE = new ServiceRatingChoiceSerializer();
    /**
     * Assigned in the static block. Its two elements are both added as non-optional.
     */
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.servicerating.ServiceRatingStep.Choice", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("label", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        int mask = 0;
        boolean decoding = true;
        // Starts at 0, so an absent id and an id that really is 0 differ only in bit 1 of the
        // mask.
        int id = 0;
        String label = null;
        // Reads elements until the decoder returns -1. For example, input with id 4 and a label
        // yields mask 3. Input with only a label yields mask 2 and id 0.
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                id = compositeDecoder.decodeIntElement(serialDescriptor, 0);
                mask |= 1;
            } else if (index != 1) {
                // Indices other than 0 and 1 are passed to CoroutineErrors.throwUnknownField, and
                // null is returned after it.
                CoroutineErrors.throwUnknownField(index);
                return null;
            } else {
                label = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                mask |= 2;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The mask goes to the constructor together with the values, including a null label when
        // that field never arrived.
        return new ServiceRatingStep.Choice(mask, id, label);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ServiceRatingStep.Choice value = (ServiceRatingStep.Choice) obj;
        // Fails with NullPointerException on a null argument before the structure is opened.
        value.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        ServiceRatingStep.Choice.write(value, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
