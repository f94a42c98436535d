package app.payment.serializers;

public final class PaymentIncidentResolveResponseCompanion {
    public final jl.d_2 serializer() {
        // Returns the one shared serializer instance and never builds a new one.
        return PaymentIncidentResolveResponseSerializer.INSTANCE;
    }
}
