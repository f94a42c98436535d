/*
 * Hands out the single shared HomeVideoProduct serializer through serializer().
 */
package app.home.model;

import kotlinx.serialization.KSerializer;

public final class HomeVideoProductCompanion {
    public final KSerializer serializer() {
        return HomeVideoProductSerializer.INSTANCE;
    }
}
