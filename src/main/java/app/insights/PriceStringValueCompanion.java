/*
 * Returns the shared PriceStringValueSerializer.instance instead of creating a serializer per
 * call.
 */
package app.insights;

import kotlinx.serialization.KSerializer;

public final class PriceStringValueCompanion {
    public final KSerializer serializer() {
        return PriceStringValueSerializer.instance;
    }
}
