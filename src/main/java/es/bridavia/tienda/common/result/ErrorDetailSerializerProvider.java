package es.bridavia.tienda.common.result;

public final class ErrorDetailSerializerProvider {
    /**
     * Always returns the one shared ErrorDetailSerializer instance.
     */
    public final jl.d_2 serializer() {
        return ErrorDetailSerializer.instance;
    }
}
