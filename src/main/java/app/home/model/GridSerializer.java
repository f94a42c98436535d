package app.home.model;

import es.bridavia.tienda.repository.cart.JsonClassDiscriminatorImpl;

import nl.h1_2;

public final class GridSerializer implements nl.e0 {
    public static final GridSerializer INSTANCE;
    private static final ll.e_2 descriptor;

    static {
        GridSerializer gridSerializer = new GridSerializer();
        INSTANCE = gridSerializer;
        // The serial name is "grid", not a qualified class name. The count 1 matches the one
        // "content" element below.
        h1_2 generatedDescriptor = new h1_2("grid", gridSerializer, 1);
        generatedDescriptor.j("content", false);
        generatedDescriptor.k(new JsonClassDiscriminatorImpl(3));
        descriptor = generatedDescriptor;
    }

    @Override
    public final jl.d_2[] childSerializers() {
        return new jl.d_2[]{HomeProductListSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(ml.c_2 decoder) {
        ll.e_2 serialDescriptor = descriptor;
        ml.a_2 composite = decoder.c(serialDescriptor);
        int decoding = 1;
        int seenMask = 0;
        HomeProductList content = null;
        while (decoding != 0) {
            int index = composite.x(serialDescriptor);
            if (index == -1) {
                decoding = 0;
            } else {
                if (index != 0) {
                    // unknown element index
                    bm.i.e(index);
                    // Any index other than -1 or 0 returns null here, and composite.b is never
                    // reached.
                    return null;
                }
                content = (HomeProductList) composite.k(serialDescriptor, 0, HomeProductListSerializer.INSTANCE, content);
                seenMask = 1;
            }
        }
        composite.b(serialDescriptor);
        // The mask is 1 once "content" has been read at least once, otherwise 0 with content null.
        return new Grid(seenMask, content);
    }

    @Override
    public final ll.e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ml.d_2 encoder, Object obj) {
        Grid value = (Grid) obj;
        ll.e_2 serialDescriptor = descriptor;
        ml.b_2 composite = encoder.c(serialDescriptor);
        // The same HomeProductListSerializer used for reading writes value.value as element 0.
        composite.m(serialDescriptor, 0, HomeProductListSerializer.INSTANCE, value.value);
        composite.b(serialDescriptor);
    }

    @Override
    public final jl.d_2[] typeParametersSerializers() {
        return nl.f1_2.b;
    }
}
