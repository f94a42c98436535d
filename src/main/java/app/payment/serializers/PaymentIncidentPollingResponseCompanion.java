package app.payment.serializers;

public final class PaymentIncidentPollingResponseCompanion {
    /**
     * Returns the one shared serializer instance and never builds a new one.
     */
    public final jl.d_2 serializer() {
        return PaymentIncidentPollingResponseSerializer.INSTANCE;
    }
}
