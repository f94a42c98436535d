/*
 * Converts ChatUploadResultContent values to and from kotlinx.serialization formats as three
 * required elements: type, media_url and name. type uses the serializer held lazily in slot 0 of
 * ChatUploadResultContent.serializers, and the other two are plain strings. Decoding fills
 * whichever elements appear and sets bits 1, 2 and 4 for indices 0, 1 and 2. It then hands the
 * mask and the values to the constructor. Encoding leaves the fields to
 * ChatUploadResultContent.writeSelf.
 */
package app.chat.serializers;

import es.bridavia.tienda.model.chat.ChatUploadResultContentType;

import kotlin.Lazy;

import kotlinx.serialization.DeserializationStrategy;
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

public final class ChatUploadResultContentSerializer implements GeneratedSerializer {

    public static final ChatUploadResultContentSerializer INSTANCE = new ChatUploadResultContentSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor =
                new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.chat.ChatUploadResultContent", INSTANCE, 3);
        // The declaration order fixes type at 0, media_url at 1 and name at 2, and each element is
        // required.
        serialDescriptor.addElement("type", false);
        serialDescriptor.addElement("media_url", false);
        serialDescriptor.addElement("name", false);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        Lazy[] serializers = ChatUploadResultContent.serializers;
        // Entries follow descriptor order: the lazily created type serializer, then string
        // serializers for media_url and name.
        KSerializer[] childSerializers = {(KSerializer) serializers[0].getValue(), StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        return childSerializers;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);

        Object obj = null;

        String str = null;
        // str holds media_url (index 1) and str2 holds name (index 2).
        String str2 = null;
        boolean b = true;
        int i = 0;
        while (b) {
            int x = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (x != -1) {
                if (x != 0) {
                    if (x != 1) {
                        if (x != 2) {
                            // unexpected element index
                            bm.i.e(x);
                            return null;
                        }
                        str2 = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                        // Bit 2 (value 4) marks name. Input with type and name but no media_url
                        // gives mask 1|4 = 5 and leaves str null.
                        i |= 4;
                    } else {
                        str = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                        i |= 2;
                    }
                } else {
                    // The lazy slot is read each time a type element arrives; Lazy returns the
                    // same serializer every time.
                    Lazy[] lazies = ChatUploadResultContent.serializers;
                    obj = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (DeserializationStrategy) ((Lazy) lazies[0]).getValue(), obj);
                    i |= 1;
                }
            } else {
                b = false;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Arguments follow descriptor order after the mask: type, media_url, name.
        return new ChatUploadResultContent(i, (ChatUploadResultContentType) obj, str, str2);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        ChatUploadResultContent companionValue = (ChatUploadResultContent) value;

        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // ChatUploadResultContent.writeSelf writes the three elements inside the opened structure.
        ChatUploadResultContent.writeSelf(companionValue, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
