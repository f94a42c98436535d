/*
 * Converts an UpdateOrderLinesAuthResponse to and from a structure of three elements: the required
 * strings authentication_uuid and authentication_mode, and an optional, nullable exemption. The
 * static block creates the single instance and the descriptor shared by both directions. Unlike
 * the other serializers here, this one writes the fields itself instead of calling writeSelf, so
 * the element indexes in serialize must stay in step with the descriptor order.
 */
package es.bridavia.tienda.repository.edit;

import errors.CoroutineErrors;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class UpdateOrderLinesAuthResponseSerializer implements GeneratedSerializer {
    public static final UpdateOrderLinesAuthResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        UpdateOrderLinesAuthResponseSerializer updateOrderLinesAuthResponseSerializer = new UpdateOrderLinesAuthResponseSerializer();
        INSTANCE = updateOrderLinesAuthResponseSerializer;
        // The element count 3 must equal the number of addElement calls; the last argument of each
        // marks whether that element is optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.repository.edit.UpdateOrderLinesAuthResponse", updateOrderLinesAuthResponseSerializer, 3);
        pluginGeneratedSerialDescriptor.addElement("authentication_uuid", false);
        pluginGeneratedSerialDescriptor.addElement("authentication_mode", false);
        pluginGeneratedSerialDescriptor.addElement("exemption", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // GeneratedSerializer
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One StringSerializer serves both required fields; only the third slot is wrapped as
        // nullable, matching exemption.
        return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override // KSerializer
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(desc);
        String authenticationUuid = null;
        boolean reading = true;
        // Bits are 1 for authentication_uuid, 2 for authentication_mode and 4 for exemption; for
        // input with uuid and mode but no exemption, seen ends as 3.
        int seen = 0;
        String authenticationMode = null;
        String exemption = null;
        // -1 marks the end of the structure
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            if (index != -1) {
                if (index == 0) {
                    authenticationUuid = composite.decodeStringElement(desc, 0);
                    seen |= 1;
                } else if (index == 1) {
                    authenticationMode = composite.decodeStringElement(desc, 1);
                    seen |= 2;
                } else {
                    if (index != 2) {
                        // An index outside 0 to 2 goes to CoroutineErrors.unknownField, and the
                        // method returns null.
                        CoroutineErrors.unknownField(index);
                        return null;
                    }
                    exemption = (String) composite.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, exemption);
                    seen |= 4;
                }
            } else {
                reading = false;
            }
        }
        composite.endStructure(desc);
        // The constructor takes the two strings, then seen, then exemption, so the mask sits
        // between them and not at the front.
        return new UpdateOrderLinesAuthResponse(authenticationUuid, authenticationMode, seen, exemption);
    }

    @Override // KSerializer
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // KSerializer
    public void serialize(Encoder encoder, Object value) {
        UpdateOrderLinesAuthResponse response = (UpdateOrderLinesAuthResponse) value;
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(desc);
        String authenticationUuid = response.authenticationUuid;
        String exemption = response.exemption;
        // The two required strings are always written, at indexes 0 and 1, in descriptor order.
        composite.encodeStringElement(desc, 0, authenticationUuid);
        composite.encodeStringElement(desc, 1, response.authenticationMode);
        // the optional exemption is written when set or when defaults are to be encoded
        if (composite.shouldEncodeElementDefault(desc, 2) || exemption != null) {
            // With encodeDefaults off and exemption null, this call is skipped and the output
            // holds only the two required keys.
            composite.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, exemption);
        }
        composite.endStructure(desc);
    }

    @Override // GeneratedSerializer
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
