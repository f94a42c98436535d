/*
 * Hands callers the one shared CheckoutErrors serializer held by CheckoutErrorsSerializer.
 */
package es.bridavia.tienda.repository.cart;

import kotlinx.serialization.KSerializer;

public final class CheckoutErrorsCompanion {
    public final KSerializer serializer() {
        return CheckoutErrorsSerializer.INSTANCE;
    }
}
