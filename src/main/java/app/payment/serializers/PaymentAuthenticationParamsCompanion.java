/*
 * Returns the serializer held in PaymentProvider2's lazy delegate. The delegate builds it on first
 * access and returns the same instance after that.
 */
package app.payment.serializers;

import es.bridavia.tienda.model.payment.PaymentProvider2;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class PaymentAuthenticationParamsCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) PaymentProvider2.serializerLazy$delegate).getValue();
    }
}
