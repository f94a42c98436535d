/*
 * Converts CheckoutStatusResponse to and from kotlinx.serialization structures with two elements,
 * state and authentication_uuid, both read as nullable strings. The descriptor is built once in
 * the static block and shared. deserialize loops over decoded element indexes, collecting the
 * values and a presence mask, then builds the response. serialize wraps the response's own
 * writeSelf in beginStructure and endStructure.
 */
package app.checkout.responses;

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

import support.SerializationErrors;

public final class CheckoutStatusResponseSerializer implements GeneratedSerializer {
    public static final CheckoutStatusResponseSerializer INSTANCE = new CheckoutStatusResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.checkout.CheckoutStatusResponse", INSTANCE, 2);
        // state is the only element marked not optional. deserialize itself does not reject its
        // absence; it just leaves bit 1 of the mask clear.
        pluginGeneratedSerialDescriptor.addElement("state", false);
        pluginGeneratedSerialDescriptor.addElement("authentication_uuid", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    public KSerializer[] childSerializers() {
        // Both slots accept null, so state can decode as null even though the element is required.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        String state = null;
        boolean reading = true;
        // Bit 1 records state and bit 2 records authentication_uuid. An object with just state
        // gives 1, and an empty one gives 0.
        int presentFields = 0;
        String authenticationUuid = null;
        while (reading) {
            int index = composite.decodeElementIndex(serialDescriptor);
            switch (index) {
                // -1 means the decoder has no more elements to offer.
                case -1:
                    reading = false;
                    break;
                case 0:
                    state = (String) composite.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, state);
                    presentFields |= 1;
                    break;
                case 1:
                    authenticationUuid = (String) composite.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, authenticationUuid);
                    presentFields |= 2;
                    break;
                default:
                    // Indexes other than 0 and 1 go to unknownField; null is returned only if that
                    // call comes back without throwing.
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        composite.endStructure(serialDescriptor);
        return new CheckoutStatusResponse(presentFields, state, authenticationUuid);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, Object value) {
        CheckoutStatusResponse checkoutStatusResponse = (CheckoutStatusResponse) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder a = encoder.beginStructure(serialDescriptor);
        // writeSelf emits the fields; this method only opens and closes the structure around it.
        CheckoutStatusResponse.writeSelf(checkoutStatusResponse, a, serialDescriptor);
        a.endStructure(serialDescriptor);
    }

    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
