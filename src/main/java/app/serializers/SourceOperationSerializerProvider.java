package app.serializers;

import es.bridavia.tienda.model.orderline.PreparedOrderLineSerializer;

public final class SourceOperationSerializerProvider {
    /**
     * Returns the shared PreparedOrderLineSerializer instance rather than creating one.
     */
    public final jl.d_2 serializer() {
        return PreparedOrderLineSerializer.instance;
    }
}
