/*
 * Returns the serializer held lazily in PaymentAuthenticationType.cachedSerializer; the Lazy
 * creates it on the first getValue call and returns the same value afterwards.
 */
package serialization;

import es.bridavia.tienda.model.delivery.PaymentAuthenticationType;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

final public class PaymentAuthenticationTypeCompanion
{
    public KSerializer serializer()
    {
        return (KSerializer) ((Lazy) PaymentAuthenticationType.cachedSerializer).getValue();
    }
}
