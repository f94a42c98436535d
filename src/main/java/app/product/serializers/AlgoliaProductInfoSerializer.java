package app.product.serializers;

import es.bridavia.tienda.model.product.AlgoliaProductInfo;

import nl.e0;
import nl.f1_2;
import nl.h1_2;
import nl.m0_2;
import nl.u1_2;

/**
 * Reads and writes AlgoliaProductInfo field by field. Element indexes 0 to 5 follow the order in
 * which names are registered in the static block.
 */
public final class AlgoliaProductInfoSerializer implements e0 {

    public static final AlgoliaProductInfoSerializer INSTANCE;
    private static final ll.e_2 descriptor;

    @Override
    public Object deserialize(ml.c_2 decoder) {
        ll.e_2 descriptor = AlgoliaProductInfoSerializer.descriptor;
        ml.a_2 input = decoder.c(descriptor);
        String queryId = null;
        // Bit n is set once element n has been read.
        int seenMask = 0;
        String query = null;
        String objectId = null;
        int position = 0;
        String indexName = null;
        String userToken = null;

        boolean reading = true;

        while (reading) {
            // Reading stops at -1. Any index outside 0 to 5 calls bm.i.e and ends with null.
            int index = input.x(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    queryId = input.u(descriptor, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    query = input.u(descriptor, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    objectId = input.u(descriptor, 2);
                    seenMask |= 4;
                    break;
                case 3:
                    // position, at index 3, is the only int element and stays 0 if absent. The
                    // string elements stay null if absent.
                    position = input.n(descriptor, 3);
                    seenMask |= 8;
                    break;
                case 4:
                    indexName = input.u(descriptor, 4);
                    seenMask |= 16;
                    break;
                case 5:
                    userToken = input.u(descriptor, 5);
                    seenMask |= 32;
                    break;
                default:
                    bm.i.e(index);
                    return null;
            }
        }

        input.b(descriptor);
        // The mask lets the model tell absent fields from read ones. All six present gives 63.
        return new AlgoliaProductInfo(seenMask, queryId, query, objectId, position, indexName, userToken);


    }

    @Override
    public ll.e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(ml.d_2 encoder, Object value) {
        AlgoliaProductInfo info = (AlgoliaProductInfo) value;

        info.getClass();

        ll.e_2 descriptor = AlgoliaProductInfoSerializer.descriptor;
        ml.b_2 output = encoder.c(descriptor);
        // Writing the fields is left to AlgoliaProductInfo.write, and output.b closes the
        // structure afterwards.
        AlgoliaProductInfo.write(info, output, descriptor);

        output.b(descriptor);

    }

    @Override
    public jl.d_2[] typeParametersSerializers() {
        return f1_2.b;
    }

    @Override
    public jl.d_2[] childSerializers() {
        u1_2 stringSerializer = u1_2.a;

        // The order must match the descriptor: index 3 uses m0_2.a and every other index uses the
        // string serializer.
        return new jl.d_2[]{stringSerializer, stringSerializer, stringSerializer, m0_2.a, stringSerializer, stringSerializer};
    }

    static {
        AlgoliaProductInfoSerializer serializer = new AlgoliaProductInfoSerializer();
        // INSTANCE is set before the descriptor is built, because the descriptor takes the
        // serializer itself.
        INSTANCE = serializer;
        h1_2 desc = new h1_2("es.bridavia.tienda.model.product.AlgoliaProductInfo", serializer, 6);
        desc.j("queryId", false);
        desc.j("query", false);
        desc.j("objectId", false);
        desc.j("position", false);
        desc.j("indexName", false);
        desc.j("userToken", false);
        descriptor = desc;
    }
}
