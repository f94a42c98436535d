/*
 * Returns the shared PurchaseEventSerializer instance used for PurchaseEvent.
 */
package app.insights;

import kotlinx.serialization.KSerializer;

public final class PurchaseEventCompanion {
    public final KSerializer serializer() {
        return PurchaseEventSerializer.instance;
    }
}
