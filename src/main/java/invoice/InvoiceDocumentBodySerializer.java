/*
 * Converts InvoiceDocumentBody to and from kotlinx.serialization formats through one shared
 * INSTANCE, whose descriptor has one required String element, personal_id. Decoding collects
 * personal_id and a one-bit presence mask from the decoder's index loop and passes both to the
 * model's constructor. Encoding wraps InvoiceDocumentBody.writeSelf in a begin/end structure pair.
 */
package invoice;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class InvoiceDocumentBodySerializer implements GeneratedSerializer {

    public static final InvoiceDocumentBodySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        InvoiceDocumentBodySerializer invoicedocumentbodyserializer = new InvoiceDocumentBodySerializer();
        INSTANCE = invoicedocumentbodyserializer;
        // The last argument, 1, is the element count and agrees with the one addElement call.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.invoices.InvoiceDocumentBody", invoicedocumentbodyserializer, 1);
        pluginGeneratedSerialDescriptor.addElement("personal_id", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Lines up with element 0 of the descriptor.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Stays null, with seenFields 0, when the input lacks personal_id; no check happens before
        // the constructor.
        String personalId = null;
        // One bit per field that has been read
        int seenFields = 0;
        boolean decoding = true;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (index == -1) {
                decoding = false;
            } else {
                if (index != 0) {
                    // Any index other than 0 goes to bm.i.e; if that call returns, deserialize
                    // returns null and skips endStructure.
                    bm.i.e(index);
                    return null;
                }
                personalId = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                // Bit 0 is the only bit, so assignment is enough; a second personal_id replaces
                // the first and leaves the mask at 1.
                seenFields = 1;
            }
        }
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        // Mask first, then the value.
        return new InvoiceDocumentBody(seenFields, personalId);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Throws ClassCastException for any other type.
        InvoiceDocumentBody value = (InvoiceDocumentBody) obj;
        SerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Field writes must fall between beginStructure and endStructure.
        InvoiceDocumentBody.writeSelf(value, compositeEncoder, pluginGeneratedSerialDescriptor);
        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
