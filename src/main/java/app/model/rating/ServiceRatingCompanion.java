/*
 * Hands out the shared ServiceRatingSerializer instance as the ServiceRating serializer.
 */
package app.model.rating;

import kotlinx.serialization.KSerializer;

public final class ServiceRatingCompanion {
    public final KSerializer serializer() {
        return ServiceRatingSerializer.INSTANCE;
    }
}
