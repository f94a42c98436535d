/*
 * Returns the shared instance field of the model-package
 * PaymentMethodAuthenticationParamsSerializer, so every call yields the same serializer object.
 */
package app.payment.serializers;

import es.bridavia.tienda.model.payment.PaymentMethodAuthenticationParamsSerializer;
import kotlinx.serialization.KSerializer;

public final class PaymentMethodAuthenticationParamsCompanion {
    public final KSerializer serializer() {
        return PaymentMethodAuthenticationParamsSerializer.instance;
    }
}
