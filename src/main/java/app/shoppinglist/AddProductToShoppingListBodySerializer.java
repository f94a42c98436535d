/*
 * Reads and writes AddProductToShoppingListBody as a one-element structure holding the string
 * merca_code. Every call goes through one shared INSTANCE and a static descriptor. deserialize
 * loops over the element indices the decoder reports, then passes the decoded string and a
 * seen-element mask to the AddProductToShoppingListBody constructor. serialize opens the
 * structure, lets AddProductToShoppingListBody.write$Self write the field and closes it.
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

public final class AddProductToShoppingListBodySerializer implements GeneratedSerializer {
    /**
     * Declared above the static block so it already exists when the block passes it to the
     * descriptor; Java runs static initializers in textual order.
     */
    public static final AddProductToShoppingListBodySerializer INSTANCE = new AddProductToShoppingListBodySerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // A single entry, for element 0, merca_code.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = AddProductToShoppingListBodySerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        String mercaCode = null;
        boolean decoding = true;
        int seenFields = 0;
        while (decoding) {
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop.
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    // Only index 0 is known; any other index goes to this helper, and null is
                    // returned if the call returns.
                    CoroutineErrors.throwUnknownIndex(index);
                    return null;
                } else {
                    mercaCode = compositeDecoder.decodeStringElement(descriptor, 0);
                    // Plain assignment is enough with one element: the mask is 1 once merca_code
                    // is read, and otherwise stays 0 with mercaCode null.
                    seenFields = 1;
                }
            } else {
                decoding = false;
            }
        }
        compositeDecoder.endStructure(descriptor);
        return new AddProductToShoppingListBody(seenFields, mercaCode);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return AddProductToShoppingListBodySerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        AddProductToShoppingListBody addProductToShoppingListBody = (AddProductToShoppingListBody) value;
        // getClass() throws NullPointerException for a null value before the structure is opened.
        addProductToShoppingListBody.getClass();
        SerialDescriptor descriptor = AddProductToShoppingListBodySerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        AddProductToShoppingListBody.write$Self(addProductToShoppingListBody, compositeEncoder, descriptor);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.shoppinglist.AddProductToShoppingListBody", INSTANCE, 1);
        // false marks merca_code as a required element at index 0.
        pluginGeneratedSerialDescriptor.addElement("merca_code", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
