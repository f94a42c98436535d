/*
 * Converts a RetryPaymentMethodBody to and from a structure with a single required int element,
 * "payment_method_id". deserialize reads elements until the decoder reports -1, then passes the
 * mask of read elements together with the id to the constructor. serialize delegates to a static
 * writer on RetryPaymentMethodBody. IntSerializer in childSerializers and decodeIntElement in
 * deserialize both describe index 0, so they must agree.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class RetryPaymentMethodBodySerializer implements GeneratedSerializer {
    public static final RetryPaymentMethodBodySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Index 0 is the int serializer, matching decodeIntElement in deserialize.
        return new KSerializer[]{IntSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        boolean decoding = true;
        // one bit per element that was read
        int mask = 0;
        // An int cannot be null, so an absent element leaves 0 here. Only mask tells this apart
        // from an explicit value of 0: absence leaves mask at 0, while reading
        // "payment_method_id": 0 sets mask to 1.
        int paymentMethodId = 0;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                paymentMethodId = compositeDecoder.decodeIntElement(serialDescriptor, 0);
                mask |= 1;
            } else {
                // Any index other than 0 or -1 goes to CoroutineErrors.throwUnknownField, and the
                // null return runs only if that call comes back.
                CoroutineErrors.throwUnknownField(index);
                return null;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new RetryPaymentMethodBody(mask, paymentMethodId);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RetryPaymentMethodBody retryPaymentMethodBody = (RetryPaymentMethodBody) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // The static writer receives the same descriptor, so it writes the id at index 0.
        RetryPaymentMethodBody.writeSelf$api_liveRelease(retryPaymentMethodBody, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The body has no type parameters, so the library's shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        RetryPaymentMethodBodySerializer retryPaymentMethodBodySerializer = new RetryPaymentMethodBodySerializer();
        INSTANCE = retryPaymentMethodBodySerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.common.api.bodies.RetryPaymentMethodBody", retryPaymentMethodBodySerializer, 1);
        // The encoded name is snake_case "payment_method_id", and false marks it as not optional.
        pluginGeneratedSerialDescriptor.addElement("payment_method_id", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
