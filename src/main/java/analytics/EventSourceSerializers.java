package analytics;

import es.bridavia.tienda.analytics.common.EventSource;

import kotlin.Lazy;

public final class EventSourceSerializers {
     /**
      * Returns the serializer held lazily by EventSource, created on first access.
      */
     public final jl.d_2 serializer() {
        return (jl.d_2) ((Lazy) EventSource.cachedSerializer).getValue();
    }

}
