package search.model;

import java.util.List;

import kotlin.Lazy;

/**
 * Writes and reads Widgets with a single element, "banners", at index 0.
 */
public final class WidgetsSerializer implements nl.e0 {
    public static final WidgetsSerializer INSTANCE;
    private static final ll.e_2 descriptor;

    static {
        WidgetsSerializer obj = new WidgetsSerializer();
        INSTANCE = obj;
        nl.h1_2 generatedDescriptor = new nl.h1_2("com.algolia.client.model.search.Widgets",
                obj, 1);
        generatedDescriptor.j("banners", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final jl.d_2[] childSerializers() {
        return new jl.d_2[]{kl.a_2.b((jl.d_2) Widgets.serializers[0].getValue())};
    }

    @Override
    public final Object deserialize(ml.c_2 decoder) {
        ll.e_2 descriptor = WidgetsSerializer.descriptor;
        ml.a_2 composite = decoder.c(descriptor);
        Lazy[] serializerArr = Widgets.serializers;
        List list = null;
        boolean running = true;
        // Becomes 1 only when banners was read; Widgets receives it with list, which stays null
        // when banners is absent.
        int seenFields = 0;
        while (running) {
            int index = composite.x(descriptor);
            if (index != -1) {
                if (index == 0) {
                    seenFields = 1;
                    list = (List) composite.o(descriptor, 0, (jl.c_2) serializerArr[0].getValue(), list);
                } else {
                    // Any index other than 0 or -1 goes to bm.i.e, and no Widgets is built.
                    bm.i.e(index);
                    return null;
                }
            } else {
                running = false;
            }
        }
        // Runs only after -1 ends the loop; the early return above skips it.
        composite.b(descriptor);
        return new Widgets(seenFields, list);
    }

    @Override
    public final ll.e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ml.d_2 encoder, Object obj) {
        ((Widgets) obj).getClass();
        ll.e_2 descriptor = WidgetsSerializer.descriptor;
        ml.b_2 output = encoder.c(descriptor);
        Widgets self = (Widgets) obj;
        Lazy[] serializerArr = Widgets.serializers;
        // A null banners is skipped unless output.p(descriptor) is true.
        if (output.p(descriptor) || self.banners != null) {
            output.E(descriptor, 0, (jl.k_2) serializerArr[0].getValue(), self.banners);
        }
        output.b(descriptor);
    }

    @Override
    public final jl.d_2[] typeParametersSerializers() {
        return nl.f1_2.b;
    }
}
