/*
 * Converts ChatDetail values to and from kotlinx.serialization formats as four required elements:
 * id as a string, then status, type and events. The serializers for the last three come from
 * ChatDetail.serializers, an array of Lazy values indexed like the descriptor: status is slot 1,
 * type slot 2 and events slot 3. Decoding takes elements in whatever order the input gives them,
 * stores each value and sets one bit per element. It then passes the mask and the four values to
 * the ChatDetail constructor. Encoding leaves field output to ChatDetail.writeSelf.
 */
package app.chat.serializers;

import es.bridavia.tienda.model.chat.ChatDetail;
import es.bridavia.tienda.model.chat.ConnectionType;
import es.bridavia.tienda.model.chat.ConversationStatus;

import java.util.List;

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

public final class ChatDetailSerializer implements GeneratedSerializer {

    /**
     * Single shared instance, created before the static block, which names it as the descriptor's
     * owner.
     */
    public static final ChatDetailSerializer INSTANCE = new ChatDetailSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor =
                new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.chat.ChatDetail", INSTANCE, 4);
        // All four elements are required, and their order here fixes the indices 0 to 3 that
        // childSerializers and deserialize depend on.
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("status", false);
        serialDescriptor.addElement("type", false);
        serialDescriptor.addElement("events", false);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Slot 0 of the lazy array is not read, because id uses the built-in StringSerializer
        // directly.
        Lazy[] lazies = ChatDetail.serializers;
        KSerializer kSerializer0 = StringSerializer.INSTANCE;
        // getValue() creates each serializer on first use and returns the same one on every later
        // call.
        Object obj1 = lazies[1].getValue();
        Object obj2 = lazies[2].getValue();
        Object obj3 = lazies[3].getValue();
        KSerializer[] childSerializers = {
                kSerializer0, (KSerializer) obj1, (KSerializer) obj2, (KSerializer) obj3
        };
        return childSerializers;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        Lazy[] lazies = ChatDetail.serializers;
        // Each value starts as null and stays null if its key never appears; the mask tells the
        // constructor which values were actually set.
        Object objSecondSerializer = null;
        Object objThirdSerializer = null;
        Object objLast = null;

        String str = null;

        boolean b = true;
        int i = 0;

        while (b) {
            // The decoder decides the order. For example, input with events first and id second
            // yields index 3, then 0, then -1.
            int x = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (x != -1) {
                if (x != 0) {
                    if (x != 1) {
                        if (x != 2) {
                            if (x != 3) {
                                // unexpected element index
                                bm.i.e(x);
                                return null;
                            } else {
                                // The value already held for index 3 is passed back as the
                                // previous value, so a repeated events key hands the library the
                                // earlier list.
                                objLast = compositeDecoder.decodeSerializableElement(serialDescriptor, 3, (DeserializationStrategy) ((Lazy) lazies[3]).getValue(), objLast);
                                // Bit 3 (value 8) marks events. Input with all four keys ends with
                                // mask 1|2|4|8 = 15, and input with only id and events gives 1|8 =
                                // 9.
                                i |= 8;
                            }
                        } else {
                            objThirdSerializer = compositeDecoder.decodeSerializableElement(serialDescriptor, 2, (DeserializationStrategy) ((Lazy) lazies[2]).getValue(), objThirdSerializer);
                            i |= 4;
                        }
                    } else {
                        objSecondSerializer = compositeDecoder.decodeSerializableElement(serialDescriptor, 1, (DeserializationStrategy) ((Lazy) lazies[1]).getValue(), objSecondSerializer);
                        i |= 2;
                    }
                } else {
                    str = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    i |= 1;
                }

            } else {
                b = false;
            }
        }

        compositeDecoder.endStructure(serialDescriptor);
        // The casts follow the descriptor order: index 1 is a ConversationStatus, index 2 a
        // ConnectionType and index 3 a List.
        return new ChatDetail(i, str, (ConversationStatus) objSecondSerializer, (ConnectionType) objThirdSerializer, (List) objLast);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        ChatDetail companionValue = (ChatDetail) value;
        SerialDescriptor serialDescriptorNew = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptorNew);
        // ChatDetail.writeSelf emits the four elements inside the structure opened just above.
        ChatDetail.writeSelf(companionValue, compositeEncoder, serialDescriptorNew);
        compositeEncoder.endStructure(serialDescriptorNew);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
