/*
 * Converts CheckoutChangeToBizumResponse to and from kotlinx.serialization structures with two
 * optional, nullable elements: authentication_mode and authentication_uuid. One descriptor, built
 * in the static block, is shared by every call. deserialize reads elements by index, notes in a
 * bit mask which ones arrived, and hands the mask and the values to the response constructor.
 * serialize opens a structure and lets the response's writeSelf fill it. The order of the
 * addElement calls fixes the indexes that childSerializers and the decode switch rely on.
 */
package app.checkout.responses;

import es.bridavia.tienda.model.checkout.CheckoutAuthenticationMode;

import kotlin.Lazy;

import kotlinx.serialization.DeserializationStrategy;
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

public final class ChangeToBizumResponseSerializer implements GeneratedSerializer {
    public static final ChangeToBizumResponseSerializer INSTANCE = new ChangeToBizumResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The 2 is the element count; the addElement calls below get indexes 0 and 1 in call
        // order, and true marks each one as optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.checkout.CheckoutChangeToBizumResponse", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("authentication_mode", true);
        pluginGeneratedSerialDescriptor.addElement("authentication_uuid", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    public KSerializer[] childSerializers() {
        // The mode serializer comes from the response's lazily built array and the uuid uses the
        // string serializer; both are wrapped as nullable.
        return new KSerializer[]{BuiltinSerializersKt.getNullable((KSerializer) CheckoutChangeToBizumResponse.childSerializers[0].getValue()), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        Lazy[] childSerializers = CheckoutChangeToBizumResponse.childSerializers;
        CheckoutAuthenticationMode authenticationMode = null;
        boolean reading = true;
        // Bit 1 marks authentication_mode as seen and bit 2 marks authentication_uuid. A payload
        // with only the uuid yields 2, and one with both yields 3. A field sent as null still sets
        // its bit.
        int presentFields = 0;
        String authenticationUuid = null;
        while (reading) {
            int index = composite.decodeElementIndex(serialDescriptor);
            switch (index) {
                // -1 is the decoder's end-of-structure signal.
                case -1:
                    reading = false;
                    break;
                case 0:
                    authenticationMode = (CheckoutAuthenticationMode) composite.decodeNullableSerializableElement(serialDescriptor, 0, (DeserializationStrategy) childSerializers[0].getValue(), authenticationMode);
                    presentFields |= 1;
                    break;
                case 1:
                    authenticationUuid = (String) composite.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, authenticationUuid);
                    presentFields |= 2;
                    break;
                default:
                    // Any index beyond 1 goes to unknownField; the null return is reached only if
                    // that call returns.
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        composite.endStructure(serialDescriptor);
        return new CheckoutChangeToBizumResponse(presentFields, authenticationMode, authenticationUuid);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, Object value) {
        CheckoutChangeToBizumResponse checkoutChangeToBizumResponse = (CheckoutChangeToBizumResponse) value;
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder c = encoder.beginStructure(descriptor2);
        CheckoutChangeToBizumResponse.writeSelf(checkoutChangeToBizumResponse, c, descriptor2);
        c.endStructure(descriptor2);
    }

    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
