/*
 * Converts the payment incident polling response, made of state, reason and authentication_uuid
 * strings, to and from a structure through kotlinx.serialization. Every element is optional and
 * nullable, so any subset of the keys, including none, decodes. deserialize collects the values in
 * input order and passes them to the model constructor. serialize delegates to the model's
 * writeSelf between beginStructure and endStructure.
 */
package app.payment.serializers;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class PaymentIncidentPollingResponseSerializer implements GeneratedSerializer {
    public static final PaymentIncidentPollingResponseSerializer INSTANCE = new PaymentIncidentPollingResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.payment.PaymentIncidentPollingResponse", INSTANCE, 3);
        // The true flag marks each of the three elements as optional, which lets the input leave
        // any of them out.
        serialDesc.addElement("state", true);
        serialDesc.addElement("reason", true);
        serialDesc.addElement("authentication_uuid", true);
        descriptor = serialDesc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // All three positions hold the nullable wrapper of one StringSerializer, so an explicit
        // JSON null is accepted for each field.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDesc);
        String state = null;
        boolean z = true;
        // bit mask of the elements that were read
        int i2 = 0;
        String reason = null;
        String authenticationUuid = null;
        while (z) {
            // Indices arrive in input order. -1 ends the loop.
            int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDesc);
            switch (iDecodeElementIndex) {
                case -1:
                    z = false;
                    break;
                case 0:
                    // The previous value is passed along. A repeated key keeps its last value.
                    state = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, state);
                    i2 |= 1;
                    break;
                case 1:
                    reason = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, reason);
                    i2 |= 2;
                    break;
                case 2:
                    authenticationUuid = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, authenticationUuid);
                    i2 |= 4;
                    break;
                default:
                    // Any index other than -1 and 0 to 2 is handed to bm.i.e, and the method then
                    // returns null without calling endStructure.
                    bm.i.e(iDecodeElementIndex);
                    return null;
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDesc);
        // A field absent from the input stays null, the constructor's default.
        return new PaymentIncidentPollingResponse(state, reason, authenticationUuid);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Objects of any other class fail the cast with ClassCastException.
        PaymentIncidentPollingResponse paymentIncidentPollingResponse = (PaymentIncidentPollingResponse) obj;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDesc);
        // writeSelf must run between beginStructure and endStructure.
        PaymentIncidentPollingResponse.writeSelf(paymentIncidentPollingResponse, compositeEncoderBeginStructure, serialDesc);
        compositeEncoderBeginStructure.endStructure(serialDesc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The response has no type parameters.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
