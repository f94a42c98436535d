package es.bridavia.tienda.common.result;

import nl.e0;
import nl.f1_2;
import nl.h1_2;
import nl.u1_2;

/**
 * Maps ErrorDetail to three elements: detail at index 0, code at 1 and authentication_uuid at 2.
 */
public final class ErrorDetailSerializer implements e0 {
    public static final ErrorDetailSerializer instance;
    private static final ll.e_2 descriptor;

    static {
        ErrorDetailSerializer errorDetailSerializer = new ErrorDetailSerializer();
        instance = errorDetailSerializer;
        // Element names are added in index order, and deserialize and childSerializers rely on
        // that numbering.
        h1_2 pluginDescriptor = new h1_2("es.bridavia.tienda.common.result.ResultError.ErrorDetail", errorDetailSerializer, 3);
        pluginDescriptor.j("detail", false);
        pluginDescriptor.j("code", false);
        pluginDescriptor.j("authentication_uuid", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final jl.d_2[] childSerializers() {
        u1_2 stringSerializer = u1_2.a;
        // Array order must follow the element indexes: detail and authentication_uuid use the
        // string serializer, and code uses ErrorCodeSerializer.
        return new jl.d_2[]{kl.a_2.b(stringSerializer), kl.a_2.b(ErrorCodeSerializer.INSTANCE), kl.a_2.b(stringSerializer)};
    }

    @Override
    public final Object deserialize(ml.c_2 decoder) {
        ll.e_2 serializerDescriptor = ErrorDetailSerializer.descriptor;
        ml.a_2 beginStructure = decoder.c(serializerDescriptor);
        String detail = null;
        boolean hasNext = true;
        int seenFields = 0;
        ErrorCode code = null;
        String authenticationUuid = null;
        // Elements may arrive in any order. -1 ends the loop, and an unknown index returns null
        // after bm.i.e.
        while (hasNext) {
            int index = beginStructure.x(serializerDescriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            bm.i.e(index);
                            return null;
                        }
                        authenticationUuid = (String) beginStructure.o(serializerDescriptor, 2, u1_2.a, authenticationUuid);
                        // Bits 1, 2 and 4 mark detail, code and authentication_uuid. For example,
                        // seeing only detail and code gives 3. Absent fields stay null.
                        seenFields |= 4;
                    } else {
                        code = (ErrorCode) beginStructure.o(serializerDescriptor, 1, ErrorCodeSerializer.INSTANCE, code);
                        seenFields |= 2;
                    }
                } else {
                    detail = (String) beginStructure.o(serializerDescriptor, 0, u1_2.a, detail);
                    seenFields |= 1;
                }
            } else {
                hasNext = false;
            }
        }
        beginStructure.b(serializerDescriptor);
        return new ResultError.ErrorDetail(seenFields, detail, code, authenticationUuid);
    }

    @Override
    public final ll.e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ml.d_2 encoder, Object obj) {
        ResultError.ErrorDetail value = (ResultError.ErrorDetail) obj;
        ll.e_2 serializerDescriptor = ErrorDetailSerializer.descriptor;
        ml.b_2 beginStructure = encoder.c(serializerDescriptor);
        ResultError.ErrorDetail.write$Self$app_productionRelease(value, beginStructure, serializerDescriptor);
        beginStructure.b(serializerDescriptor);
    }

    @Override
    public final jl.d_2[] typeParametersSerializers() {
        return f1_2.b;
    }
}
