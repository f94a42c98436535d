/*
 * Returns the single shared DeliverySerializer instance for the Delivery type.
 */
package es.bridavia.tienda.repository.checkout;

import kotlinx.serialization.KSerializer;

public final class DeliveryCompanion {
    public final KSerializer serializer() {
        return DeliverySerializer.INSTANCE;
    }
}
