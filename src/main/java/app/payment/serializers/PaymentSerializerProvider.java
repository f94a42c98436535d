/*
 * Returns the shared serializer instance for payment-method token authentication parameters, which
 * the model package defines.
 */
package app.payment.serializers;

import es.bridavia.tienda.model.payment.PaymentMethodTokenAuthParamsSerializer;
import kotlinx.serialization.KSerializer;

public final class PaymentSerializerProvider {
    public final KSerializer serializer() {
        return PaymentMethodTokenAuthParamsSerializer.INSTANCE;
    }
}
