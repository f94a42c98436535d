/*
 * Reads and writes ShoppingLists as a one-element structure whose only element, shopping_lists, is
 * a list. The list is decoded with the serializer at index 0 of the Lazy array
 * ShoppingLists.$childSerializers. A shared INSTANCE with a static descriptor serves every call.
 * deserialize collects the list and a seen mask for the ShoppingLists constructor, and serialize
 * wraps ShoppingLists.write$Self in beginStructure and endStructure.
 */
package app.shoppinglist;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import errors.CoroutineErrors;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import java.util.List;

import kotlin.Lazy;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class ShoppingListsSerializer implements GeneratedSerializer {
    /**
     * Must precede the static block, which passes it to the descriptor; static initializers run
     * top to bottom.
     */
    public static final ShoppingListsSerializer INSTANCE = new ShoppingListsSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazys = ShoppingLists.$childSerializers;
        // The list serializer is resolved through the Lazy at index 0, the same source deserialize
        // uses.
        return new KSerializer[]{(KSerializer) lazys[0].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = ShoppingListsSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        Lazy[] serializers = ShoppingLists.$childSerializers;
        List shoppingLists = null;
        int seenFields = 0;
        boolean decoding = true;
        while (decoding) {
            // -1 (CompositeDecoder.DECODE_DONE) stops the loop.
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index == 0) {
                    // Passes the current list, null at first, as the previous value.
                    shoppingLists = (List) compositeDecoder.decodeSerializableElement(descriptor, 0, (DeserializationStrategy) serializers[0].getValue(), shoppingLists);
                    // Mask 1 means shopping_lists was read; it stays 0, with a null list, if the
                    // element never appears.
                    seenFields = 1;
                } else {
                    // Any index but 0 goes to this helper, and null is returned if the call
                    // returns.
                    CoroutineErrors.throwUnknownIndex(index);
                    return null;
                }
            } else {
                decoding = false;
            }
        }
        compositeDecoder.endStructure(descriptor);
        return new ShoppingLists(seenFields, shoppingLists);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ShoppingListsSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ShoppingLists shoppingLists = (ShoppingLists) value;
        // A null value fails here with NullPointerException.
        shoppingLists.getClass();
        SerialDescriptor descriptor = ShoppingListsSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        ShoppingLists.write$Self(shoppingLists, compositeEncoder, descriptor);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.shoppinglist.ShoppingLists", INSTANCE, 1);
        // The single required element, at index 0.
        pluginGeneratedSerialDescriptor.addElement("shopping_lists", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
