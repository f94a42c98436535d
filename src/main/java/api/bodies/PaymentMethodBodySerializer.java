/*
 * Converts a PaymentMethodBody to and from a structure with one required element,
 * "payment_method", whose value is handled by the app's own PaymentMethodSerializer rather than a
 * plugin-generated one. deserialize loops over the indices the decoder reports, stores the decoded
 * PaymentMethod and builds the body after endStructure. serialize delegates element writing to
 * PaymentMethodBody.write. childSerializers and deserialize both use
 * PaymentMethodSerializer.INSTANCE, so replacing it means changing both.
 */
package api.bodies;

import es.bridavia.tienda.model.profile.PaymentMethod;
import app.model.serializers.PaymentMethodSerializer;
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

public final class PaymentMethodBodySerializer implements GeneratedSerializer {
    public static final PaymentMethodBodySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Index 0 is the app's PaymentMethodSerializer, the same serializer deserialize uses for
        // "payment_method".
        return new KSerializer[]{PaymentMethodSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        PaymentMethod paymentMethod = null;
        boolean decoding = true;
        // one bit per element that was read
        int mask = 0;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // -1 from the decoder means the structure has no more elements.
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                // The nested value is read by PaymentMethodSerializer, and the current value is
                // passed as the previous value.
                paymentMethod = (PaymentMethod) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, PaymentMethodSerializer.INSTANCE, paymentMethod);
                mask |= 1;
            } else {
                // Any index other than 0 or -1 goes to CoroutineErrors.throwUnknownField, and the
                // null return runs only if that call comes back.
                CoroutineErrors.throwUnknownField(index);
                return null;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // If the element is absent, paymentMethod stays null and mask stays 0: the constructor
        // refuses a null payment method.
        return new PaymentMethodBody(paymentMethod);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PaymentMethodBody paymentMethodBody = (PaymentMethodBody) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // The static write method on the body class receives the same descriptor, so it writes at
        // index 0.
        PaymentMethodBody.write(paymentMethodBody, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The body has no type parameters, so the library's shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        PaymentMethodBodySerializer paymentMethodBodySerializer = new PaymentMethodBodySerializer();
        INSTANCE = paymentMethodBodySerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.common.api.bodies.PaymentMethodBody", paymentMethodBodySerializer, 1);
        // The encoded form uses the snake_case name "payment_method", not the Java getter name.
        // false marks the element as not optional.
        pluginGeneratedSerialDescriptor.addElement("payment_method", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
