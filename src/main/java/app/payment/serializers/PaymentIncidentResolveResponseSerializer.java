/*
 * Converts the payment incident resolve response, a code object plus an authentication_uuid
 * string, to and from a structure through kotlinx.serialization. The serializer for the code comes
 * from the model class's own lazy childSerializers array rather than being named here. Both the
 * child-serializer list and deserialize read that same entry, so they share one code serializer.
 * deserialize fills locals and a bit mask in input order and then builds the model.
 */
package app.payment.serializers;

import es.bridavia.tienda.model.payment.PaymentIncidentResolveResponseCode;

import kotlin.Lazy;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class PaymentIncidentResolveResponseSerializer implements GeneratedSerializer {
    public static final PaymentIncidentResolveResponseSerializer INSTANCE = new PaymentIncidentResolveResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.payment.PaymentIncidentResolveResponse", INSTANCE, 2);
        // Both elements are non-optional, at indices 0 and 1.
        serialDesc.addElement("code", false);
        serialDesc.addElement("authentication_uuid", false);
        descriptor = serialDesc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Position 0 takes the serializer from the first Lazy in the model's childSerializers
        // array, wrapped to accept null. Position 1 is a nullable string.
        return new KSerializer[]{BuiltinSerializersKt.getNullable((KSerializer) PaymentIncidentResolveResponse.childSerializers[0].getValue()), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDesc);
        // The Lazy array itself is kept, so getValue runs only when element 0 actually appears in
        // the input.
        Lazy[] childSerializers = PaymentIncidentResolveResponse.childSerializers;
        PaymentIncidentResolveResponseCode paymentIncidentResolveResponseCode = null;
        boolean z = true;
        // bit mask of the elements that were read
        int i = 0;
        String str = null;
        while (z) {
            int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDesc);
            if (iDecodeElementIndex == -1) {
                z = false;
            } else if (iDecodeElementIndex == 0) {
                // The Lazy entry is used unwrapped here because decodeNullableSerializableElement
                // itself deals with an encoded null before calling the deserializer.
                paymentIncidentResolveResponseCode = (PaymentIncidentResolveResponseCode) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDesc, 0, (DeserializationStrategy) childSerializers[0].getValue(), paymentIncidentResolveResponseCode);
                i |= 1;
            } else if (iDecodeElementIndex == 1) {
                str = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, str);
                i |= 2;
            } else {
                // Any index other than -1, 0 or 1 is handed to bm.i.e, and the method then returns
                // null without calling endStructure.
                bm.i.e(iDecodeElementIndex);
                return null;
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDesc);
        // The arguments are mask, code and uuid. For example, input holding only code gives mask 1
        // and a null uuid. Holding both gives mask 3.
        return new PaymentIncidentResolveResponse(i, paymentIncidentResolveResponseCode, str);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Objects of any other class fail the cast with ClassCastException.
        PaymentIncidentResolveResponse paymentIncidentResolveResponse = (PaymentIncidentResolveResponse) obj;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDesc);
        PaymentIncidentResolveResponse.writeSelf(paymentIncidentResolveResponse, compositeEncoderBeginStructure, serialDesc);
        compositeEncoderBeginStructure.endStructure(serialDesc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The response has no type parameters.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
