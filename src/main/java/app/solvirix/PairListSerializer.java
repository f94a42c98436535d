package app.solvirix;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.e_2;

import nl.d0_2;
import nl.t0_2;

import json.model.c0_2;

/**
 * Converts a list of pairs to and from an array of two-item arrays. In each inner array, index 0
 * holds the first component and index 1 the second.
 */
public final class PairListSerializer implements jl.d_2 {

    public static final PairListSerializer INSTANCE = new PairListSerializer();

    public static final nl.c_2 DESCRIPTOR;

    @Override
    public Object deserialize(ml.c_2 decoder) {
        ol.d_2 jsonArray = (ol.d_2) decoder.l((jl.c_2) ol.d_2.Companion.serializer());

        ArrayList ranges = new ArrayList(e_2.R(jsonArray, 10));

        // One malformed element rejects the whole list: null is returned and no partial list is
        // kept.
        for (Object o : (List) jsonArray.a) {
            ol.l_2 element = (ol.l_2) o;
            c0_2 firstElement = ol.m_2.j(ol.m_2.h(element).get(0));
            c0_2 secondElement = ol.m_2.j(ol.m_2.h(element).get(1));

            Float start = ol.m_2.e(firstElement);
            Float end = ol.m_2.e(secondElement);

            // A component that does not convert to a Float comes back null and makes the element
            // invalid.
            if (start == null || end == null) {
                bm.i.m("Invalid range format");
                return null;
            }

            Pair pair = new Pair(start, end);
            ranges.add(pair);
        }

        Object returnValue = ranges;

        return returnValue;
    }

    @Override
    public ll.e_2 getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public void serialize(ml.d_2 encoder, Object value) {
        List pairs = (List) value;
        pairs.getClass();
        Iterable iterable = (Iterable) pairs;
        Collection destination = (Collection) (new ArrayList(e_2.R(iterable, 10)));
        Iterator iterator = iterable.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            Pair it = (Pair) item;
            Object result;
            // Both components are cast to Number, so a non-numeric component throws
            // ClassCastException. c() goes to index 0 and d() to index 1, the order deserialize
            // reads.
            List values = e_2.U(new c0_2[]{ol.m_2.b((Number) it.c()), ol.m_2.b((Number) it.d())});
            result = new ol.d_2(values);
            destination.add(result);
        }

        ol.d_2 jsonArray = new ol.d_2((List) destination);

        encoder.i((jl.k_2) ol.d_2.Companion.serializer(), jsonArray);
    }

    static {
        d0_2 floatSerializer = d0_2.a;
        // Both components share the serializer d0_2.a under the name kotlin.Pair.
        ll.f_2 pairDescriptor = com.bumptech.glide.h_2.e("kotlin.Pair", new ll.e_2[0], new t0_2(floatSerializer, floatSerializer, 1));
        DESCRIPTOR = new nl.c_2(pairDescriptor, 1);
    }
}
