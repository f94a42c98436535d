/*
 * Converts FileExceededExtra values to and from kotlinx.serialization formats as one required
 * string element, limit. The class is typed to FileExceededExtra, so deserialize and serialize
 * work with that type directly. Decoding reads the string and a one-bit mask and passes both to
 * the constructor. serialize writes the limit field itself as element 0 rather than calling a
 * method on the model.
 */
package app.chat.serializers;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class FileExceededExtraSerializer implements GeneratedSerializer<FileExceededExtra> {
    public static final FileExceededExtraSerializer INSTANCE = new FileExceededExtraSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.chat.FileExceededExtra", INSTANCE, 1);
        // limit is the only element, at index 0, and it is required.
        serialDescriptor.addElement("limit", false);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer s = StringSerializer.INSTANCE;
        // A single string serializer at index 0, matching the limit element.
        KSerializer[] childSerializers = { s };
        return childSerializers;
    }

    @Override
    public FileExceededExtra deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);

        boolean b = true;

        String str = null;
        int i = 0;

        while (b) {
            // -1 ends the loop; 0 is the only index this layout defines.
            int x = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (x != -1) {
                if (x != 0) {
                    // unexpected element index
                    bm.i.e(x);
                    return null;
                }
                str = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                // Bit 0 marks limit: mask 1 when read, 0 when the key is absent and str stays
                // null.
                i |= 1;
            } else {
                b = false;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);

        // The constructor receives the mask and the limit string, or null if it was never read.
        return new FileExceededExtra(i, str);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, FileExceededExtra value) {
        FileExceededExtra companionValue = (FileExceededExtra) value;
        SerialDescriptor serialDescrptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescrptor);
        String str = companionValue.limit;
        // limit is written as a string at index 0, the same index and type that deserialize reads.
        compositeEncoder.encodeStringElement(serialDescrptor, 0, str);
        compositeEncoder.endStructure(serialDescrptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
