package app.home.model;

import java.util.List;

import kotlin.Lazy;

import nl.h1_2;

public final class PendingOrderContentSerializer implements nl.e0 {
    public static final PendingOrderContentSerializer INSTANCE;
    private static final ll.e_2 descriptor;

    static {
        PendingOrderContentSerializer pendingOrderContentSerializer = new PendingOrderContentSerializer();
        INSTANCE = pendingOrderContentSerializer;
        // One element, "items", so 0 is the only index deserialize accepts.
        h1_2 generatedDescriptor = new h1_2("es.bridavia.tienda.model.home.PendingOrderContent", pendingOrderContentSerializer, 1);
        generatedDescriptor.j("items", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final jl.d_2[] childSerializers() {
        return new jl.d_2[]{(jl.d_2) PendingOrderContent.childSerializers[0].getValue()};
    }

    @Override
    public final Object deserialize(ml.c_2 decoder) {
        ll.e_2 serialDescriptor = descriptor;
        ml.a_2 composite = decoder.c(serialDescriptor);
        // Entry 0 of PendingOrderContent.childSerializers is used for reading here, for writing in
        // serialize, and in childSerializers.
        Lazy[] lazySerializers = PendingOrderContent.childSerializers;
        int decoding = 1;
        int seenMask = 0;
        List items = null;
        while (decoding != 0) {
            int index = composite.x(serialDescriptor);
            if (index == -1) {
                decoding = 0;
            } else {
                if (index != 0) {
                    // unknown element index
                    bm.i.e(index);
                    return null;
                }
                items = (List) composite.k(serialDescriptor, 0, (jl.c_2) lazySerializers[0].getValue(), items);
                // Plain assignment is enough with a single element. A repeated "items" keeps the
                // mask at 1 and passes the earlier list back into composite.k.
                seenMask = 1;
            }
        }
        composite.b(serialDescriptor);
        // With no "items" in the input, the mask is 0 and items is null.
        return new PendingOrderContent(seenMask, items);
    }

    @Override
    public final ll.e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ml.d_2 encoder, Object obj) {
        PendingOrderContent value = (PendingOrderContent) obj;
        ll.e_2 serialDescriptor = descriptor;
        ml.b_2 composite = encoder.c(serialDescriptor);
        composite.m(serialDescriptor, 0, (jl.k_2) PendingOrderContent.childSerializers[0].getValue(), value.items);
        composite.b(serialDescriptor);
    }

    @Override
    public final jl.d_2[] typeParametersSerializers() {
        return nl.f1_2.b;
    }
}
