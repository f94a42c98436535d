package app.home.model;

import java.util.List;

import kotlin.Lazy;

import nl.h1_2;
import nl.u1_2;

public final class BannerContentSerializer implements nl.e0 {
    public static final BannerContentSerializer INSTANCE;
    private static final ll.e_2 descriptor;

    static {
        BannerContentSerializer bannerContentSerializer = new BannerContentSerializer();
        INSTANCE = bannerContentSerializer;
        // Two elements in the order added: "items" is index 0 and "title" is index 1.
        h1_2 generatedDescriptor = new h1_2("es.bridavia.tienda.model.home.BannerContent", bannerContentSerializer, 2);
        generatedDescriptor.j("items", false);
        generatedDescriptor.j("title", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final jl.d_2[] childSerializers() {
        // Only "title" at position 1 is wrapped with kl.a_2.b, matching its composite.o read and
        // composite.E write.
        return new jl.d_2[]{(jl.d_2) BannerContent.childSerializers[0].getValue(), kl.a_2.b(u1_2.a)};
    }

    @Override
    public final Object deserialize(ml.c_2 decoder) {
        ll.e_2 serialDescriptor = descriptor;
        ml.a_2 composite = decoder.c(serialDescriptor);
        Lazy[] lazySerializers = BannerContent.childSerializers;
        int decoding = 1;
        int seenMask = 0;
        String title = null;
        List items = null;
        while (decoding != 0) {
            int index = composite.x(serialDescriptor);
            if (index == -1) {
                decoding = 0;
            } else if (index == 0) {
                items = (List) composite.k(serialDescriptor, 0, (jl.c_2) lazySerializers[0].getValue(), items);
                // Bits: "items" sets 1 and "title" sets 2, so both present gives 3.
                seenMask |= 1;
            } else {
                if (index != 1) {
                    // unknown element index
                    bm.i.e(index);
                    // Any index besides -1, 0 or 1 returns null without reaching composite.b.
                    return null;
                }
                title = (String) composite.o(serialDescriptor, 1, u1_2.a, title);
                seenMask |= 2;
            }
        }
        composite.b(serialDescriptor);
        // The argument order is title, mask, items, which is not the element order. Each field
        // stays null if its element never arrived.
        return new BannerContent(title, seenMask, items);
    }

    @Override
    public final ll.e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ml.d_2 encoder, Object obj) {
        BannerContent value = (BannerContent) obj;
        ll.e_2 serialDescriptor = descriptor;
        ml.b_2 composite = encoder.c(serialDescriptor);
        composite.m(serialDescriptor, 0, (jl.k_2) BannerContent.childSerializers[0].getValue(), value.items);
        composite.E(serialDescriptor, 1, u1_2.a, value.title);
        composite.b(serialDescriptor);
    }

    @Override
    public final jl.d_2[] typeParametersSerializers() {
        return nl.f1_2.b;
    }
}
