package search.model;

import app.insights.FilterValueSerializer;

import java.util.List;

/**
 * The only field, value, is read and written directly as a list. Both directions build
 * FilterValueSerializer with 14, so reading and writing must keep the same argument.
 */
public final class ReRankingApplyFilterListSerializer implements nl.e0 {
    public static final ReRankingApplyFilterListSerializer INSTANCE;
    private static final ll.e_2 descriptor;

    static {
        ReRankingApplyFilterListSerializer obj = new ReRankingApplyFilterListSerializer();
        INSTANCE = obj;
        nl.h1_2 generatedDescriptor = new nl.h0_2("com.algolia.client.model.search.ReRankingApplyFilter.ListOfReRankingApplyFilterValue", obj);
        generatedDescriptor.j("value", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final jl.d_2[] childSerializers() {
        return new jl.d_2[]{(jl.d_2) ReRankingApplyFilterList.serializers[0].getValue()};
    }

    @Override
    public final Object deserialize(ml.c_2 decoder) {
        List list = (List) decoder.f(descriptor).l(new nl.d_2(new FilterValueSerializer(14), 0));
        ReRankingApplyFilterListCompanion companion = ReRankingApplyFilterList.Companion;
        // Throws NullPointerException on a null list, so no ReRankingApplyFilterList wraps null.
        list.getClass();
        return new ReRankingApplyFilterList(list);
    }

    @Override
    public final ll.e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ml.d_2 encoder, Object obj) {
        List list = ((ReRankingApplyFilterList) obj).value;
        ml.d_2 inlineEncoder = encoder.r(descriptor);
        // If no encoder is returned, nothing is written.
        if (inlineEncoder == null) {
            return;
        }
        inlineEncoder.i(new nl.d_2(new FilterValueSerializer(14), 0), list);
    }

    @Override
    public final jl.d_2[] typeParametersSerializers() {
        return nl.f1_2.b;
    }
}
