/*
 * Hands out the single shared BannerContent serializer through serializer().
 */
package app.home.model;

import kotlinx.serialization.KSerializer;

public final class BannerContentCompanion {
    public final KSerializer serializer() {
        return BannerContentSerializer.INSTANCE;
    }
}
