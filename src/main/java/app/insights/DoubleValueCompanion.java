/*
 * Returns the shared DoubleValueSerializer instance used for DoubleValue.
 */
package app.insights;

import kotlinx.serialization.KSerializer;

public final class DoubleValueCompanion {
    public final KSerializer serializer() {
        return DoubleValueSerializer.instance;
    }
}
