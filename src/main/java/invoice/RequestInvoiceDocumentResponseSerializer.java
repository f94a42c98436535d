/*
 * Converts RequestInvoiceDocumentResponse to and from kotlinx.serialization formats through one
 * shared INSTANCE, whose descriptor has a single required Boolean element, show_modal. Decoding
 * reads the flag through the decoder's index loop, records its presence in a one-bit mask and
 * passes mask and value to the model's constructor. Encoding wraps
 * RequestInvoiceDocumentResponse.writeSelf in a begin/end structure pair.
 */
package invoice;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class RequestInvoiceDocumentResponseSerializer implements GeneratedSerializer {

    public static final RequestInvoiceDocumentResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        RequestInvoiceDocumentResponseSerializer requestinvoicedocumentresponseserializer = new RequestInvoiceDocumentResponseSerializer();
        INSTANCE = requestinvoicedocumentresponseserializer;
        // The last argument, 1, is the element count and matches the single addElement call.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.invoices.RequestInvoiceDocumentResponse", requestinvoicedocumentresponseserializer, 1);
        pluginGeneratedSerialDescriptor.addElement("show_modal", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Matches element 0, show_modal, the only element.
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Input without show_modal leaves this false and the mask 0; only the mask tells that
        // apart from an explicit false, which gives mask 1.
        boolean showModal = false;
        // One bit per field that has been read
        int seenFields = 0;
        boolean decoding = true;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (index == -1) {
                decoding = false;
            } else {
                if (index != 0) {
                    // Any index but 0 goes to bm.i.e; if that call returns, deserialize returns
                    // null without endStructure.
                    bm.i.e(index);
                    return null;
                }
                showModal = compositeDecoder.decodeBooleanElement(pluginGeneratedSerialDescriptor, 0);
                // Assignment suffices because bit 0 is the only bit; a repeated key keeps the
                // later value.
                seenFields = 1;
            }
        }
        // Runs only after the -1 exit, closing the structure opened by beginStructure.
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        // The mask comes before the flag in the constructor.
        return new RequestInvoiceDocumentResponse(seenFields, showModal);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Throws ClassCastException if obj is another type.
        RequestInvoiceDocumentResponse value = (RequestInvoiceDocumentResponse) obj;
        SerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // writeSelf must run between beginStructure and endStructure for the field to land inside
        // this structure.
        RequestInvoiceDocumentResponse.writeSelf(value, compositeEncoder, pluginGeneratedSerialDescriptor);
        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
