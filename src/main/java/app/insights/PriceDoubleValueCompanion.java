/*
 * Returns the shared PriceDoubleValueSerializer.instance instead of a new serializer per call.
 */
package app.insights;

import kotlinx.serialization.KSerializer;

public final class PriceDoubleValueCompanion {
    public final KSerializer serializer() {
        return PriceDoubleValueSerializer.instance;
    }
}
