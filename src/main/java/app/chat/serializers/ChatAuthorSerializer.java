/*
 * Converts ChatAuthor values to and from kotlinx.serialization formats as a structure with one
 * required string element, display_name. The static block builds the descriptor once, and every
 * method reuses it, so element index 0 always means display_name. Decoding reads element indices
 * until the decoder reports the end, keeping the string and a mask of the elements seen. It then
 * builds ChatAuthor from both. Encoding opens the structure and lets ChatAuthor.writeSelf write
 * the fields.
 */
package app.chat.serializers;

import es.bridavia.tienda.model.chat.ChatAuthor;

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

public final class ChatAuthorSerializer implements GeneratedSerializer {
    /**
     * The descriptor below names this instance as its owner, so it must exist before the static
     * block runs; its earlier declaration guarantees that.
     */
    public static final ChatAuthorSerializer INSTANCE = new ChatAuthorSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor =
                new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.chat.ChatAuthor", INSTANCE, 1);
        // false marks display_name as a required, non-optional element in the descriptor.
        serialDescriptor.addElement("display_name", false);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The array must line up with the descriptor's element indices: slot 0 is the string
        // serializer for display_name.
        KSerializer[] childSerializers = {stringSerializer};
        return childSerializers;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);

        boolean b = true;
        String str = null;
        int i = 0;
        while (b) {
            // -1 is CompositeDecoder.DECODE_DONE, meaning no elements remain; 0 is display_name.
            int x = compositeDecoder.decodeElementIndex(serialDescriptor);

            if (x != -1) {
                if (x != 0) {
                    // unexpected element index
                    bm.i.e(x);
                    return null;
                }
                str = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                // Bit 0 records that display_name was read: with the key present the mask is 1,
                // and without it the mask stays 0 and str stays null.
                i |= 1;
            } else {
                b = false;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new ChatAuthor(i, str);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        ChatAuthor companionValue = (ChatAuthor) value;
        SerialDescriptor serialDescriptorNew = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptorNew);
        // ChatAuthor.writeSelf writes the fields between beginStructure and endStructure, so the
        // encoder sees one complete object.
        ChatAuthor.writeSelf(companionValue, compositeEncoder, serialDescriptorNew);
        compositeEncoder.endStructure(serialDescriptorNew);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // ChatAuthor has no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
