package app.payment.serializers;

import es.bridavia.tienda.model.payment.PaymentIncidentResolveResponseCode;

import kotlin.Lazy;

public final class PaymentIncidentResolveResponseCodeCompanion {
    public final jl.d_2 serializer() {
        // The serializer comes from the code type's Lazy, built on the first call and reused
        // after.
        return (jl.d_2) ((Lazy) PaymentIncidentResolveResponseCode.serializerLazy$delegate).getValue();
    }
}
