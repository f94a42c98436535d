/*
 * Returns the shared DiscountDoubleValueSerializer.instance instead of building a serializer per
 * call.
 */
package app.insights;

import kotlinx.serialization.KSerializer;

public final class DiscountDoubleValueCompanion {
    public final KSerializer serializer() {
        return DiscountDoubleValueSerializer.instance;
    }
}
