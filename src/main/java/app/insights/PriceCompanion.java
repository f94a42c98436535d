/*
 * Returns the shared PriceSerializer.instance instead of building a serializer per call.
 */
package app.insights;

import kotlinx.serialization.KSerializer;

public final class PriceCompanion {
    public final KSerializer serializer() {
        return PriceSerializer.instance;
    }
}
