/*
 * Returns the one shared WidgetsSerializer instance instead of building a new serializer.
 */
package search.model;

import kotlinx.serialization.KSerializer;

public final class WidgetsSerializerHolder {
    public final KSerializer serializer() {
        return WidgetsSerializer.INSTANCE;
    }
}
