package app.serializers;

import bm.i;

import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.model.product.PriceInstructions;
import es.bridavia.tienda.model.product.Product;

import app.product.serializers.PriceInstructionsSerializer;
import app.product.serializers.ProductSerializer;

import java.util.List;

import kotlin.Lazy;

import ll.e_2;

import nl.e0;
import nl.f1_2;
import nl.h1_2;
import nl.m0_2;
import nl.s0;
import nl.v_2;

/**
 * Reads and writes OrderLine as a structure of seven elements. Element indices here, in
 * childSerializers and in deserialize must all follow the order registered below.
 */
public final class OrderLineSerializer implements e0 {
    public static final OrderLineSerializer INSTANCE;
    private static final e_2 descriptor;

    static {
        OrderLineSerializer orderLineSerializer = new OrderLineSerializer();
        INSTANCE = orderLineSerializer;
        // Only "product" is registered with false; every other element is registered with true.
        h1_2 pluginGeneratedSerialDescriptor = new h1_2("es.bridavia.tienda.model.orderline.OrderLine", orderLineSerializer, 7);
        pluginGeneratedSerialDescriptor.j("id", true);
        pluginGeneratedSerialDescriptor.j("product", false);
        pluginGeneratedSerialDescriptor.j("quantity", true);
        pluginGeneratedSerialDescriptor.j("recommended_quantity", true);
        pluginGeneratedSerialDescriptor.j("original_price_instructions", true);
        pluginGeneratedSerialDescriptor.j("sources", true);
        pluginGeneratedSerialDescriptor.j("version", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final jl.d_2[] childSerializers() {
        Lazy[] childSerializers = OrderLine.childSerializers;
        // The null-wrapped entries match the elements read through composite.o. Product and
        // quantity are bare and read through k and v. Entry 5 comes lazily from OrderLine.
        return new jl.d_2[]{kl.a_2.b(s0.a), ProductSerializer.INSTANCE, v_2.a, kl.a_2.b(v_2.a), kl.a_2.b(PriceInstructionsSerializer.INSTANCE), kl.a_2.b((jl.d_2) childSerializers[5].getValue()), kl.a_2.b(m0_2.a)};
    }

    @Override
    public final Object deserialize(ml.c_2 decoder) {
        e_2 serialDescriptor = descriptor;
        ml.a_2 composite = decoder.c(serialDescriptor);
        Lazy[] childSerializers = OrderLine.childSerializers;
        List sources = null;
        Long id = null;
        Product product = null;
        Double recommendedQuantity = null;
        PriceInstructions originalPriceInstructions = null;
        // If "quantity" is absent it stays 0.0, and every other element except product stays null.
        double quantity = 0.0d;
        // Bit n is set when element n is read. For example, reading only product and quantity
        // gives 2 | 4 = 6. The mask goes to the OrderLine constructor.
        int readFields = 0;
        boolean decoding = true;
        Integer version = null;
        while (decoding) {
            // -1 ends the loop. Any index outside 0..6 falls to the default branch.
            int index = composite.x(serialDescriptor);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    id = (Long) composite.o(serialDescriptor, 0, s0.a, id);
                    readFields |= 1;
                    break;
                case 1:
                    product = (Product) composite.k(serialDescriptor, 1, ProductSerializer.INSTANCE, product);
                    readFields |= 2;
                    break;
                case 2:
                    quantity = composite.v(serialDescriptor, 2);
                    readFields |= 4;
                    break;
                case 3:
                    recommendedQuantity = (Double) composite.o(serialDescriptor, 3, v_2.a, recommendedQuantity);
                    readFields |= 8;
                    break;
                case 4:
                    originalPriceInstructions = (PriceInstructions) composite.o(serialDescriptor, 4, PriceInstructionsSerializer.INSTANCE, originalPriceInstructions);
                    readFields |= 16;
                    break;
                case 5:
                    sources = (List) composite.o(serialDescriptor, 5, (jl.c_2) childSerializers[5].getValue(), sources);
                    readFields |= 32;
                    break;
                case 6:
                    version = (Integer) composite.o(serialDescriptor, 6, m0_2.a, version);
                    readFields |= 64;
                    break;
                default:
                    // An unknown index goes to i.e. Null is returned only if that call returns.
                    i.e(index);
                    return null;
            }
        }
        // Runs only after the loop ends, pairing with decoder.c above.
        composite.b(serialDescriptor);
        return new OrderLine(readFields, id, product, quantity, recommendedQuantity, originalPriceInstructions, sources, version);
    }

    @Override
    public final e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ml.d_2 encoder, Object value) {
        OrderLine orderLine = (OrderLine) value;
        // Throws NullPointerException for a null value before anything is written.
        orderLine.getClass();
        e_2 serialDescriptor = descriptor;
        ml.b_2 composite = encoder.c(serialDescriptor);
        // All element writing is delegated to OrderLine, between opening and closing the
        // composite.
        OrderLine.writeSelf(orderLine, composite, serialDescriptor);
        composite.b(serialDescriptor);
    }

    @Override
    public final jl.d_2[] typeParametersSerializers() {
        return f1_2.b;
    }
}
