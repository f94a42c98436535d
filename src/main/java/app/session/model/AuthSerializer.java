/*
 * A kotlinx.serialization serializer for AuthCredentials with three string elements, customer_id,
 * access_token and refresh_token, none declared optional. The single INSTANCE and the shared
 * descriptor are built once in the static initializer. deserialize accepts elements in whatever
 * order the decoder reports them and records each one it sees as a bit in seenMask. It then passes
 * that mask to the AuthCredentials constructor. serialize leaves the field writes to
 * AuthCredentials.writeSelf.
 */
package app.session.model;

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

public final class AuthSerializer implements GeneratedSerializer {
    public static final AuthSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        AuthSerializer authSerializer = new AuthSerializer();
        INSTANCE = authSerializer;
        // The element count 3 must match the addElement calls below. Each element's index is its
        // position in that order, and decodeElementIndex reports the same index.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.session.Auth", authSerializer, 3);
        pluginGeneratedSerialDescriptor.addElement("customer_id", false);
        pluginGeneratedSerialDescriptor.addElement("access_token", false);
        pluginGeneratedSerialDescriptor.addElement("refresh_token", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The array order must match the descriptor's element order: one string serializer for
        // each of the three elements.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        String refreshToken = null;
        boolean decoding = true;
        String accessToken = null;
        String customerId = null;
        // Bit 1 marks customer_id, 2 access_token and 4 refresh_token. For example, input holding
        // only customer_id and refresh_token gives 1 | 4 = 5.
        int seenMask = 0;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // The value -1 is CompositeDecoder.DECODE_DONE and ends the loop.
            if (index != -1) {
                if (index == 0) {
                    customerId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seenMask |= 1;
                } else if (index == 1) {
                    accessToken = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    seenMask |= 2;
                } else if (index != 2) {
                    // Any index outside 0 to 2 goes to CoroutineErrors.unknownField, and the
                    // method returns null.
                    CoroutineErrors.unknownField(index);
                    return null;
                } else {
                    refreshToken = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                    seenMask |= 4;
                }
            } else {
                decoding = false;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The constructor takes (customerId, accessToken, seenMask, refreshToken), which is not
        // element order, so keep these arguments aligned when editing.
        return new AuthCredentials(customerId, accessToken, seenMask, refreshToken);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        AuthCredentials authCredentials = (AuthCredentials) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        AuthCredentials.writeSelf(authCredentials, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer<?>[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
