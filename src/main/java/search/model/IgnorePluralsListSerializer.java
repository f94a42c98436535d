package search.model;

import com.algolia.client.model.search.SupportedLanguage;

import java.util.List;

/**
 * The only field, value, is read and written directly as a list of SupportedLanguage, with the
 * same element serializer both ways.
 */
public final class IgnorePluralsListSerializer implements nl.e0 {
    public static final IgnorePluralsListSerializer INSTANCE;
    private static final ll.e_2 descriptor;

    static {
        IgnorePluralsListSerializer obj = new IgnorePluralsListSerializer();
        INSTANCE = obj;
        nl.h1_2 generatedDescriptor = new nl.h0_2("com.algolia.client.model.search.IgnorePlurals.ListOfSupportedLanguageValue", obj);
        generatedDescriptor.j("value", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final jl.d_2[] childSerializers() {
        return new jl.d_2[]{(jl.d_2) SupportedLanguageList.serializers[0].getValue()};
    }

    @Override
    public final Object deserialize(ml.c_2 decoder) {
        List list = (List) decoder.f(descriptor).l(new nl.d_2(SupportedLanguage.Companion.serializer(), 0));
        SupportedLanguageListCompanion companion = SupportedLanguageList.Companion;
        // Throws NullPointerException on a null list, so no SupportedLanguageList wraps null.
        list.getClass();
        return new SupportedLanguageList(list);
    }

    @Override
    public final ll.e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ml.d_2 encoder, Object obj) {
        List list = ((SupportedLanguageList) obj).value;
        ml.d_2 inlineEncoder = encoder.r(descriptor);
        // If no encoder is returned, nothing is written and serialize returns.
        if (inlineEncoder == null) {
            return;
        }
        inlineEncoder.i(new nl.d_2(SupportedLanguage.Companion.serializer(), 0), list);
    }

    @Override
    public final jl.d_2[] typeParametersSerializers() {
        return nl.f1_2.b;
    }
}
