/*
 * Converts ObjectData, which has three nullable fields flagged as having defaults: price, quantity
 * and discount. Price and discount use serializers from slots 0 and 2 of
 * ObjectData.lazySerializers, while quantity uses the built-in int serializer. Decoding reads
 * elements in any order, sets bit 1, 2 or 4 for each field read and passes the mask to the
 * ObjectData constructor. Encoding skips any null field unless the format requests defaults.
 */
package app.insights;

import kotlin.Lazy;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class ObjectDataSerializer implements GeneratedSerializer {
    public static final ObjectDataSerializer instance = new ObjectDataSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The order price, quantity, discount fixes indexes 0, 1 and 2, which match the lazy-array
        // slots used for price and discount.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.algolia.client.model.insights.ObjectData", instance, 3);
        pluginDescriptor.addElement("price", true);
        pluginDescriptor.addElement("quantity", true);
        pluginDescriptor.addElement("discount", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazySerializers = ObjectData.lazySerializers;
        // Slot 1 of the lazy array is not read, because quantity uses IntSerializer directly.
        // Every child is wrapped as nullable, to match the nullable decode and encode calls.
        return new KSerializer[]{BuiltinSerializersKt.getNullable((KSerializer) lazySerializers[0].getValue()), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) lazySerializers[2].getValue())};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = ObjectDataSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        Lazy[] lazySerializers = ObjectData.lazySerializers;
        Price price = null;
        int keepReading = 1;
        int bitMask = 0;
        Integer quantity = null;
        Discount discount = null;
        while (keepReading != 0) {
            int index = input.decodeElementIndex(descriptor);
            // The nested ifs send index 2 to discount, index 1 to quantity and index 0 to price.
            // For example, input with quantity then price sets bit 2 and then bit 1, giving a bit
            // mask of 3 with discount left null.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index == 2) {
                            // The lazy slot is cast to DeserializationStrategy because the array
                            // holds untyped Lazy values.
                            discount = (Discount) input.decodeNullableSerializableElement(descriptor, 2, (DeserializationStrategy) lazySerializers[2].getValue(), discount);
                            bitMask |= 4;
                            continue;
                        }
                        // Rejects an element index the descriptor does not know
                        bm.i.e(index);
                        return null;
                    }
                    quantity = (Integer) input.decodeNullableSerializableElement(descriptor, 1, IntSerializer.INSTANCE, quantity);
                    bitMask |= 2;
                    continue;
                }
                price = (Price) input.decodeNullableSerializableElement(descriptor, 0, (DeserializationStrategy) lazySerializers[0].getValue(), price);
                bitMask |= 1;
                continue;
            }
            keepReading = 0;
        }
        input.endStructure(descriptor);
        // The bit mask tells the constructor which of the three fields were read, including fields
        // read as an explicit null.
        return new ObjectData(bitMask, price, quantity, discount);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ObjectData objectData = (ObjectData) value;
        // Calling getClass() throws NullPointerException for a null value before any output is
        // started.
        objectData.getClass();
        Discount discount = objectData.discount;
        Integer quantity = objectData.quantity;
        Price price = objectData.price;
        SerialDescriptor descriptor = ObjectDataSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // The same lazy slots used when decoding are used here, so price and discount round-trip
        // through identical serializers.
        Lazy[] lazySerializers = ObjectData.lazySerializers;
        // Each field is checked separately. An object with only quantity set writes just element
        // 1, unless the format asks for defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || price != null) {
            output.encodeNullableSerializableElement(descriptor, 0, (SerializationStrategy) lazySerializers[0].getValue(), price);
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || quantity != null) {
            output.encodeNullableSerializableElement(descriptor, 1, IntSerializer.INSTANCE, quantity);
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || discount != null) {
            output.encodeNullableSerializableElement(descriptor, 2, (SerializationStrategy) lazySerializers[2].getValue(), discount);
        }
        output.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
