/*
 * Converts the order's change-of-payment request body to and from any kotlinx.serialization
 * format; the body is a phone number split into country code and national number, plus two URL
 * fields. A single shared INSTANCE owns a static descriptor that fixes the four element names and
 * their indexes. childSerializers lists one string serializer per index, in the same order.
 * Decoding reads elements in whatever order the format yields them and records which ones arrived
 * in a bit mask. Encoding hands the whole object to the model's own writeSelf.
 */
package app.payment.serializers;

import es.bridavia.tienda.model.payment.ChangePaymentToBizumInOrderBody;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class ChangePaymentToBizumInOrderBodySerializer implements GeneratedSerializer {
    /**
     * Declared before the static block, so it is already set when the block passes it to the
     * descriptor; if the order were reversed, the descriptor would receive null.
     */
    public static final ChangePaymentToBizumInOrderBodySerializer INSTANCE = new ChangePaymentToBizumInOrderBodySerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        // The count 4 must equal the number of addElement calls below. The order of those calls
        // assigns indexes 0 to 3, and both deserialize and childSerializers rely on those indexes.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.payment.ChangePaymentToBizumInOrderBody", INSTANCE, 4);
        // Passing false marks each of the four elements as not optional.
        pluginGeneratedSerialDescriptor.addElement("phone_country_code", false);
        pluginGeneratedSerialDescriptor.addElement("phone_national_number", false);
        pluginGeneratedSerialDescriptor.addElement("ok_url", false);
        pluginGeneratedSerialDescriptor.addElement("ko_url", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Slot i must hold the serializer for descriptor element i. All four are plain strings,
        // and none is wrapped as nullable.
        KSerializer[] serializers = new KSerializer[4];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[0] = stringSerializer;
        serializers[1] = stringSerializer;
        serializers[2] = stringSerializer;
        serializers[3] = stringSerializer;
        return serializers;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(desc);
        boolean decoding = true;
        // Bit i is set once element i is decoded: index 0 sets 1, index 1 sets 2, index 2 sets 4
        // and index 3 sets 8. A body with only ok_url and ko_url ends with 4 | 8 = 12, and all
        // four fields give 15.
        int seenMask = 0;
        String phoneCountryCode = null;
        String phoneNationalNumber = null;
        String okUrl = null;
        String koUrl = null;
        while (decoding) {
            // Returns -1 once the structure has no more elements, which ends the loop. Indexes may
            // come in any order, and a repeated key overwrites the value read earlier.
            int index = composite.decodeElementIndex(desc);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                phoneCountryCode = composite.decodeStringElement(desc, 0);
                seenMask |= 1;
            } else if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        // rejects an element index the descriptor does not know
                        bm.i.e(index);
                        return null;
                    } else {
                        koUrl = composite.decodeStringElement(desc, 3);
                        seenMask |= 8;
                    }
                } else {
                    okUrl = composite.decodeStringElement(desc, 2);
                    seenMask |= 4;
                }
            } else {
                phoneNationalNumber = composite.decodeStringElement(desc, 1);
                seenMask |= 2;
            }
        }
        // Reached only after the -1 end marker, and it closes the structure opened by
        // beginStructure.
        composite.endStructure(desc);
        // Fields never seen stay null and their bits stay clear; the mask is passed to the model
        // constructor together with the four values.
        return new ChangePaymentToBizumInOrderBody(seenMask, phoneCountryCode, phoneNationalNumber, okUrl, koUrl);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(desc);
        // The model writes its own elements between beginStructure and endStructure. The cast
        // throws ClassCastException for a value of any other type.
        ChangePaymentToBizumInOrderBody.writeSelf((ChangePaymentToBizumInOrderBody) value, composite, desc);
        composite.endStructure(desc);
    }
}
