/*
 * Converts a CreateCheckoutBody to and from a structure with a single required element, "cart",
 * whose value is encoded by CartBody's companion serializer. deserialize loops over the element
 * indices from the decoder and decodes the cart as a nested value. It builds the body only after
 * endStructure. serialize writes the cart element directly from getCart. The static block creates
 * INSTANCE before the descriptor that refers to it.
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

public final class CreateCheckoutBodySerializer implements GeneratedSerializer {
    /**
     * Singleton handed out by CreateCheckoutBodyCompanion.serializer() and passed into the
     * descriptor.
     */
    public static final CreateCheckoutBodySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // CartBody's serializer is the child serializer for "cart". deserialize and serialize use
        // the same one, so all three must change together.
        return new KSerializer[]{CartBody.Companion.serializer()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        CartBody cart = null;
        boolean decoding = true;
        // one bit per element that was read
        int mask = 0;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // -1 means the decoder has no more elements, which ends the loop.
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                // The current cart is passed as the previous value. The nested object is read
                // entirely by CartBody's serializer before the loop asks for the next index.
                cart = (CartBody) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, CartBody.Companion.serializer(), cart);
                mask |= 1;
            } else {
                // Any index other than 0 or -1 goes to CoroutineErrors.throwUnknownField, and the
                // null return runs only if that call comes back.
                CoroutineErrors.throwUnknownField(index);
                return null;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // "cart" is required: the constructor refuses a null cart.
        return new CreateCheckoutBody(cart);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CreateCheckoutBody createCheckoutBody = (CreateCheckoutBody) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Index 0 is written here directly rather than through a static writer on the body class.
        // The index and the serializer must match the descriptor and childSerializers.
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, CartBody.Companion.serializer(), createCheckoutBody.getCart());
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The body has no type parameters, so the library's shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        CreateCheckoutBodySerializer createCheckoutBodySerializer = new CreateCheckoutBodySerializer();
        INSTANCE = createCheckoutBodySerializer;
        // The serial name here, not the Java class name, identifies the structure to formats. It
        // declares one element.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.common.api.bodies.CreateCheckoutBody", createCheckoutBodySerializer, 1);
        // false marks "cart" as not optional, and adding it first makes it index 0.
        pluginGeneratedSerialDescriptor.addElement("cart", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
