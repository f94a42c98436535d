package app.payment.serializers;

import es.bridavia.tienda.model.payment.PaymentProvider2;

import kotlin.Lazy;

public final class PaymentAuthenticationParamsCompanion {
    /**
     * The serializer comes from PaymentProvider2's Lazy, built on the first call and reused after.
     */
    public final jl.d_2 serializer() {
        return (jl.d_2) ((Lazy) PaymentProvider2.serializerLazy$delegate).getValue();
    }
}
