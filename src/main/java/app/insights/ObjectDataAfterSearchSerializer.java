/*
 * Converts ObjectDataAfterSearch objects to and from any kotlinx.serialization format as a
 * structure of four elements, every one optional and nullable. A static descriptor fixes the
 * element order queryID, price, quantity and discount, and the serializer list, the decode
 * branches and the encode calls all rely on it. Decoding dispatches on each element index with a
 * chain of nested checks, records each element read in a bit mask, and passes the mask and the
 * values to the ObjectDataAfterSearch constructor. Encoding writes an element only when the
 * encoder wants defaults or its value is non-null, so an instance with every value null can encode
 * as an empty structure. The price and discount serializers come from the model's lazy
 * childSerializers array.
 */
package app.insights;

import errors.CoroutineErrors;

import kotlin.Lazy;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class ObjectDataAfterSearchSerializer implements GeneratedSerializer {
    /**
     * Must come before the static block so INSTANCE is set when the descriptor is created with it.
     */
    public static final ObjectDataAfterSearchSerializer INSTANCE = new ObjectDataAfterSearchSerializer();
    /**
     * One descriptor for all calls; indices 0 to 3 are shared by every method below.
     */
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.algolia.client.model.insights.ObjectDataAfterSearch", INSTANCE, 4);
        // Each of the four elements is flagged optional, so none of them is written
        // unconditionally.
        pluginGeneratedSerialDescriptor.addElement("queryID", true);
        pluginGeneratedSerialDescriptor.addElement("price", true);
        pluginGeneratedSerialDescriptor.addElement("quantity", true);
        pluginGeneratedSerialDescriptor.addElement("discount", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazyArray = ObjectDataAfterSearch.childSerializers;
        // Every slot is nullable. Slots 1 and 3 wrap the price and discount serializers from the
        // lazy array, and slots 0 and 2 wrap the built-in String and Int serializers.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) lazyArray[1].getValue()), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable((KSerializer) lazyArray[3].getValue())};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialdescriptor = ObjectDataAfterSearchSerializer.descriptor;
        CompositeDecoder compositedecoder = decoder.beginStructure(serialdescriptor);
        Lazy[] lazyArray = ObjectDataAfterSearch.childSerializers;
        // bit i is set once element i has been read
        int seenFields = 0;
        String queryID = null;
        Price price = null;
        Integer quantity = null;
        Discount discount = null;
        boolean decoding = true;
        while (decoding) {
            int elementIndex = compositedecoder.decodeElementIndex(serialdescriptor);
            // -1 (DECODE_DONE) skips every branch and reaches decoding = false. Otherwise the
            // checks run 0, 1, 2, 3 from the outside in, and each branch decodes its element, sets
            // its bit and continues the loop.
            if (elementIndex != -1) {
                if (elementIndex != 0) {
                    if (elementIndex != 1) {
                        if (elementIndex != 2) {
                            if (elementIndex == 3) {
                                // Discount is decoded with the serializer from lazy slot 3, with
                                // the current value passed as previousValue.
                                discount = (Discount) compositedecoder.decodeNullableSerializableElement(serialdescriptor, 3, (DeserializationStrategy) lazyArray[3].getValue(), discount);
                                seenFields |= 8;
                                continue;
                            }
                            // Reached only for an index other than -1 and 0 to 3; the index is
                            // reported and no object is built.
                            CoroutineErrors.unknownField(elementIndex);
                            return null;
                        }
                        quantity = (Integer) compositedecoder.decodeNullableSerializableElement(serialdescriptor, 2, IntSerializer.INSTANCE, quantity);
                        seenFields |= 4;
                        continue;
                    }
                    price = (Price) compositedecoder.decodeNullableSerializableElement(serialdescriptor, 1, (DeserializationStrategy) lazyArray[1].getValue(), price);
                    seenFields |= 2;
                    continue;
                }
                queryID = (String) compositedecoder.decodeNullableSerializableElement(serialdescriptor, 0, StringSerializer.INSTANCE, queryID);
                seenFields |= 1;
                continue;
            }
            decoding = false;
        }
        compositedecoder.endStructure(serialdescriptor);
        // Example: input holding only price and quantity gives seenFields 2|4 = 6, with queryID
        // and discount null. An empty structure gives 0 with all four values null.
        return new ObjectDataAfterSearch(seenFields, queryID, price, quantity, discount);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ObjectDataAfterSearchSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // All four fields are read before the structure is opened, and each null check below uses
        // these locals.
        ObjectDataAfterSearch objectDataAfterSearch = (ObjectDataAfterSearch) value;
        Discount discount = objectDataAfterSearch.discount;
        Integer quantity = objectDataAfterSearch.quantity;
        Price price = objectDataAfterSearch.price;
        String queryID = objectDataAfterSearch.queryID;
        SerialDescriptor serialdescriptor = ObjectDataAfterSearchSerializer.descriptor;
        CompositeEncoder compositeencoder = encoder.beginStructure(serialdescriptor);
        Lazy[] lazyArray = ObjectDataAfterSearch.childSerializers;
        // optional elements are written when defaults are encoded or when they are set
        if (compositeencoder.shouldEncodeElementDefault(serialdescriptor, 0) || queryID != null) {
            compositeencoder.encodeNullableSerializableElement(serialdescriptor, 0, StringSerializer.INSTANCE, queryID);
        }
        if (compositeencoder.shouldEncodeElementDefault(serialdescriptor, 1) || price != null) {
            compositeencoder.encodeNullableSerializableElement(serialdescriptor, 1, (SerializationStrategy) lazyArray[1].getValue(), price);
        }
        if (compositeencoder.shouldEncodeElementDefault(serialdescriptor, 2) || quantity != null) {
            compositeencoder.encodeNullableSerializableElement(serialdescriptor, 2, IntSerializer.INSTANCE, quantity);
        }
        if (compositeencoder.shouldEncodeElementDefault(serialdescriptor, 3) || discount != null) {
            compositeencoder.encodeNullableSerializableElement(serialdescriptor, 3, (SerializationStrategy) lazyArray[3].getValue(), discount);
        }
        compositeencoder.endStructure(serialdescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // No type parameters, so the empty shared array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
