package serialization;

import es.bridavia.tienda.model.delivery.PaymentAuthenticationType;

import kotlin.Lazy;

final public class PaymentAuthenticationTypeCompanion
{
    /**
     * Resolves the serializer cached lazily on PaymentAuthenticationType. The first call creates
     * it.
     */
    public serializers.KSerializer serializer()
    {
        return (serializers.KSerializer) ((Lazy) PaymentAuthenticationType.cachedSerializer).getValue();
    }
}
