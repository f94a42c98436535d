/*
 * Hands out the one shared serializer instance for the payment incident polling response.
 */
package app.payment.serializers;

import kotlinx.serialization.KSerializer;

public final class PaymentIncidentPollingResponseCompanion {
    public final KSerializer serializer() {
        return PaymentIncidentPollingResponseSerializer.INSTANCE;
    }
}
