/*
 * Reads and writes AddShoppingListBody as a one-element structure holding the string name. A
 * single shared INSTANCE with a static descriptor serves every call. deserialize loops until the
 * decoder reports no more elements, then hands the decoded name and a seen mask to the
 * AddShoppingListBody constructor. serialize wraps AddShoppingListBody.write$Self between
 * beginStructure and endStructure.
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

public final class AddShoppingListBodySerializer implements GeneratedSerializer {
    /**
     * Must precede the static block, which passes it to the descriptor; static initializers run
     * top to bottom.
     */
    public static final AddShoppingListBodySerializer INSTANCE = new AddShoppingListBodySerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // One entry, for name at element index 0.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = AddShoppingListBodySerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        String name = null;
        boolean decoding = true;
        int seenFields = 0;
        while (decoding) {
            // -1 (CompositeDecoder.DECODE_DONE) stops the loop.
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if(index != -1){
                if(index != 0){
                    // Any index except 0 is passed to this helper; null is returned if the call
                    // returns.
                    CoroutineErrors.throwUnknownIndex(index);
                    return null;
                } else {
                    name = compositeDecoder.decodeStringElement(descriptor, 0);
                    // The mask becomes 1 once name is read; if name never appears it stays 0 and
                    // name stays null.
                    seenFields = 1;
                }
            } else {
                decoding = false;
            }
        }
        compositeDecoder.endStructure(descriptor);
        return new AddShoppingListBody(seenFields, name);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return AddShoppingListBodySerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        AddShoppingListBody addShoppingListBody = (AddShoppingListBody) value;
        // A null value throws NullPointerException here, before encoding starts.
        addShoppingListBody.getClass();
        SerialDescriptor descriptor = AddShoppingListBodySerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        AddShoppingListBody.write$Self(addShoppingListBody, compositeEncoder, descriptor);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.shoppinglist.AddShoppingListBody", INSTANCE, 1);
        // name is element 0 and false marks it as required.
        pluginGeneratedSerialDescriptor.addElement("name", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
