/*
 * A kotlinx.serialization serializer for RegisterResponse with two required elements. "auth" is
 * decoded through AuthSerializer and "customer" through UserSerializer as a User. deserialize
 * takes elements in any order the decoder gives, marks each one seen in a bitmask and hands that
 * mask to the RegisterResponse constructor. serialize leaves element writing to
 * RegisterResponse.writeSelf.
 */
package app.session.model;

import errors.CoroutineErrors;
import app.user.serialization.UserSerializer;

import es.bridavia.tienda.model.user.User;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class RegisterResponseSerializer implements GeneratedSerializer {
    public static final RegisterResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        RegisterResponseSerializer registerResponseSerializer = new RegisterResponseSerializer();
        INSTANCE = registerResponseSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.session.RegisterResponse", registerResponseSerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("auth", false);
        pluginGeneratedSerialDescriptor.addElement("customer", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        // The order must match the descriptor: AuthSerializer for index 0 ("auth") and
        // UserSerializer for index 1 ("customer").
        return new KSerializer[]{AuthSerializer.INSTANCE, UserSerializer.instance};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        AuthCredentials authCredentials = null;
        boolean decoding = true;
        // Bit 1 records "auth" and bit 2 records "customer", so a response with both gives 3.
        int seenMask = 0;
        User user = null;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index == 0) {
                    // The value already decoded is passed as the previous value, so if the element
                    // appears again the decoder receives the earlier result.
                    authCredentials = (AuthCredentials) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, AuthSerializer.INSTANCE, authCredentials);
                    seenMask |= 1;
                } else if (index != 1) {
                    // Any index other than 0 or 1 goes to CoroutineErrors.unknownField, and the
                    // method returns null.
                    CoroutineErrors.unknownField(index);
                    return null;
                } else {
                    user = (User) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, UserSerializer.instance, user);
                    seenMask |= 2;
                }
            } else {
                decoding = false;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The constructor takes the mask first, then the credentials and the user.
        return new RegisterResponse(seenMask, authCredentials, user);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        RegisterResponse registerResponse = (RegisterResponse) value;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        RegisterResponse.writeSelf(registerResponse, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer<?>[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
