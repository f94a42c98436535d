/*
 * Returns the serializer held in PaymentIncidentResolveResponseCode's lazy delegate. It is created
 * on first call and reused on every call after that.
 */
package app.payment.serializers;

import es.bridavia.tienda.model.payment.PaymentIncidentResolveResponseCode;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class PaymentIncidentResolveResponseCodeCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) PaymentIncidentResolveResponseCode.serializerLazy$delegate).getValue();
    }
}
