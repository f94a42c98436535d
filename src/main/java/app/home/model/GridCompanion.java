/*
 * Hands out the single shared Grid serializer through serializer().
 */
package app.home.model;

import kotlinx.serialization.KSerializer;

public final class GridCompanion {
    public final KSerializer serializer() {
        return GridSerializer.INSTANCE;
    }
}
