package invoice;

public final class InvoiceDocumentBodyCompanion {
    public final jl.d_2 serializer() {
        return InvoiceDocumentBodySerializer.INSTANCE;
    }
}
