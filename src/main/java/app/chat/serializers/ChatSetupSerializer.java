/*
 * Converts ChatSetup values to and from kotlinx.serialization formats as four required elements:
 * id, auth, type and events. id is a plain string, and auth always uses
 * ChatAuthSerializer.INSTANCE directly. type and events use the serializers held lazily in slots 2
 * and 3 of ChatSetup.lazySerializers, matching their descriptor indices. Decoding collects the
 * values in any input order, sets one mask bit per element seen, and hands mask and values to the
 * ChatSetup constructor. Encoding leaves the fields to ChatSetup.writeSelf.
 */
package app.chat.serializers;

import es.bridavia.tienda.model.chat.ChatAuth;
import es.bridavia.tienda.model.chat.ChatSetup;
import es.bridavia.tienda.model.chat.ConnectionType;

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

public final class ChatSetupSerializer implements GeneratedSerializer {
    /**
     * Single shared instance; it is declared before the static block because the descriptor is
     * built with it as owner.
     */
    public static final ChatSetupSerializer INSTANCE = new ChatSetupSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.chat.ChatSetup", INSTANCE, 4);
        // Element order fixes the indices 0 to 3, and false makes each element required.
        serialDescriptor.addElement("id", false);
        serialDescriptor.addElement("auth", false);
        serialDescriptor.addElement("type", false);
        serialDescriptor.addElement("events", false);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        Lazy[] lazies = ChatSetup.lazySerializers;
        KSerializer kSerializer0 = StringSerializer.INSTANCE;
        // auth's serializer is referenced directly rather than through the lazy array, so only
        // slots 2 and 3 of ChatSetup.lazySerializers are read.
        KSerializer kSerializer1 = ChatAuthSerializer.INSTANCE;
        KSerializer kSerializerTypeSerializer = (KSerializer) lazies[2].getValue();
        KSerializer kSerializerEventsSerializer = (KSerializer) lazies[3].getValue();
        // Array order must match the descriptor: id, auth, type, events.
        KSerializer[] childSerializers = {kSerializer0, kSerializer1, kSerializerTypeSerializer, kSerializerEventsSerializer};

        return childSerializers;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        Lazy[] lazies = ChatSetup.lazySerializers;

        Object objAuth = null;
        Object objEvents = null;
        Object objType = null;

        String str = null;

        boolean b = true;
        int i = 0;

        while (b) {
            // Indices arrive in input order, not descriptor order, and -1 ends the loop.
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
                                // The events value decoded so far is passed back as the previous
                                // value for a repeated key.
                                objEvents = compositeDecoder.decodeSerializableElement(serialDescriptor, 3, (DeserializationStrategy) ((Lazy) lazies[3]).getValue(), objEvents);
                                i |= 8;
                            }
                        } else {
                            objType = compositeDecoder.decodeSerializableElement(serialDescriptor, 2, (DeserializationStrategy) ((Lazy) lazies[2]).getValue(), objType);
                            i |= 4;
                        }
                    } else {
                        // Index 1 decodes with the same ChatAuthSerializer that childSerializers
                        // reports, so the schema and the decoding agree.
                        objAuth = compositeDecoder.decodeSerializableElement(serialDescriptor, 1, ChatAuthSerializer.INSTANCE, objAuth);
                        i |= 2;
                    }
                } else {
                    str = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    // Bit 0 marks id. Input with only id and auth gives mask 1|2 = 3, with type
                    // and events left null.
                    i |= 1;
                }
            } else {
                b = false;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);

        // Casts follow descriptor order: auth at index 1, ConnectionType at 2 and the events List
        // at 3.
        return new ChatSetup(i, str, (ChatAuth) objAuth, (ConnectionType) objType, (List) objEvents);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        ChatSetup companionValue = (ChatSetup) value;
        SerialDescriptor serialDescrptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescrptor);
        // ChatSetup.writeSelf writes all elements between the begin and end calls.
        ChatSetup.writeSelf(companionValue, compositeEncoder, serialDescrptor);
        compositeEncoder.endStructure(serialDescrptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
