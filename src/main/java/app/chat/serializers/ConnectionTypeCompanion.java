/*
 * Returns the ConnectionType serializer by unwrapping the Lazy in ConnectionType.serializerLazy.
 * It is created on the first call and reused after.
 */
package app.chat.serializers;

import es.bridavia.tienda.model.chat.ConnectionType;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class ConnectionTypeCompanion {
    public final KSerializer serializer() {
        Lazy ser = (Lazy) ConnectionType.serializerLazy;
        KSerializer kSerializer = (KSerializer) ser.getValue();
        return kSerializer;
    }
}
