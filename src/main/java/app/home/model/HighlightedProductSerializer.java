package app.home.model;

import es.bridavia.tienda.model.product.Product;

import app.product.serializers.ProductSerializer;

import nl.h1_2;
import nl.u1_2;

public final class HighlightedProductSerializer implements nl.e0 {
    public static final HighlightedProductSerializer INSTANCE;
    private static final ll.e_2 descriptor;

    static {
        HighlightedProductSerializer highlightedProductSerializer = new HighlightedProductSerializer();
        INSTANCE = highlightedProductSerializer;
        // "mobile_image_url" is index 0 and "product" is index 1. The count 2 must match the
        // elements added.
        h1_2 generatedDescriptor = new h1_2("es.bridavia.tienda.model.home.HighlightedProduct", highlightedProductSerializer, 2);
        generatedDescriptor.j("mobile_image_url", false);
        generatedDescriptor.j("product", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final jl.d_2[] childSerializers() {
        // Neither position is wrapped with kl.a_2.b. Both are read through composite.u and
        // composite.k, never composite.o.
        return new jl.d_2[]{u1_2.a, ProductSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(ml.c_2 decoder) {
        ll.e_2 serialDescriptor = descriptor;
        ml.a_2 composite = decoder.c(serialDescriptor);
        String mobileImageUrl = null;
        Product product = null;
        int decoding = 1;
        int seenMask = 0;
        while (decoding != 0) {
            int index = composite.x(serialDescriptor);
            if (index == -1) {
                decoding = 0;
            } else if (index == 0) {
                mobileImageUrl = composite.u(serialDescriptor, 0);
                // "mobile_image_url" sets bit 1 and "product" sets bit 2, so a complete input
                // gives 3.
                seenMask |= 1;
            } else {
                if (index != 1) {
                    // unknown element index
                    bm.i.e(index);
                    // Any index besides -1, 0 or 1 ends decoding with null before composite.b.
                    return null;
                }
                product = (Product) composite.k(serialDescriptor, 1, ProductSerializer.INSTANCE, product);
                seenMask |= 2;
            }
        }
        composite.b(serialDescriptor);
        // A missing "product" leaves it null with the mask at 1. A missing image URL gives mask 2.
        return new HighlightedProduct(seenMask, mobileImageUrl, product);
    }

    @Override
    public final ll.e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ml.d_2 encoder, Object obj) {
        HighlightedProduct value = (HighlightedProduct) obj;
        ll.e_2 serialDescriptor = descriptor;
        ml.b_2 composite = encoder.c(serialDescriptor);
        // Field writing is left to HighlightedProduct.writeSelf between encoder.c and composite.b.
        HighlightedProduct.writeSelf(value, composite, serialDescriptor);
        composite.b(serialDescriptor);
    }

    @Override
    public final jl.d_2[] typeParametersSerializers() {
        return nl.f1_2.b;
    }
}
