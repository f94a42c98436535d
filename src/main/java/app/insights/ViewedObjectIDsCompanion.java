/*
 * Returns the one shared ViewedObjectIDs serializer instead of building a new one per call.
 */
package app.insights;

import kotlinx.serialization.KSerializer;

public final class ViewedObjectIDsCompanion {
    public final KSerializer serializer() {
        return ViewedObjectIDsSerializer.instance;
    }
}
