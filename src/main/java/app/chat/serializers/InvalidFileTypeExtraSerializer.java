/*
 * Turns InvalidFileTypeExtra into and out of a structure with one required element,
 * "allowed_extensions". That element uses the list serializer held in slot 0 of the model's
 * childSerializers Lazy array. serialize writes the allowedExtensions field directly at index 0.
 * deserialize collects the list and a one-bit mask of whether it arrived, then calls the
 * constructor.
 */
package app.chat.serializers;

import java.util.List;

import kotlin.Lazy;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class InvalidFileTypeExtraSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final InvalidFileTypeExtraSerializer INSTANCE = new InvalidFileTypeExtraSerializer();

    static {
        // Static initializers run in text order, so INSTANCE already exists when this block passes
        // it to the descriptor.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.chat.InvalidFileTypeExtra", INSTANCE, 1);
        pluginGeneratedSerialDescriptor.addElement("allowed_extensions", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // The Lazy yields the same serializer on every getValue, so the descriptor and both
        // directions share one list serializer.
        return new KSerializer[]{(KSerializer) InvalidFileTypeExtra.childSerializers[0].getValue()};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        Lazy[] childSerializers = InvalidFileTypeExtra.childSerializers;
        boolean decoding = true;
        int seenFields = 0;
        List list = null;
        while (decoding) {
            // -1 marks the end of the structure and ends the loop.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                // The current list is passed as the previous value when the key repeats.
                list = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (DeserializationStrategy) childSerializers[0].getValue(), list);
                seenFields = 1;
            } else {
                // Any other index goes to throwUnknownField, and null follows.
                bm.SerialErrors.throwUnknownField(index);
                return null;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // If the key never appeared, seenFields is 0 and list is null when the constructor runs.
        return new InvalidFileTypeExtra(seenFields, list);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        InvalidFileTypeExtra invalidFileTypeExtra = (InvalidFileTypeExtra) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // The field is written at index 0, matching the descriptor's single element.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, (SerializationStrategy) InvalidFileTypeExtra.childSerializers[0].getValue(), invalidFileTypeExtra.allowedExtensions);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
