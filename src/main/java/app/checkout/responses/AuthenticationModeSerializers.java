/*
 * Returns the CheckoutAuthenticationMode serializer by reading the value of that type's lazily
 * built cachedSerializer.
 */
package app.checkout.responses;

import es.bridavia.tienda.model.checkout.CheckoutAuthenticationMode;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class AuthenticationModeSerializers {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) CheckoutAuthenticationMode.cachedSerializer).getValue();
    }
}
