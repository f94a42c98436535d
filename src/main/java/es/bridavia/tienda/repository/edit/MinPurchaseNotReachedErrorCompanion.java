/*
 * Returns the shared MinPurchaseNotReachedErrorSerializer, which handles the
 * MinOrderAmountNotReached type.
 */
package es.bridavia.tienda.repository.edit;

import kotlinx.serialization.KSerializer;

public final class MinPurchaseNotReachedErrorCompanion {
    public final KSerializer serializer() {
        return MinPurchaseNotReachedErrorSerializer.INSTANCE;
    }
}
