package invoice;

public final class RequestInvoiceDocumentResponseCompanion {
    public final jl.d_2 serializer() {
        return RequestInvoiceDocumentResponseSerializer.INSTANCE;
    }
}
