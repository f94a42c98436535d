/*
 * Reads and writes OrderLine with kotlinx.serialization through one shared INSTANCE. A static
 * descriptor declares seven elements, indices 0 to 6, and only "product" is required. deserialize
 * reads elements in whatever order the decoder reports them and records each one in a bitmask. It
 * then passes that mask with the values to OrderLine's constructor. serialize hands the writing to
 * OrderLine.writeSelf. The element order in the descriptor, the childSerializers array and the
 * switch cases must stay the same.
 */
package app.serializers;

import bm.i;

import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.model.product.PriceInstructions;
import es.bridavia.tienda.model.product.Product;

import app.product.serializers.PriceInstructionsSerializer;
import app.product.serializers.ProductSerializer;

import java.util.List;

import kotlin.Lazy;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class OrderLineSerializer implements GeneratedSerializer {
    public static final OrderLineSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // The instance is created before the descriptor because the descriptor constructor takes
        // the serializer as an argument.
        OrderLineSerializer orderLineSerializer = new OrderLineSerializer();
        INSTANCE = orderLineSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.orderline.OrderLine", orderLineSerializer, 7);
        // The boolean is the element's optional flag; only "product" is passed false. The order of
        // addElement calls fixes the indices 0 to 6 used below.
        pluginGeneratedSerialDescriptor.addElement("id", true);
        pluginGeneratedSerialDescriptor.addElement("product", false);
        pluginGeneratedSerialDescriptor.addElement("quantity", true);
        pluginGeneratedSerialDescriptor.addElement("recommended_quantity", true);
        pluginGeneratedSerialDescriptor.addElement("original_price_instructions", true);
        pluginGeneratedSerialDescriptor.addElement("sources", true);
        pluginGeneratedSerialDescriptor.addElement("version", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] childSerializers = OrderLine.childSerializers;
        // The array order matches the element indices. product and quantity are the only
        // non-nullable serializers. The serializer for sources is read from OrderLine's lazy
        // childSerializers slot 5.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), ProductSerializer.INSTANCE, DoubleSerializer.INSTANCE, BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), BuiltinSerializersKt.getNullable(PriceInstructionsSerializer.INSTANCE), BuiltinSerializersKt.getNullable((KSerializer) childSerializers[5].getValue()), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        Lazy[] childSerializers = OrderLine.childSerializers;
        List sources = null;
        Long id = null;
        Product product = null;
        Double recommendedQuantity = null;
        PriceInstructions originalPriceInstructions = null;
        // If quantity is absent, this stays 0.0. Its bit in readFields stays clear, which tells
        // OrderLine the value was not read.
        double quantity = 0.0d;
        int readFields = 0;
        boolean decoding = true;
        Integer version = null;
        while (decoding) {
            // decodeElementIndex returns -1 (CompositeDecoder.DECODE_DONE) when no elements are
            // left, which ends the loop.
            int index = composite.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    id = (Long) composite.decodeNullableSerializableElement(serialDescriptor, 0, LongSerializer.INSTANCE, id);
                    // Each element sets bit 1 << index. For example, input with only id, product
                    // and quantity gives 1 | 2 | 4 = 7, and one that also has version gives 7 | 64
                    // = 71.
                    readFields |= 1;
                    break;
                case 1:
                    product = (Product) composite.decodeSerializableElement(serialDescriptor, 1, ProductSerializer.INSTANCE, product);
                    readFields |= 2;
                    break;
                case 2:
                    quantity = composite.decodeDoubleElement(serialDescriptor, 2);
                    readFields |= 4;
                    break;
                case 3:
                    recommendedQuantity = (Double) composite.decodeNullableSerializableElement(serialDescriptor, 3, DoubleSerializer.INSTANCE, recommendedQuantity);
                    readFields |= 8;
                    break;
                case 4:
                    originalPriceInstructions = (PriceInstructions) composite.decodeNullableSerializableElement(serialDescriptor, 4, PriceInstructionsSerializer.INSTANCE, originalPriceInstructions);
                    readFields |= 16;
                    break;
                case 5:
                    sources = (List) composite.decodeNullableSerializableElement(serialDescriptor, 5, (DeserializationStrategy) childSerializers[5].getValue(), sources);
                    readFields |= 32;
                    break;
                case 6:
                    version = (Integer) composite.decodeNullableSerializableElement(serialDescriptor, 6, IntSerializer.INSTANCE, version);
                    readFields |= 64;
                    break;
                default:
                    // An index outside 0 to 6 goes to i.e and the method returns null without
                    // calling endStructure.
                    i.e(index);
                    return null;
            }
        }
        // endStructure is called only after the loop has consumed every element.
        composite.endStructure(serialDescriptor);
        return new OrderLine(readFields, id, product, quantity, recommendedQuantity, originalPriceInstructions, sources, version);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        OrderLine orderLine = (OrderLine) value;
        orderLine.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // The fields are written between beginStructure and endStructure, using the same
        // descriptor.
        OrderLine.writeSelf(orderLine, composite, serialDescriptor);
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // OrderLine has no type parameters, so there are no type-parameter serializers to return.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
