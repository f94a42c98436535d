/*
 * Returns the single shared CheckoutStatusResponseSerializer instance for status responses.
 */
package app.checkout.responses;

import kotlinx.serialization.KSerializer;

public final class CheckoutStatusResponseCompanion {
    public final KSerializer serializer() {
        return CheckoutStatusResponseSerializer.INSTANCE;
    }
}
