/*
 * Hands out the single shared Carousel serializer through serializer().
 */
package app.home.model;

import kotlinx.serialization.KSerializer;

public final class CarouselCompanion {
    public final KSerializer serializer() {
        return CarouselSerializer.INSTANCE;
    }
}
