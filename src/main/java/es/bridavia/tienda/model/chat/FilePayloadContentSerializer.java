/*
 * Converts a file payload with two string elements, name and media_url, to and from
 * kotlinx.serialization formats. It uses one shared instance and one descriptor, both built in the
 * static block. Decoding reads elements in whatever order the decoder yields them and keeps them
 * in locals plus a presence bit mask. It builds the content object only after the structure ends.
 * Encoding opens a structure and hands the element writing to the content class's writeSelf.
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

public final class FilePayloadContentSerializer implements GeneratedSerializer {
    public static final FilePayloadContentSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        FilePayloadContentSerializer filePayloadContentSerializer = new FilePayloadContentSerializer();
        INSTANCE = filePayloadContentSerializer;
        // The descriptor's element indices, 0 for name and 1 for media_url, are the ones
        // deserialize branches on and childSerializers lists, so adding or reordering elements
        // here must be matched in both places.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("file", filePayloadContentSerializer, 2);
        // The false argument marks the element as not optional.
        pluginGeneratedSerialDescriptor.addElement("name", false);
        pluginGeneratedSerialDescriptor.addElement("media_url", false);
        pluginGeneratedSerialDescriptor.pushClassAnnotation(new ChatEventDiscriminator());
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // One string serializer per element, in descriptor index order.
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
            // The decoder returns -1, the library's done marker, when no elements remain, which
            // ends the loop.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        // Any index other than 0 or 1 goes to DecodingErrors.unknownIndex, and no
                        // content object is built.
                        DecodingErrors.unknownIndex(index);
                        return null;
                    }
                    String decodedMediaUrl = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    mediaUrl = decodedMediaUrl;
                    // Bit 2 records media_url and bit 1 records name, so reading both gives 1 | 2
                    // = 3. A repeated element overwrites the earlier string and leaves its bit
                    // set, and a missing element leaves its bit clear and its local null.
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
        // The mask goes to the constructor alongside the possibly null strings, so the constructor
        // learns which elements were actually present.
        return new ChatPayloadContent.FilePayloadContent(seenElements, name, mediaUrl);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // An object of any other type fails this cast with a ClassCastException.
        ChatPayloadContent.FilePayloadContent self = (ChatPayloadContent.FilePayloadContent) obj;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        ChatPayloadContent.FilePayloadContent.writeSelf(self, output, serialDesc);
        output.endStructure(serialDesc);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
