/*
 * Hands out the shared GetInvoiceAutomationResponseSerializer singleton as this model's
 * serializer.
 */
package invoice;

import kotlinx.serialization.KSerializer;

public final class GetInvoiceAutomationResponseCompanion {
    public final KSerializer serializer() {
        return GetInvoiceAutomationResponseSerializer.INSTANCE;
    }
}
