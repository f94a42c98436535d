package app.solvirix;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.e_2;

import nl.d0_2;
import nl.t0_2;

import json.model.c0_2;

/**
 * The single-pair counterpart of PairListSerializer, using the same two-item array shape.
 */
public final class PairSerializer implements jl.d_2 {

    public static final PairSerializer INSTANCE = new PairSerializer();

    public static final ll.f_2 DESCRIPTOR;

    @Override
    public Object deserialize(ml.c_2 decoder) {
        ol.d_2 jsonArray = (ol.d_2) decoder.l((jl.c_2) ol.d_2.Companion.serializer());

        Float start = ol.m_2.e(ol.m_2.j(jsonArray.get(0)));
        Float end = ol.m_2.e(ol.m_2.j(jsonArray.get(1)));

        // Returns null, not a Pair, when either item does not convert to a Float.
        if (start == null || end == null) {
            bm.i.m("Invalid range format");
            return null;
        }

        return new Pair(start, end);
    }

    @Override
    public ll.e_2 getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public void serialize(ml.d_2 encoder, Object value) {
        Pair pair = (Pair) value;
        pair.getClass();
        // Non-Number components throw ClassCastException. c() is written first and d() second, the
        // order deserialize reads.
        List values = e_2.U(new c0_2[]{ol.m_2.b((Number) pair.c()), ol.m_2.b((Number) pair.d())});

        ol.d_2 jsonArray = new ol.d_2(values);

        encoder.i((jl.k_2) ol.d_2.Companion.serializer(), jsonArray);
    }

    static {
        d0_2 floatSerializer = d0_2.a;
        DESCRIPTOR = com.bumptech.glide.h_2.e("kotlin.Pair", new ll.e_2[0], new t0_2(floatSerializer, floatSerializer, 1));
    }
}
