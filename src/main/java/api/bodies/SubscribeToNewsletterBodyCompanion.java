/*
 * Returns the shared serializer for SubscribeToNewsletterBody through its companion.
 */
package api.bodies;

import kotlinx.serialization.KSerializer;

public final class SubscribeToNewsletterBodyCompanion {
    public final KSerializer serializer() {
        return SubscribeToNewsletterBodySerializer.INSTANCE;
    }
}
