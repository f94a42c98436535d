/*
 * Hands out the shared InvoiceDocumentBodySerializer singleton as this model's serializer.
 */
package invoice;

import kotlinx.serialization.KSerializer;

public final class InvoiceDocumentBodyCompanion {
    public final KSerializer serializer() {
        return InvoiceDocumentBodySerializer.INSTANCE;
    }
}
