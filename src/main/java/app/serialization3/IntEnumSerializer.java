package app.serialization3;

import com.bumptech.glide.h_2;

import kotlin.jvm.functions.Function1;

// Serializes an enum as its integer code
public abstract class IntEnumSerializer implements jl.d_2 {
    public final Function1 fromInt;
    public final nl.l1_2 descriptor;
    public final Function1 toInt;

    /**
     * toInt must return a Number, and fromInt must accept the decoded int and return an Enum.
     * Otherwise the casts below throw ClassCastException.
     */
    public IntEnumSerializer(String serialName, Function1 toInt, Function1 fromInt) {
        this.toInt = toInt;
        this.fromInt = fromInt;
        this.descriptor = h_2.a(serialName, ll.d_2.j);
    }

    @Override
    public final ll.e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(ml.c_2 decoder) {
        return (Enum) fromInt.invoke(decoder.h());
    }

    @Override
    public final void serialize(ml.d_2 encoder, Object obj) {
        encoder.B(((Number) toInt.invoke((Enum) obj)).intValue());
    }
}
