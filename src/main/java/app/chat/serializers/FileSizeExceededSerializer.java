/*
 * Converts FileExceeded values to and from kotlinx.serialization formats under the serial name
 * file_size_exceeded. The value is a structure with one required element, extra, which holds a
 * FileExceededExtra. Both directions handle that element with FileExceededExtraSerializer, and
 * serialize writes it straight from getExtra() rather than calling a method on the model. The
 * static block also attaches a class annotation to the descriptor.
 */
package app.chat.serializers;

import es.bridavia.tienda.repository.cart.DescriptorAnnotation;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class FileSizeExceededSerializer implements GeneratedSerializer {
    public static final FileSizeExceededSerializer INSTANCE = new FileSizeExceededSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor =
                new PluginGeneratedSerialDescriptor("file_size_exceeded", INSTANCE, 1);
        serialDescriptor.addElement("extra", false);
        // Class annotations added here can be read by formats and other code through
        // SerialDescriptor.getAnnotations().
        serialDescriptor.pushClassAnnotation(new DescriptorAnnotation(2));
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // The extra element is handled by FileExceededExtraSerializer, the same one used in
        // deserialize and serialize.
        KSerializer kSerializer0 = FileExceededExtraSerializer.INSTANCE;
        KSerializer[] childSerializers = {kSerializer0};

        return childSerializers;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);

        Object obj = null;
        boolean b = true;
        int i = 0;

        while (b) {
            int x = compositeDecoder.decodeElementIndex(serialDescriptor);

            if (x != -1) {
                if (x != 0) {
                    // unexpected element index
                    bm.i.e(x);
                    return null;
                }
                // Decoding descends into the nested extra object, which
                // FileExceededExtraSerializer reads as its own limit structure.
                obj = (FileExceededExtra) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, FileExceededExtraSerializer.INSTANCE, obj);
                // Bit 0 marks extra: mask 1 when read, 0 when the key is absent and obj stays
                // null.
                i |= 1;
            } else {
                b = false;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);

        // The result is a FileExceeded built from the mask and the nested extra value.
        return new FileExceeded(i, (FileExceededExtra) obj);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        FileExceeded companionValue = (FileExceeded) value;
        SerialDescriptor serialDescrptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescrptor);
        // extra is written at index 0 with the same serializer that childSerializers reports.
        compositeEncoder.encodeSerializableElement(serialDescrptor, 0, FileExceededExtraSerializer.INSTANCE, companionValue.getExtra());
        compositeEncoder.endStructure(serialDescrptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
