/*
 * Hands out the shared GetInvoiceDocumentResponseSerializer singleton as this model's serializer.
 */
package invoice;

import kotlinx.serialization.KSerializer;

public final class GetInvoiceDocumentResponseCompanion {
    public final KSerializer serializer() {
        return GetInvoiceDocumentResponseSerializer.INSTANCE;
    }
}
