package invoice;

public final class GetInvoiceDocumentResponseCompanion {
    public final jl.d_2 serializer() {
        return GetInvoiceDocumentResponseSerializer.INSTANCE;
    }
}
