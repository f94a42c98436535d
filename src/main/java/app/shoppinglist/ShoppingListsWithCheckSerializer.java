/*
 * Reads and writes ShoppingListsWithCheck as a one-element structure holding the shopping_lists
 * list. The list serializer comes from index 0 of the Lazy array
 * ShoppingListsWithCheck.$childSerializers, in childSerializers and in deserialize alike.
 * deserialize reads until the decoder reports the end, then passes the list and a seen mask to the
 * ShoppingListsWithCheck constructor. serialize leaves the field writing to
 * ShoppingListsWithCheck.write$Self inside an opened structure.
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

public final class ShoppingListsWithCheckSerializer implements GeneratedSerializer {
    /**
     * Created before the static block, which needs this instance for the descriptor.
     */
    public static final ShoppingListsWithCheckSerializer INSTANCE = new ShoppingListsWithCheckSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] serializers = ShoppingListsWithCheck.$childSerializers;
        // The single child serializer is whatever the Lazy at index 0 yields.
        return new KSerializer[]{(KSerializer) serializers[0].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = ShoppingListsWithCheckSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        Lazy[] serializers = ShoppingListsWithCheck.$childSerializers;
        List shoppingLists = null;
        int seenFields = 0;
        boolean decoding = true;
        while (decoding) {
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop; any other value is an element
            // index.
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index == 0) {
                    // The list read so far, null initially, is passed as the previous value.
                    shoppingLists = (List) compositeDecoder.decodeSerializableElement(descriptor, 0, (DeserializationStrategy) serializers[0].getValue(), shoppingLists);
                    // Set to 1 once shopping_lists is decoded; if the element is absent it stays 0
                    // and the list stays null.
                    seenFields = 1;
                } else {
                    // Only index 0 is known; others go to this helper, and null is returned if it
                    // returns.
                    CoroutineErrors.throwUnknownIndex(index);
                    return null;
                }
            } else {
                decoding = false;
            }
        }
        compositeDecoder.endStructure(descriptor);
        return new ShoppingListsWithCheck(seenFields, shoppingLists);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ShoppingListsWithCheckSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ShoppingListsWithCheck shoppingListsWithCheck = (ShoppingListsWithCheck) value;
        // getClass() throws NullPointerException when value is null.
        shoppingListsWithCheck.getClass();
        SerialDescriptor descriptor = ShoppingListsWithCheckSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        ShoppingListsWithCheck.write$Self(shoppingListsWithCheck, compositeEncoder, descriptor);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.shoppinglist.ShoppingListsWithCheck", INSTANCE, 1);
        // shopping_lists is index 0 and false marks it required.
        pluginGeneratedSerialDescriptor.addElement("shopping_lists", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
