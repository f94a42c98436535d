/*
 * Returns the one shared AddedToCartObjectIDs serializer instead of creating one per call.
 */
package app.insights;

import kotlinx.serialization.KSerializer;

public final class AddedToCartObjectIDsCompanion {
    public final KSerializer serializer() {
        return AddedToCartObjectIDsSerializer.instance;
    }
}
