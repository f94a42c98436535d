/*
 * Returns HomeNotificationSerializer.instance, from the es.bridavia.tienda.model.home package, as
 * this provider's serializer.
 */
package app.home.model;

import es.bridavia.tienda.model.home.HomeNotificationSerializer;
import kotlinx.serialization.KSerializer;

public final class HomeNotificationSerializerProvider {
    public final KSerializer serializer() {
        return HomeNotificationSerializer.instance;
    }
}
