/*
 * Reads and writes ShoppingListWithCheck as a five-element structure: string id and name, a
 * thumbnail_images list, an int products_quantity and a boolean in_list. The list's serializer is
 * taken from index 2 of the Lazy array ShoppingListWithCheck.$childSerializers, both when listing
 * child serializers and when decoding. The other elements use built-in serializers. deserialize
 * gathers the values with a bit mask of the elements seen and passes them to the
 * ShoppingListWithCheck constructor. serialize delegates the writes to
 * ShoppingListWithCheck.write$Self.
 */
package app.shoppinglist;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import errors.CoroutineErrors;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

import kotlin.Lazy;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class ShoppingListWithCheckSerializer implements GeneratedSerializer {
    /**
     * Must exist before the static block runs, since the block passes it to the descriptor.
     */
    public static final ShoppingListWithCheckSerializer INSTANCE = new ShoppingListWithCheckSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] serializers = ShoppingListWithCheck.$childSerializers;
        // Positions follow the descriptor: 0 id, 1 name, 2 thumbnail_images resolved through its
        // Lazy, 3 products_quantity, 4 in_list.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, (KSerializer) serializers[2].getValue(), IntSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = ShoppingListWithCheckSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        Lazy[] serializers = ShoppingListWithCheck.$childSerializers;
        int seenFields = 0;
        // productsQuantity and inList start at 0 and false, so an absent element is told apart
        // from a decoded default only by its clear bit in seenFields.
        int productsQuantity = 0;
        boolean inList = false;
        String id = null;
        String name = null;
        List images = null;
        boolean decoding = true;
        while (decoding) {
            // -1 (CompositeDecoder.DECODE_DONE) ends the loop; elements may arrive in any order.
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                if (index != 4) {
                                    // Any index above 4 goes to this helper, and null is returned
                                    // if the call returns.
                                    CoroutineErrors.throwUnknownIndex(index);
                                    return null;
                                } else {
                                    inList = compositeDecoder.decodeBooleanElement(descriptor, 4);
                                    // Each element owns bit 1 << index: id 1, name 2,
                                    // thumbnail_images 4, products_quantity 8, in_list 16. All
                                    // five read gives 31, while id, name and in_list alone give
                                    // 19.
                                    seenFields |= 16;
                                }
                            } else {
                                productsQuantity = compositeDecoder.decodeIntElement(descriptor, 3);
                                seenFields |= 8;
                            }
                        } else {
                            // The images decoded so far, null at first, are passed as the previous
                            // value.
                            images = (List) compositeDecoder.decodeSerializableElement(descriptor, 2, (DeserializationStrategy) serializers[2].getValue(), images);
                            seenFields |= 4;
                        }
                    } else {
                        name = compositeDecoder.decodeStringElement(descriptor, 1);
                        seenFields |= 2;
                    }
                } else {
                    id = compositeDecoder.decodeStringElement(descriptor, 0);
                    seenFields |= 1;
                }
            } else {
                decoding = false;
            }
        }
        compositeDecoder.endStructure(descriptor);
        return new ShoppingListWithCheck(seenFields, id, name, images, productsQuantity, inList);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ShoppingListWithCheckSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ShoppingListWithCheck shoppingListWithCheck = (ShoppingListWithCheck) value;
        // getClass() throws NullPointerException for a null value.
        shoppingListWithCheck.getClass();
        SerialDescriptor descriptor = ShoppingListWithCheckSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        ShoppingListWithCheck.write$Self(shoppingListWithCheck, compositeEncoder, descriptor);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        // Insertion order sets the indices 0 to 4 that deserialize relies on; false marks every
        // element as required.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.shoppinglist.ShoppingListWithCheck", INSTANCE, 5);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("name", false);
        pluginGeneratedSerialDescriptor.addElement("thumbnail_images", false);
        pluginGeneratedSerialDescriptor.addElement("products_quantity", false);
        pluginGeneratedSerialDescriptor.addElement("in_list", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
