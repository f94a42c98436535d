/*
 * Reads and writes AddShoppingListResponse as a one-element structure whose single string element
 * is id. The serializer is one shared INSTANCE backed by a static descriptor. deserialize reads
 * elements until the decoder signals the end, then passes the id and a seen-element mask to the
 * AddShoppingListResponse constructor. serialize lets AddShoppingListResponse.write$Self write the
 * field inside an opened structure.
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

public final class AddShoppingListResponseSerializer implements GeneratedSerializer {
    /**
     * Created before the static block runs, because the block hands this instance to the
     * descriptor.
     */
    public static final AddShoppingListResponseSerializer INSTANCE = new AddShoppingListResponseSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Single entry for element 0, id.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = AddShoppingListResponseSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        String id = null;
        int seenFields = 0;
        boolean decoding = true;
        while (decoding) {
            // -1 is CompositeDecoder.DECODE_DONE; any other value is an element index.
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if (index != -1) {
                if(index != 0){
                    // Unknown indices, anything but 0, go to this helper, and null is returned if
                    // it returns.
                    CoroutineErrors.throwUnknownIndex(index);
                    return null;
                } else {
                    id = compositeDecoder.decodeStringElement(descriptor, 0);
                    // Mask 1 means id was decoded; without an id element the mask stays 0 and id
                    // stays null.
                    seenFields = 1;
                }
            } else {
                decoding = false;
            }
        }
        compositeDecoder.endStructure(descriptor);
        return new AddShoppingListResponse(seenFields, id);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return AddShoppingListResponseSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        AddShoppingListResponse addShoppingListResponse = (AddShoppingListResponse) value;
        // getClass() throws NullPointerException when value is null.
        addShoppingListResponse.getClass();
        SerialDescriptor descriptor = AddShoppingListResponseSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        AddShoppingListResponse.write$Self(addShoppingListResponse, compositeEncoder, descriptor);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.shoppinglist.AddShoppingListResponse", INSTANCE, 1);
        // id takes index 0 and false marks it required.
        pluginGeneratedSerialDescriptor.addElement("id", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
