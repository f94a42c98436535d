/*
 * Hands out the one shared serializer instance for the payment incident resolve response.
 */
package app.payment.serializers;

import kotlinx.serialization.KSerializer;

public final class PaymentIncidentResolveResponseCompanion {
    public final KSerializer serializer() {
        return PaymentIncidentResolveResponseSerializer.INSTANCE;
    }
}
