/*
 * Hands out the shared RequestInvoiceDocumentResponseSerializer singleton as this model's
 * serializer.
 */
package invoice;

import kotlinx.serialization.KSerializer;

public final class RequestInvoiceDocumentResponseCompanion {
    public final KSerializer serializer() {
        return RequestInvoiceDocumentResponseSerializer.INSTANCE;
    }
}
