/*
 * Converts a text payload with a single string element, text, to and from kotlinx.serialization
 * formats. It uses one shared instance and a descriptor built once in the static block. Decoding
 * loops over element indices until the decoder reports done, keeping the last text seen and a
 * one-bit presence mask, then constructs the content. Encoding delegates element output to the
 * content class's writeSelf inside beginStructure and endStructure.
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

public final class TextPayloadContentSerializer implements GeneratedSerializer {
    public static final TextPayloadContentSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        TextPayloadContentSerializer textPayloadContentSerializer = new TextPayloadContentSerializer();
        INSTANCE = textPayloadContentSerializer;
        // The descriptor has one element, at index 0, which is the only index deserialize accepts.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("text", textPayloadContentSerializer, 1);
        pluginGeneratedSerialDescriptor.addElement("text", false);
        pluginGeneratedSerialDescriptor.pushClassAnnotation(new ChatEventDiscriminator());
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // A single string serializer, matching element 0.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        String text = null;
        // bit mask of the elements that were read
        int seenElements = 0;
        while (reading) {
            // The value -1 is the library's done marker; an empty structure ends the loop at once,
            // leaving text null and the mask 0.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    // Any index other than 0 goes to DecodingErrors.unknownIndex, and no text
                    // object is built.
                    DecodingErrors.unknownIndex(index);
                    return null;
                }
                String decodedText = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                text = decodedText;
                // A plain assignment is enough because there is only one bit; a repeated text
                // element sets it to 1 again and keeps the later string.
                seenElements = 1;
            } else {
                reading = false;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The mask, 1 if text was read and 0 otherwise, goes to the constructor with the possibly
        // null text.
        return new ChatPayloadContent.TextPayloadContent(seenElements, text);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // An object of any other type fails this cast with a ClassCastException.
        ChatPayloadContent.TextPayloadContent self = (ChatPayloadContent.TextPayloadContent) obj;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        ChatPayloadContent.TextPayloadContent.writeSelf(self, output, serialDesc);
        output.endStructure(serialDesc);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
