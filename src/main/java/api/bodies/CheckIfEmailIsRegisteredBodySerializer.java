/*
 * Converts a CheckIfEmailIsRegisteredBody to and from a structure with one required string
 * element, "email", using kotlinx.serialization encoders and decoders. The static block creates
 * the single INSTANCE first and then builds the descriptor around it. deserialize walks the
 * element indices that the decoder reports and builds the body once the structure is closed.
 * serialize hands element writing to a static method on the body class, between beginStructure and
 * endStructure.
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

public final class CheckIfEmailIsRegisteredBodySerializer implements GeneratedSerializer {
    /**
     * Shared instance. The descriptor is constructed with a reference to it, so the static block
     * must assign it first.
     */
    public static final CheckIfEmailIsRegisteredBodySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Index 0 must stay the string serializer, because deserialize reads "email" with
        // decodeStringElement.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        String email = null;
        boolean decoding = true;
        // one bit per element that was read
        int mask = 0;
        // Elements are read in whatever order the decoder reports them, until it returns -1, the
        // library's end-of-structure marker.
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                email = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                // Bit 0 records that "email" was read. An input without "email" leaves mask 0 and
                // email null, and both are passed to the constructor.
                mask |= 1;
            } else {
                // Any index other than 0 or -1 goes to CoroutineErrors.throwUnknownField. The null
                // return runs only if that call comes back.
                CoroutineErrors.throwUnknownField(index);
                return null;
            }
        }
        // The structure is closed before the body is built, so the decoder finishes the enclosing
        // object first.
        compositeDecoder.endStructure(serialDescriptor);
        return new CheckIfEmailIsRegisteredBody(mask, email);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CheckIfEmailIsRegisteredBody checkIfEmailIsRegisteredBody = (CheckIfEmailIsRegisteredBody) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // The body class's static write method receives the same descriptor, so its element
        // indices line up with the ones declared below.
        CheckIfEmailIsRegisteredBody.write(checkIfEmailIsRegisteredBody, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The body has no type parameters, so the library's shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        CheckIfEmailIsRegisteredBodySerializer checkIfEmailIsRegisteredBodySerializer = new CheckIfEmailIsRegisteredBodySerializer();
        INSTANCE = checkIfEmailIsRegisteredBodySerializer;
        // Formats see this serial name and element count 1, not the Java package or class name.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.common.api.bodies.CheckIfEmailIsRegisteredBody", checkIfEmailIsRegisteredBodySerializer, 1);
        // false marks "email" as not optional, and its position makes it index 0, the branch
        // handled in deserialize.
        pluginGeneratedSerialDescriptor.addElement("email", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
