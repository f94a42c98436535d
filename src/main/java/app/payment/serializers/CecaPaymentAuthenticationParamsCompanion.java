package app.payment.serializers;

public final class CecaPaymentAuthenticationParamsCompanion {
    public final jl.d_2 serializer() {
        // Returns the one shared serializer instance and never builds a new one.
        return CecaPaymentAuthenticationParamsSerializer.INSTANCE;
    }
}
