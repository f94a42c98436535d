package invoice;

public final class InvoiceDocumentAutomationBodyCompanion {
    public final jl.d_2 serializer() {
        return InvoiceDocumentAutomationBodySerializer.INSTANCE;
    }
}
