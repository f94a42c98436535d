/*
 * Serializes and deserializes InvalidFileTypeError as a structure named "invalid_file_type" with
 * one required element, extra, whose value InvalidFileTypeExtraSerializer handles. The static
 * block builds the descriptor once. deserialize, serialize and getDescriptor all read that same
 * descriptor, so element index 0 always means extra.
 */
package app.chat.serializers;

import errors.CoroutineErrors;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class InvalidFileTypeSerializer implements GeneratedSerializer {
    /**
     * instance has to be assigned before the static block runs, because the descriptor's
     * constructor receives it. Declaring it first gives that order.
     */
    public static final InvalidFileTypeSerializer instance = new InvalidFileTypeSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("invalid_file_type", instance, 1);
        // false marks extra as not optional. Even so, deserialize still builds the error when the
        // input holds no extra, passing seenFields 0 and a null extra.
        generatedDescriptor.addElement("extra", false);
        generatedDescriptor.pushClassAnnotation(new es.bridavia.tienda.repository.cart.JsonClassDiscriminatorImpl(2));
        descriptor = generatedDescriptor;
    }

    public KSerializer[] childSerializers() {
        // There is one serializer per descriptor element, in index order, so index 0 is extra.
        return new KSerializer[]{InvalidFileTypeExtraSerializer.INSTANCE};
    }

    @Override
    public InvalidFileTypeError deserialize(Decoder decoder) {
        SerialDescriptor descriptor = InvalidFileTypeSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        InvalidFileTypeExtra extra = null;
        boolean decoding = true;
        int seenFields = 0;
        // decodeElementIndex returns -1 once no elements remain. For input holding only extra, the
        // calls give 0 and then -1.
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    CoroutineErrors.throwUnknownIndex(index);
                    return null;
                }
                // The earlier extra is passed as the previous value, so a repeated extra key is
                // decoded with that value at hand. seenFields records that index 0 was seen.
                extra = (InvalidFileTypeExtra) compositeDecoder.decodeSerializableElement(descriptor, 0, InvalidFileTypeExtraSerializer.INSTANCE, extra);
                seenFields = 1;
            } else {
                decoding = false;
            }
        }
        compositeDecoder.endStructure(descriptor);
        return new InvalidFileTypeError(seenFields, extra);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, Object value) {
        InvalidFileTypeError invalidFileTypeError = (InvalidFileTypeError) value;
        // Dereferences value, so a null argument fails before the structure is opened.
        invalidFileTypeError.getClass();
        SerialDescriptor descriptor = InvalidFileTypeSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        compositeEncoder.encodeSerializableElement(descriptor, 0, InvalidFileTypeExtraSerializer.INSTANCE, invalidFileTypeError.extra);
        compositeEncoder.endStructure(descriptor);
    }

    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
