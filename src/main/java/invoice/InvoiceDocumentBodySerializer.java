package invoice;

import nl.e0;
import nl.f1_2;
import nl.h1_2;
import nl.u1_2;

public final class InvoiceDocumentBodySerializer implements e0 {

    public static final InvoiceDocumentBodySerializer INSTANCE;
    private static final ll.e_2 descriptor;

    static {
        InvoiceDocumentBodySerializer invoicedocumentbodyserializer = new InvoiceDocumentBodySerializer();
        INSTANCE = invoicedocumentbodyserializer;
        h1_2 pluginGeneratedSerialDescriptor = new h1_2("es.bridavia.tienda.model.invoices.InvoiceDocumentBody", invoicedocumentbodyserializer, 1);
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
        return new InvoiceDocumentBody(seenFields, personalId);
    }

    @Override
    public final ll.e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ml.d_2 encoder, Object obj) {
        InvoiceDocumentBody value = (InvoiceDocumentBody) obj;
        ll.e_2 pluginGeneratedSerialDescriptor = descriptor;
        ml.b_2 compositeEncoder = encoder.c(pluginGeneratedSerialDescriptor);
        InvoiceDocumentBody.writeSelf(value, compositeEncoder, pluginGeneratedSerialDescriptor);
        compositeEncoder.b(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final jl.d_2[] typeParametersSerializers() {
        return f1_2.b;
    }
}
