/*
 * Converts CheckoutConfirmResponse to and from kotlinx.serialization structures with four
 * optional, nullable elements: order_id, authentication_mode, authentication_uuid and exemption. A
 * descriptor built once in the static block fixes their indexes 0 to 3, and childSerializers, the
 * decode switch and the presence mask all follow those indexes. deserialize gathers values and a
 * mask until the decoder reports the end, then calls the response constructor. serialize delegates
 * the writing of fields to the response's writeSelf.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import support.SerializationErrors;

public final class ConfirmResponseSerializer implements GeneratedSerializer {
    public static final ConfirmResponseSerializer INSTANCE = new ConfirmResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The element count 4 must agree with the four addElement calls; each true marks that
        // element as optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.checkout.CheckoutConfirmResponse", INSTANCE, 4);
        pluginGeneratedSerialDescriptor.addElement("order_id", true);
        pluginGeneratedSerialDescriptor.addElement("authentication_mode", true);
        pluginGeneratedSerialDescriptor.addElement("authentication_uuid", true);
        pluginGeneratedSerialDescriptor.addElement("exemption", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    public KSerializer[] childSerializers() {
        Lazy[] lazyArr = CheckoutConfirmResponse.childSerializers;
        // Only slot 1, the authentication mode, comes from the response's lazy array. order_id
        // uses the int serializer and the last two use the string serializer, all made nullable.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) lazyArr[1].getValue()), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        Lazy[] childSerializers = CheckoutConfirmResponse.childSerializers;
        // Presence mask: bit 1 is order_id, 2 is authentication_mode, 4 is authentication_uuid and
        // 8 is exemption. A payload with order_id and exemption gives 1 | 8 = 9, and one with all
        // four gives 15.
        int presentFields = 0;
        // Boxed so that a missing or null order_id can stay null.
        Integer orderId = null;
        CheckoutAuthenticationMode authenticationMode = null;
        String authenticationUuid = null;
        String exemption = null;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    orderId = (Integer) composite.decodeNullableSerializableElement(serialDescriptor, 0, IntSerializer.INSTANCE, orderId);
                    presentFields |= 1;
                    break;
                case 1:
                    // The previous value is passed along so the decoder may use it if the key
                    // repeats.
                    authenticationMode = (CheckoutAuthenticationMode) composite.decodeNullableSerializableElement(serialDescriptor, 1, (DeserializationStrategy) childSerializers[1].getValue(), authenticationMode);
                    presentFields |= 2;
                    break;
                case 2:
                    authenticationUuid = (String) composite.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, authenticationUuid);
                    presentFields |= 4;
                    break;
                case 3:
                    exemption = (String) composite.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, exemption);
                    presentFields |= 8;
                    break;
                default:
                    // Indexes above 3 go to unknownField; null is returned only if that call does
                    // not throw.
                    SerializationErrors.unknownField(index);
                    return null;
            }
        }
        composite.endStructure(serialDescriptor);
        // The mask lets the constructor tell absent elements from ones sent as null, since both
        // leave the value itself null.
        return new CheckoutConfirmResponse(presentFields, orderId, authenticationMode, authenticationUuid, exemption);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, Object value) {
        CheckoutConfirmResponse checkoutConfirmResponse = (CheckoutConfirmResponse) value;
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder c = encoder.beginStructure(descriptor2);
        // writeSelf writes the fields inside the structure opened just above.
        CheckoutConfirmResponse.writeSelf(checkoutConfirmResponse, c, descriptor2);
        c.endStructure(descriptor2);
    }

    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
