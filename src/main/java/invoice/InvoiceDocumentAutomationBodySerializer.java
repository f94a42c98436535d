package invoice;

import nl.e0;
import nl.f1_2;
import nl.h1_2;
import nl.u1_2;

public final class InvoiceDocumentAutomationBodySerializer implements e0 {

    public static final InvoiceDocumentAutomationBodySerializer INSTANCE;
    private static final ll.e_2 descriptor;

    static {
        InvoiceDocumentAutomationBodySerializer invoicedocumentautomationbodyserializer = new InvoiceDocumentAutomationBodySerializer();
        INSTANCE = invoicedocumentautomationbodyserializer;
        h1_2 pluginGeneratedSerialDescriptor = new h1_2("es.bridavia.tienda.model.invoices.InvoiceDocumentAutomationBody", invoicedocumentautomationbodyserializer, 2);
        pluginGeneratedSerialDescriptor.j("is_active", false);
        pluginGeneratedSerialDescriptor.j("personal_id", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final jl.d_2[] childSerializers() {
        return new jl.d_2[]{nl.g_2.a, u1_2.a};
    }

    @Override
    public final Object deserialize(ml.c_2 decoder) {
        ll.e_2 pluginGeneratedSerialDescriptor = descriptor;
        ml.a_2 compositeDecoder = decoder.c(pluginGeneratedSerialDescriptor);
        boolean isActive = false;
        String personalId = null;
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
            } else {
                if (index != 1) {
                    bm.i.e(index);
                    return null;
                }
                personalId = compositeDecoder.u(pluginGeneratedSerialDescriptor, 1);
                seenFields |= 2;
            }
        }
        compositeDecoder.b(pluginGeneratedSerialDescriptor);
        return new InvoiceDocumentAutomationBody(seenFields, personalId, isActive);
    }

    @Override
    public final ll.e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ml.d_2 encoder, Object obj) {
        InvoiceDocumentAutomationBody value = (InvoiceDocumentAutomationBody) obj;
        ll.e_2 pluginGeneratedSerialDescriptor = descriptor;
        ml.b_2 compositeEncoder = encoder.c(pluginGeneratedSerialDescriptor);
        InvoiceDocumentAutomationBody.writeSelf(value, compositeEncoder, pluginGeneratedSerialDescriptor);
        compositeEncoder.b(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final jl.d_2[] typeParametersSerializers() {
        return f1_2.b;
    }
}
