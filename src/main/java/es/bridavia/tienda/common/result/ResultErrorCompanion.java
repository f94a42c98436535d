package es.bridavia.tienda.common.result;

/**
 * Returns the shared ErrorCodeSerializer instance, so no new serializer is created per call.
 */
public final class ResultErrorCompanion {
    public final jl.d_2 serializer() {
        return ErrorCodeSerializer.INSTANCE;
    }
}
