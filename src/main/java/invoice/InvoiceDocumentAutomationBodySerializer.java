/*
 * Converts InvoiceDocumentAutomationBody to and from kotlinx.serialization formats through one
 * shared INSTANCE, whose descriptor holds two required elements: is_active as a Boolean and
 * personal_id as a String. Decoding reads them in any order the decoder reports, tracks which
 * arrived in a two-bit mask and hands the mask and values to the model's constructor. Encoding
 * wraps InvoiceDocumentAutomationBody.writeSelf in a begin/end structure pair.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class InvoiceDocumentAutomationBodySerializer implements GeneratedSerializer {

    public static final InvoiceDocumentAutomationBodySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        InvoiceDocumentAutomationBodySerializer invoicedocumentautomationbodyserializer = new InvoiceDocumentAutomationBodySerializer();
        INSTANCE = invoicedocumentautomationbodyserializer;
        // The last argument, 2, is the element count and must match the addElement calls that
        // follow.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.invoices.InvoiceDocumentAutomationBody", invoicedocumentautomationbodyserializer, 2);
        // Call order sets the indexes: is_active is 0 and personal_id is 1, matching
        // childSerializers and the decode branches.
        pluginGeneratedSerialDescriptor.addElement("is_active", false);
        pluginGeneratedSerialDescriptor.addElement("personal_id", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Index-aligned with the descriptor: Boolean first, String second.
        return new KSerializer[]{BooleanSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Defaults apply only to absent fields; input carrying just personal_id ends with isActive
        // false and seenFields 2.
        boolean isActive = false;
        String personalId = null;
        boolean decoding = true;
        // One bit per field that has been read
        int seenFields = 0;
        // Ends when decodeElementIndex returns -1; with both fields present the mask is 1 | 2 = 3.
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                isActive = compositeDecoder.decodeBooleanElement(pluginGeneratedSerialDescriptor, 0);
                seenFields |= 1;
            } else {
                if (index != 1) {
                    // Any index other than 0 or 1 goes to bm.i.e; if that call returns,
                    // deserialize returns null and endStructure is skipped.
                    bm.i.e(index);
                    return null;
                }
                personalId = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                seenFields |= 2;
            }
        }
        // Reached only through the -1 exit, so the structure opened above is always closed here on
        // success.
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        // Constructor order is mask, personalId, then isActive, unlike the descriptor order.
        return new InvoiceDocumentAutomationBody(seenFields, personalId, isActive);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Throws ClassCastException if obj is not an InvoiceDocumentAutomationBody.
        InvoiceDocumentAutomationBody value = (InvoiceDocumentAutomationBody) obj;
        SerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // writeSelf must run inside the begin/end pair so its fields land within this structure.
        InvoiceDocumentAutomationBody.writeSelf(value, compositeEncoder, pluginGeneratedSerialDescriptor);
        compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
