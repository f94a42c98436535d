package app.payment.serializers;

import es.bridavia.tienda.model.payment.PaymentMethodAuthenticationParamsSerializer;

public final class PaymentMethodAuthenticationParamsCompanion {
    public final jl.d_2 serializer() {
        // Returns the shared instance held by PaymentMethodAuthenticationParamsSerializer.
        return PaymentMethodAuthenticationParamsSerializer.instance;
    }
}
