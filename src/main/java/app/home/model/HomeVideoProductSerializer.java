package app.home.model;

import java.util.List;

import kotlin.Lazy;

import nl.h1_2;
import nl.u1_2;

public final class HomeVideoProductSerializer implements nl.e0 {
    public static final HomeVideoProductSerializer INSTANCE;
    private static final ll.e_2 descriptor;

    static {
        HomeVideoProductSerializer homeVideoProductSerializer = new HomeVideoProductSerializer();
        INSTANCE = homeVideoProductSerializer;
        // Ten elements. Their order here fixes each one's index in deserialize and
        // childSerializers, e.g. "items" is 5.
        h1_2 generatedDescriptor = new h1_2("es.bridavia.tienda.model.home.HomeVideoProduct", homeVideoProductSerializer, 10);
        generatedDescriptor.j("uuid", false);
        generatedDescriptor.j("title", false);
        generatedDescriptor.j("subtitle", false);
        generatedDescriptor.j("source", false);
        generatedDescriptor.j("source_code", false);
        generatedDescriptor.j("items", false);
        generatedDescriptor.j("api_path", false);
        generatedDescriptor.j("api_path_text", false);
        generatedDescriptor.j("mobile_video_url", false);
        generatedDescriptor.j("show_more", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final jl.d_2[] childSerializers() {
        Lazy[] lazySerializers = HomeVideoProduct.childSerializers;
        // Positions 0, 2 and 7 are wrapped with kl.a_2.b, the same fields deserialize reads
        // through composite.o. Position 5 takes lazy entry 5, as deserialize does.
        return new jl.d_2[]{kl.a_2.b(u1_2.a), u1_2.a, kl.a_2.b(u1_2.a), u1_2.a, u1_2.a, (jl.d_2) lazySerializers[5].getValue(), u1_2.a, kl.a_2.b(u1_2.a), u1_2.a, nl.g_2.a};
    }

    @Override
    public final Object deserialize(ml.c_2 decoder) {
        ll.e_2 serialDescriptor = descriptor;
        ml.a_2 composite = decoder.c(serialDescriptor);
        Lazy[] lazySerializers = HomeVideoProduct.childSerializers;
        String uuid = null;
        String title = null;
        String subtitle = null;
        String source = null;
        String sourceCode = null;
        List items = null;
        String apiPath = null;
        String apiPathText = null;
        String mobileVideoUrl = null;
        // Bit n is set when element n is read, e.g. "items" sets 32 and "show_more" 512. All ten
        // together give 1023.
        int seenMask = 0;
        // This stays false when "show_more" never arrives. Only bit 512 tells that apart from a
        // decoded false.
        boolean showMore = false;
        int decoding = 1;
        while (decoding != 0) {
            int index = composite.x(serialDescriptor);
            switch (index) {
                case -1:
                    decoding = 0;
                    break;
                case 0:
                    uuid = (String) composite.o(serialDescriptor, 0, u1_2.a, uuid);
                    seenMask |= 1;
                    break;
                case 1:
                    title = composite.u(serialDescriptor, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    subtitle = (String) composite.o(serialDescriptor, 2, u1_2.a, subtitle);
                    seenMask |= 4;
                    break;
                case 3:
                    source = composite.u(serialDescriptor, 3);
                    seenMask |= 8;
                    break;
                case 4:
                    sourceCode = composite.u(serialDescriptor, 4);
                    seenMask |= 16;
                    break;
                case 5:
                    // The earlier list is passed back in, so a repeated "items" element reaches
                    // composite.k with the first one.
                    items = (List) composite.k(serialDescriptor, 5, (jl.c_2) lazySerializers[5].getValue(), items);
                    seenMask |= 32;
                    break;
                case 6:
                    apiPath = composite.u(serialDescriptor, 6);
                    seenMask |= 64;
                    break;
                case 7:
                    apiPathText = (String) composite.o(serialDescriptor, 7, u1_2.a, apiPathText);
                    seenMask |= 128;
                    break;
                case 8:
                    mobileVideoUrl = composite.u(serialDescriptor, 8);
                    seenMask |= 256;
                    break;
                case 9:
                    showMore = composite.i(serialDescriptor, 9);
                    seenMask |= 512;
                    break;
                default:
                    // unknown element index
                    bm.i.e(index);
                    // An index outside -1 to 9 ends decoding with null, skipping composite.b.
                    return null;
            }
        }
        composite.b(serialDescriptor);
        return new HomeVideoProduct(seenMask, uuid, title, subtitle, source, sourceCode, items, apiPath, apiPathText, mobileVideoUrl, showMore);
    }

    @Override
    public final ll.e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ml.d_2 encoder, Object obj) {
        HomeVideoProduct value = (HomeVideoProduct) obj;
        ll.e_2 serialDescriptor = descriptor;
        ml.b_2 composite = encoder.c(serialDescriptor);
        // The order and content of what is written come from HomeVideoProduct.writeSelf, not from
        // this class.
        HomeVideoProduct.writeSelf(value, composite, serialDescriptor);
        composite.b(serialDescriptor);
    }

    @Override
    public final jl.d_2[] typeParametersSerializers() {
        return nl.f1_2.b;
    }
}
