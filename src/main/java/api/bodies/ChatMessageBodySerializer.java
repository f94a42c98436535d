/*
 * Converts a ChatMessageBody to and from a kotlinx.serialization structure with one required
 * string element, message. The static block creates the single INSTANCE and a descriptor that
 * names that element. deserialize walks the decoder's element indices into a local. serialize
 * opens the structure, hands the field writing to ChatMessageBody.write, and closes it.
 */
package api.bodies;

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
import kotlinx.serialization.internal.StringSerializer;

public final class ChatMessageBodySerializer implements GeneratedSerializer {
    /**
     * The single instance, built in the static block before the descriptor, because the descriptor
     * takes it as its owning serializer.
     */
    public static final ChatMessageBodySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ChatMessageBodySerializer obj = new ChatMessageBodySerializer();
        INSTANCE = obj;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.common.api.bodies.ChatMessageBody", obj, 1);
        // false marks message as required, and being added first gives it index 0, which the
        // switch and childSerializers both rely on.
        pluginGeneratedSerialDescriptor.addElement("message", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // One serializer per element in addElement order; message is a plain, non-nullable string.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder input = decoder.beginStructure(desc);
        String message = null;
        // each bit marks a field that was present in the input
        int mask = 0;
        boolean reading = true;
        while (reading) {
            // -1 is the decoder's end-of-structure signal; any other value is an element index
            // from the descriptor.
            int index = input.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    message = input.decodeStringElement(desc, 0);
                    mask = 1;
                    break;
                default:
                    // An index the descriptor does not define goes to
                    // CoroutineErrors.onUnknownIndex, and deserialize returns null if that call
                    // returns.
                    CoroutineErrors.onUnknownIndex(index);
                    return null;
            }
        }
        input.endStructure(desc);
        // A mask of 1 means message was read, and 0 means it was absent: the constructor refuses a
        // null message.
        return new ChatMessageBody(message);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(desc);
        // ChatMessageBody.write emits the field; this method only opens and closes the structure
        // around it.
        ChatMessageBody.write((ChatMessageBody) obj, output, desc);
        output.endStructure(desc);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
