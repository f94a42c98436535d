/*
 * Hands out the single shared Home serializer through serializer().
 */
package app.home.model;

import kotlinx.serialization.KSerializer;

public final class HomeCompanion {
    public final KSerializer serializer() {
        return HomeSerializer.INSTANCE;
    }
}
