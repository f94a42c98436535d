/*
 * Converts an image payload, made of the string elements name and media_url, to and from
 * kotlinx.serialization formats. It has the same element layout as the file serializer but its own
 * serial name "image". A single shared instance and a descriptor built once in the static block
 * serve every call. Decoding gathers the elements into locals and a presence mask, then constructs
 * the image content after endStructure. Encoding wraps writeSelf between beginStructure and
 * endStructure.
 */
package es.bridavia.tienda.model.chat;

import decoding.DecodingErrors;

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

public final class ImagePayloadContentSerializer implements GeneratedSerializer {
    public static final ImagePayloadContentSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ImagePayloadContentSerializer imagePayloadContentSerializer = new ImagePayloadContentSerializer();
        INSTANCE = imagePayloadContentSerializer;
        // The descriptor has two elements; their indices 0 and 1 drive the branches in deserialize
        // and the array order in childSerializers.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("image", imagePayloadContentSerializer, 2);
        // Passing false marks each element as required rather than optional.
        pluginGeneratedSerialDescriptor.addElement("name", false);
        pluginGeneratedSerialDescriptor.addElement("media_url", false);
        pluginGeneratedSerialDescriptor.pushClassAnnotation(new ChatEventDiscriminator());
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // String serializers for name and media_url, in index order.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        String mediaUrl = null;
        boolean reading = true;
        String name = null;
        // bit mask of the elements that were read
        int seenElements = 0;
        while (reading) {
            // The loop stops on -1, the library's done marker; elements may arrive in any order.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        // Indices outside 0 and 1 are passed to DecodingErrors.unknownIndex, and
                        // the method returns without an image object.
                        DecodingErrors.unknownIndex(index);
                        return null;
                    }
                    String decodedMediaUrl = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    mediaUrl = decodedMediaUrl;
                    // Bit 2 marks media_url and bit 1 marks name: both present gives 3, only name
                    // gives 1, and an empty structure leaves 0 with both locals null. A duplicate
                    // element keeps the later string.
                    seenElements |= 2;
                } else {
                    String decodedName = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    name = decodedName;
                    seenElements |= 1;
                }
            } else {
                reading = false;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The constructor receives the mask together with the strings, which may be null when
        // their bit is clear.
        return new ChatPayloadContent.ImagePayloadContent(seenElements, name, mediaUrl);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // Any object that is not image content fails this cast with a ClassCastException.
        ChatPayloadContent.ImagePayloadContent self = (ChatPayloadContent.ImagePayloadContent) obj;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        ChatPayloadContent.ImagePayloadContent.writeSelf(self, output, serialDesc);
        output.endStructure(serialDesc);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
