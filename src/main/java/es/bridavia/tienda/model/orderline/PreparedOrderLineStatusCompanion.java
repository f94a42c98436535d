/*
 * Returns the PreparedOrderLineStatus serializer. The shared lazy holder builds it on the first
 * request and reuses it on later calls.
 */
package es.bridavia.tienda.model.orderline;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class PreparedOrderLineStatusCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) PreparedOrderLine.PreparedOrderLineStatus.cachedSerializer).getValue();
    }
}
