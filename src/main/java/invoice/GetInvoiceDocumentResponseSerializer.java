package invoice;

import nl.e0;
import nl.f1_2;
import nl.h1_2;
import nl.u1_2;

public final class GetInvoiceDocumentResponseSerializer implements e0 {

    public static final GetInvoiceDocumentResponseSerializer INSTANCE;
    private static final ll.e_2 descriptor;

    static {
        GetInvoiceDocumentResponseSerializer getinvoicedocumentresponseserializer = new GetInvoiceDocumentResponseSerializer();
        INSTANCE = getinvoicedocumentresponseserializer;
        h1_2 pluginGeneratedSerialDescriptor = new h1_2("es.bridavia.tienda.model.invoices.GetInvoiceDocumentResponse", getinvoicedocumentresponseserializer, 1);
        pluginGeneratedSerialDescriptor.j("personal_id", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final jl.d_2[] childSerializers() {
        return new jl.d_2[]{u1_2.a};
    }

    @Override
    public final Object deserialize(ml.c_2 decoder) {
        ll.e_2 pluginGeneratedSerialDescriptor = descriptor;
        ml.a_2 compositeDecoder = decoder.c(pluginGeneratedSerialDescriptor);
        String personalId = null;
        // One bit per field that has been read
        int seenFields = 0;
        boolean decoding = true;
        while (decoding) {
            int index = compositeDecoder.x(pluginGeneratedSerialDescriptor);
            if (index == -1) {
                decoding = false;
            } else {
                if (index != 0) {
                    bm.i.e(index);
                    return null;
                }
                personalId = compositeDecoder.u(pluginGeneratedSerialDescriptor, 0);
                seenFields = 1;
            }
        }
        compositeDecoder.b(pluginGeneratedSerialDescriptor);
        return new GetInvoiceDocumentResponse(seenFields, personalId);
    }

    @Override
    public final ll.e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ml.d_2 encoder, Object obj) {
        GetInvoiceDocumentResponse value = (GetInvoiceDocumentResponse) obj;
        ll.e_2 pluginGeneratedSerialDescriptor = descriptor;
        ml.b_2 compositeEncoder = encoder.c(pluginGeneratedSerialDescriptor);
        GetInvoiceDocumentResponse.writeSelf(value, compositeEncoder, pluginGeneratedSerialDescriptor);
        compositeEncoder.b(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final jl.d_2[] typeParametersSerializers() {
        return f1_2.b;
    }
}
