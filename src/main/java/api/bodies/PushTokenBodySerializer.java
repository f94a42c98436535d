/*
 * Converts a PushTokenBody to and from a structure with one required string element, "token".
 * deserialize loops over element indices until the decoder reports -1, records what it reads in
 * mask, and passes mask and token to the PushTokenBody constructor. serialize delegates element
 * writing to a static method on PushTokenBody, between beginStructure and endStructure. The static
 * block creates INSTANCE before building the descriptor around it.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class PushTokenBodySerializer implements GeneratedSerializer {
    /**
     * Shared instance. The static block assigns it before the descriptor that refers to it.
     */
    public static final PushTokenBodySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Index 0 is the string serializer, matching decodeStringElement for "token".
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        String token = null;
        boolean decoding = true;
        // one bit per element that was read
        int mask = 0;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                token = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                // An input without "token" leaves mask 0 and token null, and both still reach the
                // constructor.
                mask |= 1;
            } else {
                // Any index other than 0 or -1 goes to CoroutineErrors.throwUnknownField, and the
                // null return runs only if that call comes back.
                CoroutineErrors.throwUnknownField(index);
                return null;
            }
        }
        // The structure is closed before the body is built.
        compositeDecoder.endStructure(serialDescriptor);
        return new PushTokenBody(mask, token);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PushTokenBody pushTokenBody = (PushTokenBody) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // The static writer on PushTokenBody receives the same descriptor, so it writes "token" at
        // index 0.
        PushTokenBody.writeSelf$api_liveRelease(pushTokenBody, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The body has no type parameters, so the library's shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        PushTokenBodySerializer pushTokenBodySerializer = new PushTokenBodySerializer();
        INSTANCE = pushTokenBodySerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.common.api.bodies.PushTokenBody", pushTokenBodySerializer, 1);
        // false marks "token" as not optional, and adding it first makes it index 0.
        pluginGeneratedSerialDescriptor.addElement("token", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
