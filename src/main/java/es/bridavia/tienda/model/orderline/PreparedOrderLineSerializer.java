/*
 * Reads and writes PreparedOrderLine as five elements. product goes through ProductSerializer, the
 * ordered and prepared quantities are doubles, total_prepared_price is a string, and
 * preparation_result uses the serializer in PreparedOrderLine's lazy array. Decoding fills locals
 * in whatever order the decoder gives and records each arrival in a bit mask. Encoding passes the
 * work to PreparedOrderLine.write inside the structure. The static descriptor's element order, 0
 * to 4, is the index that every decoding branch and childSerializers entry relies on.
 */
package es.bridavia.tienda.model.orderline;

import errors.CoroutineErrors;

import es.bridavia.tienda.model.product.Product;

import kotlin.Lazy;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import app.product.serializers.ProductSerializer;

public final class PreparedOrderLineSerializer implements GeneratedSerializer {
    public static final PreparedOrderLineSerializer INSTANCE = new PreparedOrderLineSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The keys are snake_case while the Java names are camelCase. preparation_result is the
        // element held in preparedOrderLineStatus.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.orderline.PreparedOrderLine", INSTANCE, 5);
        pluginDescriptor.addElement("product", false);
        pluginDescriptor.addElement("ordered_quantity", false);
        pluginDescriptor.addElement("prepared_quantity", false);
        pluginDescriptor.addElement("total_prepared_price", false);
        pluginDescriptor.addElement("preparation_result", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] serializers = PreparedOrderLine.childSerializers;
        // Only slot 4 of the lazy array is read. The product, quantity and price serializers are
        // fixed instances.
        return new KSerializer[]{ProductSerializer.INSTANCE, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, StringSerializer.INSTANCE, (KSerializer) serializers[4].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        Lazy[] serializers = PreparedOrderLine.childSerializers;
        Product product = null;
        PreparedOrderLine.PreparedOrderLineStatus preparedOrderLineStatus = null;
        // total_prepared_price is decoded as a string, not a number, so its text is kept exactly
        // as the format supplies it.
        String totalPreparedPrice = null;
        // Primitive doubles cannot be null, so an absent quantity stays 0.0. Only the seen bit
        // tells a missing quantity apart from a real zero.
        double orderedQuantity = 0.0d;
        double preparedQuantity = 0.0d;
        // Bits 1, 2, 4, 8 and 16 follow elements 0 to 4. A line with everything except
        // preparation_result yields 15, and a line with all five yields 31.
        int seen = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                // The product read so far is passed as the previous value, so a repeated product
                // key is handed the earlier result.
                product = (Product) composite.decodeSerializableElement(serialDescriptor, 0, ProductSerializer.INSTANCE, product);
                seen |= 1;
            } else if (index == 1) {
                orderedQuantity = composite.decodeDoubleElement(serialDescriptor, 1);
                seen |= 2;
            } else if (index == 2) {
                preparedQuantity = composite.decodeDoubleElement(serialDescriptor, 2);
                seen |= 4;
            } else if (index == 3) {
                totalPreparedPrice = composite.decodeStringElement(serialDescriptor, 3);
                seen |= 8;
            } else {
                // Index 4 is the last element. A higher index goes to
                // CoroutineErrors.onUnknownIndex, and the method returns null.
                if (index != 4) {
                    CoroutineErrors.onUnknownIndex(index);
                    return null;
                }
                preparedOrderLineStatus = (PreparedOrderLine.PreparedOrderLineStatus) composite.decodeSerializableElement(serialDescriptor, 4, (DeserializationStrategy) serializers[4].getValue(), preparedOrderLineStatus);
                seen |= 16;
            }
        }
        composite.endStructure(serialDescriptor);
        // The arguments follow element order 0 to 4, not the order in which the locals were
        // declared.
        return new PreparedOrderLine(seen, product, orderedQuantity, preparedQuantity, totalPreparedPrice, preparedOrderLineStatus);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PreparedOrderLine value = (PreparedOrderLine) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // PreparedOrderLine.write emits the five elements; this method only opens and closes the
        // structure around that call.
        PreparedOrderLine.write(value, composite, serialDescriptor);
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
