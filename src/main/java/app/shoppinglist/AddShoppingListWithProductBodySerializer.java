/*
 * Reads and writes AddShoppingListWithProductBody as a two-element structure of strings, name and
 * merca_code. A shared INSTANCE with a static descriptor handles every call. deserialize accepts
 * the elements in any order the decoder gives and records each in its own bit of a mask, then
 * passes both strings and the mask to the AddShoppingListWithProductBody constructor. serialize
 * delegates the field writes to AddShoppingListWithProductBody.write$Self between beginStructure
 * and endStructure.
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
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class AddShoppingListWithProductBodySerializer implements GeneratedSerializer {
    /**
     * Declared before the static block so the descriptor receives an existing instance; Java runs
     * static initializers in textual order.
     */
    public static final AddShoppingListWithProductBodySerializer INSTANCE = new AddShoppingListWithProductBodySerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Index 0 is name and index 1 is merca_code, both read as plain strings.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = AddShoppingListWithProductBodySerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        boolean decoding = true;
        int seenFields = 0;
        String name = null;
        String mercaCode = null;
        while (decoding) {
            // -1 (CompositeDecoder.DECODE_DONE) ends the loop.
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if (index != -1) {
                if(index != 0){
                    if(index != 1){
                        // Indices other than 0 and 1 are passed to this helper, with null returned
                        // if it returns.
                        CoroutineErrors.throwUnknownIndex(index);
                        return null;
                    } else {
                        mercaCode = compositeDecoder.decodeStringElement(descriptor, 1);
                        // merca_code sets bit 1, value 2; reading it before name gives the same
                        // final mask.
                        seenFields |= 2;
                    }
                } else {
                    name = compositeDecoder.decodeStringElement(descriptor, 0);
                    // name sets bit 0, value 1; with both elements read the mask is 3, and with
                    // only name it is 1.
                    seenFields |= 1;
                }
            } else {
                decoding = false;
            }
        }
        compositeDecoder.endStructure(descriptor);
        return new AddShoppingListWithProductBody(seenFields, name, mercaCode);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return AddShoppingListWithProductBodySerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        AddShoppingListWithProductBody addShoppingListWithProductBody = (AddShoppingListWithProductBody) value;
        // A null value throws NullPointerException before the structure is opened.
        addShoppingListWithProductBody.getClass();
        SerialDescriptor descriptor = AddShoppingListWithProductBodySerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        AddShoppingListWithProductBody.write$Self(addShoppingListWithProductBody, compositeEncoder, descriptor);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.shoppinglist.AddShoppingListWithProductBody", INSTANCE, 2);
        // Insertion order gives name index 0 and merca_code index 1; false marks both as required.
        pluginGeneratedSerialDescriptor.addElement("name", false);
        pluginGeneratedSerialDescriptor.addElement("merca_code", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
