/*
 * Returns the EventSource serializer from its Kotlin Lazy, which computes the value on first
 * access.
 */
package analytics;

import es.bridavia.tienda.analytics.common.EventSource;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class EventSourceSerializers {
     public final KSerializer serializer() {
        return (KSerializer) ((Lazy) EventSource.cachedSerializer).getValue();
    }

}
