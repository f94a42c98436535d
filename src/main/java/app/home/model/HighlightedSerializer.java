package app.home.model;

import es.bridavia.tienda.repository.cart.JsonClassDiscriminatorImpl;

import nl.h1_2;

public final class HighlightedSerializer implements nl.e0 {
    public static final HighlightedSerializer INSTANCE;
    private static final ll.e_2 descriptor;

    static {
        HighlightedSerializer highlightedSerializer = new HighlightedSerializer();
        INSTANCE = highlightedSerializer;
        // The serial name is "highlighted", while the class built is HighlightedProductSection.
        // The count 1 matches the single element.
        h1_2 generatedDescriptor = new h1_2("highlighted", highlightedSerializer, 1);
        generatedDescriptor.j("content", false);
        generatedDescriptor.k(new JsonClassDiscriminatorImpl(3));
        descriptor = generatedDescriptor;
    }

    @Override
    public final jl.d_2[] childSerializers() {
        return new jl.d_2[]{HomeHighlightedProductSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(ml.c_2 decoder) {
        ll.e_2 serialDescriptor = descriptor;
        ml.a_2 composite = decoder.c(serialDescriptor);
        int decoding = 1;
        int seenMask = 0;
        HomeHighlightedProduct content = null;
        while (decoding != 0) {
            int index = composite.x(serialDescriptor);
            if (index == -1) {
                decoding = 0;
            } else {
                if (index != 0) {
                    // unknown element index
                    bm.i.e(index);
                    // Any index other than -1 or 0 returns null here, so composite.b is skipped.
                    return null;
                }
                content = (HomeHighlightedProduct) composite.k(serialDescriptor, 0, HomeHighlightedProductSerializer.INSTANCE, content);
                seenMask = 1;
            }
        }
        composite.b(serialDescriptor);
        // The mask is 1 if "content" was read, else 0 with a null HomeHighlightedProduct.
        return new HighlightedProductSection(seenMask, content);
    }

    @Override
    public final ll.e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ml.d_2 encoder, Object obj) {
        HighlightedProductSection value = (HighlightedProductSection) obj;
        ll.e_2 serialDescriptor = descriptor;
        ml.b_2 composite = encoder.c(serialDescriptor);
        // value.value goes out as element 0 through HomeHighlightedProductSerializer, matching the
        // read side.
        composite.m(serialDescriptor, 0, HomeHighlightedProductSerializer.INSTANCE, value.value);
        composite.b(serialDescriptor);
    }

    @Override
    public final jl.d_2[] typeParametersSerializers() {
        return nl.f1_2.b;
    }
}
