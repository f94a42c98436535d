/*
 * Returns the shared ValueSerializer instance used for Value.
 */
package app.insights;

import kotlinx.serialization.KSerializer;

public final class ValueCompanion {
    public final KSerializer serializer() {
        return ValueSerializer.instance;
    }
}
