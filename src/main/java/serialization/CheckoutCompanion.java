/*
 * Companion-style accessor that returns the single CheckoutSerializer instance for Checkout.
 */
package serialization;

import kotlinx.serialization.KSerializer;

final public class CheckoutCompanion
{
    public KSerializer serializer()
    {
        return CheckoutSerializer.INSTANCE;
    }
}
