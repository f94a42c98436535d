package app.home.model;

import es.bridavia.tienda.repository.cart.JsonClassDiscriminatorImpl;

import nl.h1_2;

public final class CarouselSerializer implements nl.e0 {
    public static final CarouselSerializer INSTANCE;
    private static final ll.e_2 descriptor;

    static {
        CarouselSerializer carouselSerializer = new CarouselSerializer();
        INSTANCE = carouselSerializer;
        // The count 1 matches the single "content" element added below, so change both together.
        h1_2 generatedDescriptor = new h1_2("carousel", carouselSerializer, 1);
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
                    // Any index other than -1 or 0 returns here, so composite.b below is not
                    // reached and no Carousel is built.
                    return null;
                }
                content = (HomeProductList) composite.k(serialDescriptor, 0, HomeProductListSerializer.INSTANCE, content);
                seenMask = 1;
            }
        }
        composite.b(serialDescriptor);
        // If "content" never arrives, seenMask stays 0 and content stays null. Reading it once or
        // more gives 1.
        return new Carousel(seenMask, content);
    }

    @Override
    public final ll.e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ml.d_2 encoder, Object obj) {
        Carousel value = (Carousel) obj;
        ll.e_2 serialDescriptor = descriptor;
        ml.b_2 composite = encoder.c(serialDescriptor);
        // value.value is written as element 0 with the same serializer deserialize reads it with.
        composite.m(serialDescriptor, 0, HomeProductListSerializer.INSTANCE, value.value);
        composite.b(serialDescriptor);
    }

    @Override
    public final jl.d_2[] typeParametersSerializers() {
        return nl.f1_2.b;
    }
}
