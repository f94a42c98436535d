package invoice;

import nl.e0;
import nl.f1_2;
import nl.h1_2;
import nl.u1_2;

public final class GetInvoiceAutomationResponseSerializer implements e0 {

    public static final GetInvoiceAutomationResponseSerializer INSTANCE;
    private static final ll.e_2 descriptor;

    static {
        GetInvoiceAutomationResponseSerializer getinvoiceautomationresponseserializer = new GetInvoiceAutomationResponseSerializer();
        INSTANCE = getinvoiceautomationresponseserializer;
        h1_2 pluginGeneratedSerialDescriptor = new h1_2("es.bridavia.tienda.model.invoices.GetInvoiceAutomationResponse", getinvoiceautomationresponseserializer, 4);
        pluginGeneratedSerialDescriptor.j("is_active", false);
        pluginGeneratedSerialDescriptor.j("personal_id", false);
        pluginGeneratedSerialDescriptor.j("billing_data_url", false);
        pluginGeneratedSerialDescriptor.j("my_bills_url", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final jl.d_2[] childSerializers() {
        return new jl.d_2[]{nl.g_2.a, u1_2.a, u1_2.a, u1_2.a};
    }

    @Override
    public final Object deserialize(ml.c_2 decoder) {
        ll.e_2 pluginGeneratedSerialDescriptor = descriptor;
        ml.a_2 compositeDecoder = decoder.c(pluginGeneratedSerialDescriptor);
        boolean isActive = false;
        String personalId = null;
        String billingDataUrl = null;
        String myBillsUrl = null;
        boolean decoding = true;
        // One bit per field that has been read
        int seenFields = 0;
        while (decoding) {
            int index = compositeDecoder.x(pluginGeneratedSerialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                isActive = compositeDecoder.i(pluginGeneratedSerialDescriptor, 0);
                seenFields |= 1;
            } else if (index == 1) {
                personalId = compositeDecoder.u(pluginGeneratedSerialDescriptor, 1);
                seenFields |= 2;
            } else if (index == 2) {
                billingDataUrl = compositeDecoder.u(pluginGeneratedSerialDescriptor, 2);
                seenFields |= 4;
            } else {
                if (index != 3) {
                    bm.i.e(index);
                    return null;
                }
                myBillsUrl = compositeDecoder.u(pluginGeneratedSerialDescriptor, 3);
                seenFields |= 8;
            }
        }
        compositeDecoder.b(pluginGeneratedSerialDescriptor);
        return new GetInvoiceAutomationResponse(personalId, billingDataUrl, myBillsUrl, seenFields, isActive);
    }

    @Override
    public final ll.e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ml.d_2 encoder, Object obj) {
        GetInvoiceAutomationResponse value = (GetInvoiceAutomationResponse) obj;
        ll.e_2 pluginGeneratedSerialDescriptor = descriptor;
        ml.b_2 compositeEncoder = encoder.c(pluginGeneratedSerialDescriptor);
        GetInvoiceAutomationResponse.writeSelf(value, compositeEncoder, pluginGeneratedSerialDescriptor);
        compositeEncoder.b(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final jl.d_2[] typeParametersSerializers() {
        return f1_2.b;
    }
}
