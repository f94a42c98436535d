/*
 * Returns the shared ConvertedObjectIDsSerializer instance as a KSerializer.
 */
package app.insights;

import kotlinx.serialization.KSerializer;

public final class ConvertedObjectIDsCompanion {
    public final KSerializer serializer() {
        return ConvertedObjectIDsSerializer.INSTANCE;
    }
}
