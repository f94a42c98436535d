/*
 * Gives access to the MinOrderAmountNotReached serializer singleton through serializer() and keeps
 * no state.
 */
package es.bridavia.tienda.repository.cart;

import kotlinx.serialization.KSerializer;

public final class MinPurchaseErrorCompanion {
    public MinPurchaseErrorCompanion() {
    }

    public final KSerializer serializer() {
        return MinPurchaseErrorSerializer.INSTANCE;
    }
}
