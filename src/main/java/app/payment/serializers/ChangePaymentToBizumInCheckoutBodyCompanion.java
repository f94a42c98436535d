/*
 * Hands out the one shared serializer instance for the Bizum checkout body.
 */
package app.payment.serializers;

import kotlinx.serialization.KSerializer;

public final class ChangePaymentToBizumInCheckoutBodyCompanion {
    public final KSerializer serializer() {
        return ChangePaymentToBizumInCheckoutBodySerializer.INSTANCE;
    }
}
