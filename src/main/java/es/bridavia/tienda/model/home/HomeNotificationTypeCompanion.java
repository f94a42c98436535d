package es.bridavia.tienda.model.home;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class HomeNotificationTypeCompanion {
    public final KSerializer serializer() {
        // Lazy builds the Type serializer on the first call; later calls return the same one.
        return (KSerializer) ((Lazy) HomeNotification.Type.cachedSerializer).getValue();
    }
}
