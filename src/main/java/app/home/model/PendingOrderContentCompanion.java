/*
 * Hands out the single shared PendingOrderContent serializer through serializer().
 */
package app.home.model;

import kotlinx.serialization.KSerializer;

public final class PendingOrderContentCompanion {
    public final KSerializer serializer() {
        return PendingOrderContentSerializer.INSTANCE;
    }
}
