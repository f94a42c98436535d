package invoice;

public final class GetInvoiceAutomationResponseCompanion {
    public final jl.d_2 serializer() {
        return GetInvoiceAutomationResponseSerializer.INSTANCE;
    }
}
