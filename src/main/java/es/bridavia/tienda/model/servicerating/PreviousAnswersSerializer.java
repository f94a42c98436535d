/*
 * Converts a question-and-answer pair to and from kotlinx.serialization formats as a two-field
 * structure. The static descriptor fixes the field names and indices, with question at 0 and
 * answer at 1. Both childSerializers and deserialize depend on that order. Decoding accepts the
 * fields in whatever order the decoder yields them and records each one in a bit mask. Encoding
 * hands the writing of the fields to PreviousAnswers.write, between beginStructure and
 * endStructure.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class PreviousAnswersSerializer implements GeneratedSerializer {
    public static final PreviousAnswersSerializer INSTANCE = new PreviousAnswersSerializer();
    /**
     * Built once in the static block below. The false flag on each addElement marks that field as
     * not optional.
     */
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.servicerating.ServiceRatingStep.PreviousAnswers", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("question", false);
        pluginGeneratedSerialDescriptor.addElement("answer", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Bit 1 marks question and bit 2 marks answer. If both are read the mask is 3; if only
        // answer is read it is 2. The constructor receives this mask, and any unread value is
        // still null.
        int mask = 0;
        boolean decoding = true;
        String question = null;
        String answer = null;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // An index of -1 means the decoder has no more elements for this structure.
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                question = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                mask |= 1;
            } else if (index != 1) {
                // Any index other than the two declared fields goes to
                // CoroutineErrors.throwUnknownField. The null return is reached only if that call
                // comes back.
                CoroutineErrors.throwUnknownField(index);
                return null;
            } else {
                answer = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                mask |= 2;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new ServiceRatingStep.PreviousAnswers(mask, question, answer);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ServiceRatingStep.PreviousAnswers value = (ServiceRatingStep.PreviousAnswers) obj;
        // Dereferencing the value makes a null argument fail here with NullPointerException,
        // before beginStructure writes anything.
        value.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        ServiceRatingStep.PreviousAnswers.write(value, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // PreviousAnswers has no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
