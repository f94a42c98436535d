package es.bridavia.tienda.common.result;

import java.util.List;

import kotlin.Lazy;

import nl.e0;
import nl.f1_2;
import nl.h1_2;

/**
 * Reads and writes ResultError as a structure with one element, "errors", at index 0.
 */
public final class ResultErrorSerializer implements e0 {
    public static final ResultErrorSerializer instance;
    private static final ll.e_2 descriptor;

    static {
        ResultErrorSerializer resultErrorSerializer = new ResultErrorSerializer();
        instance = resultErrorSerializer;
        // The class name and the element count of 1 must match the single field that deserialize
        // reads.
        h1_2 pluginDescriptor = new h1_2("es.bridavia.tienda.common.result.ResultError", resultErrorSerializer, 1);
        pluginDescriptor.j("errors", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final jl.d_2[] childSerializers() {
        return new jl.d_2[]{kl.a_2.b((jl.d_2) ResultError.childSerializers[0].getValue())};
    }

    @Override
    public final Object deserialize(ml.c_2 decoder) {
        ll.e_2 serializerDescriptor = ResultErrorSerializer.descriptor;
        ml.a_2 beginStructure = decoder.c(serializerDescriptor);
        Lazy[] lazyArray = ResultError.childSerializers;
        List errors = null;
        boolean execute = true;
        int seenFields = 0;
        // Reads element indexes until -1. Any index other than 0 goes to bm.i.e, and the method
        // returns null.
        while (execute) {
            int index = beginStructure.x(serializerDescriptor);
            if (index != -1) {
                if (index != 0) {
                    bm.i.e(index);
                    return null;
                }
                errors = (List) beginStructure.o(serializerDescriptor, 0, (jl.c_2) lazyArray[0].getValue(), errors);
                // Bit value 1 marks errors as seen. If the field never appeared, the mask passed
                // to ResultError stays 0 and errors stays null.
                seenFields |= 1;
            } else {
                execute = false;
            }
        }
        beginStructure.b(serializerDescriptor);
        return new ResultError(seenFields, errors);
    }

    @Override
    public final ll.e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ml.d_2 encoder, Object obj) {
        ResultError value = (ResultError) obj;
        ll.e_2 serializerDescriptor = ResultErrorSerializer.descriptor;
        ml.b_2 beginStructure = encoder.c(serializerDescriptor);
        ResultError.access$write$Self(value, beginStructure, serializerDescriptor);
        beginStructure.b(serializerDescriptor);
    }

    @Override
    public final jl.d_2[] typeParametersSerializers() {
        return f1_2.b;
    }
}
