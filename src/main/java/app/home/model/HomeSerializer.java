package app.home.model;

import java.util.List;

import kotlin.Lazy;

import nl.h1_2;

public final class HomeSerializer implements nl.e0 {
    public static final HomeSerializer INSTANCE;
    private static final ll.e_2 descriptor;

    static {
        HomeSerializer homeSerializer = new HomeSerializer();
        INSTANCE = homeSerializer;
        // One element, "sections", at index 0. Its serializer is lazy entry 0 of
        // Home.childSerializers.
        h1_2 generatedDescriptor = new h1_2("es.bridavia.tienda.model.home.Home", homeSerializer, 1);
        generatedDescriptor.j("sections", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final jl.d_2[] childSerializers() {
        return new jl.d_2[]{(jl.d_2) Home.childSerializers[0].getValue()};
    }

    @Override
    public final Object deserialize(ml.c_2 decoder) {
        ll.e_2 serialDescriptor = descriptor;
        ml.a_2 composite = decoder.c(serialDescriptor);
        Lazy[] lazySerializers = Home.childSerializers;
        int decoding = 1;
        int seenMask = 0;
        List sections = null;
        while (decoding != 0) {
            int index = composite.x(serialDescriptor);
            if (index == -1) {
                decoding = 0;
            } else {
                if (index != 0) {
                    // unknown element index
                    bm.i.e(index);
                    // Any index other than -1 or 0 returns null without reaching composite.b.
                    return null;
                }
                sections = (List) composite.k(serialDescriptor, 0, (jl.c_2) lazySerializers[0].getValue(), sections);
                // A single element means the mask is either 0 or 1. Repeated "sections" passes the
                // earlier list back into composite.k.
                seenMask = 1;
            }
        }
        composite.b(serialDescriptor);
        // Missing "sections" passes a null list with mask 0.
        return new Home(seenMask, sections);
    }

    @Override
    public final ll.e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ml.d_2 encoder, Object obj) {
        Home value = (Home) obj;
        ll.e_2 serialDescriptor = descriptor;
        ml.b_2 composite = encoder.c(serialDescriptor);
        // What is written comes from Home.writeSelf, not from this class.
        Home.writeSelf(value, composite, serialDescriptor);
        composite.b(serialDescriptor);
    }

    @Override
    public final jl.d_2[] typeParametersSerializers() {
        return nl.f1_2.b;
    }
}
