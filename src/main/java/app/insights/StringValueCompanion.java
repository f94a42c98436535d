/*
 * Returns the shared StringValueSerializer instance used for StringValue2.
 */
package app.insights;

import kotlinx.serialization.KSerializer;

public final class StringValueCompanion {
    public final KSerializer serializer() {
        return StringValueSerializer.instance;
    }
}
