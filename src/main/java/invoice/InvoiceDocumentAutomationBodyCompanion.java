/*
 * Hands out the shared InvoiceDocumentAutomationBodySerializer singleton as this model's
 * serializer.
 */
package invoice;

import kotlinx.serialization.KSerializer;

public final class InvoiceDocumentAutomationBodyCompanion {
    public final KSerializer serializer() {
        return InvoiceDocumentAutomationBodySerializer.INSTANCE;
    }
}
