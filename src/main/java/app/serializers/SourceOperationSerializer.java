package app.serializers;

import bm.i;

import com.bumptech.glide.h_2;

import es.bridavia.tienda.model.orderline.SourceOperation;
import es.bridavia.tienda.model.orderline.SourceOperationFactory;

import ll.e_2;

import nl.l1_2;

/**
 * SourceOperation travels as a single string. It is written with toSignedString and read back with
 * SourceOperationFactory.parse.
 */
public final class SourceOperationSerializer implements jl.d_2 {
    public static final SourceOperationSerializer INSTANCE = new SourceOperationSerializer();
    public static final l1_2 descriptor = h_2.a("SourceOperation", ll.d_2.m);

    @Override
    public final e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(ml.c_2 decoder) {
        String value = decoder.z();
        SourceOperation parse = SourceOperationFactory.parse(value);
        if (parse != null) {
            return parse;
        }
        // If parse returns null, the raw value goes to i.m. Null is returned only if that call
        // returns.
        i.m("Invalid SourceOperation value: ".concat(value));
        return null;
    }

    @Override
    public final void serialize(ml.d_2 encoder, Object obj) {
        SourceOperation value = (SourceOperation) obj;
        value.getClass();
        // This text must be a form parse accepts, or reading it back reaches the invalid-value
        // branch.
        encoder.F(value.toSignedString());
    }
}
