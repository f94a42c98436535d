package es.bridavia.tienda.common.result;

public final class ResultErrorSerializerProvider {
    /**
     * Always returns the one shared ResultErrorSerializer instance.
     */
    public final jl.d_2 serializer() {
        return ResultErrorSerializer.instance;
    }
}
