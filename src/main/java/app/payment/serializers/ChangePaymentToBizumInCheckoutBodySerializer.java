/*
 * Converts the Bizum checkout change body, an int checkout id plus three strings, to and from a
 * four-element structure through kotlinx.serialization. A static descriptor fixes the serial names
 * and indices. deserialize loops over the indices the decoder reports, fills locals and a bit mask
 * of the elements it read, and then calls the model constructor. serialize leaves field writing to
 * the model's writeSelf inside a begin/end structure pair.
 */
package app.payment.serializers;

import es.bridavia.tienda.model.payment.ChangePaymentToBizumInCheckoutBody;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class ChangePaymentToBizumInCheckoutBodySerializer implements GeneratedSerializer {
    public static final ChangePaymentToBizumInCheckoutBodySerializer INSTANCE = new ChangePaymentToBizumInCheckoutBodySerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Four elements, all non-optional. Their order (checkout_id, phone_country_code,
        // phone_national_number, checkout_auto_confirm) fixes indices 0 to 3.
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.payment.ChangePaymentToBizumInCheckoutBody", INSTANCE, 4);
        serialDesc.addElement("checkout_id", false);
        serialDesc.addElement("phone_country_code", false);
        serialDesc.addElement("phone_national_number", false);
        serialDesc.addElement("checkout_auto_confirm", false);
        descriptor = serialDesc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Index 0 is an Int and indices 1 to 3 share one non-nullable StringSerializer. None of
        // them is wrapped as nullable.
        KSerializer[] serializers = new KSerializer[4];
        serializers[0] = IntSerializer.INSTANCE;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[1] = stringSerializer;
        serializers[2] = stringSerializer;
        serializers[3] = stringSerializer;
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDesc);
        // The strings start as null and the id starts at 0. An absent checkout_id therefore
        // reaches the constructor as 0, with bit 1 of the mask clear.
        String strDecodeStringElement = null;
        String strDecodeStringElement2 = null;
        String strDecodeStringElement3 = null;
        int i = 0;
        // bit mask of the elements that were read
        int i2 = 0;
        boolean z = true;
        while (z) {
            int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDesc);
            // -1 is the library's end-of-structure value and stops the loop.
            if (iDecodeElementIndex == -1) {
                z = false;
            } else if (iDecodeElementIndex == 0) {
                // The id is read as a primitive int, so it cannot hold null.
                i = compositeDecoderBeginStructure.decodeIntElement(serialDesc, 0);
                i2 |= 1;
            } else if (iDecodeElementIndex == 1) {
                strDecodeStringElement = compositeDecoderBeginStructure.decodeStringElement(serialDesc, 1);
                i2 |= 2;
            } else if (iDecodeElementIndex == 2) {
                strDecodeStringElement2 = compositeDecoderBeginStructure.decodeStringElement(serialDesc, 2);
                i2 |= 4;
            } else if (iDecodeElementIndex == 3) {
                // checkout_auto_confirm is read as a string, as its child serializer declares.
                strDecodeStringElement3 = compositeDecoderBeginStructure.decodeStringElement(serialDesc, 3);
                i2 |= 8;
            } else {
                // Any other index is handed to bm.i.e, and the method then returns null without
                // calling endStructure.
                bm.i.e(iDecodeElementIndex);
                return null;
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDesc);
        // The arguments are mask, id, country code, national number and auto-confirm, in that
        // order. For example, input without checkout_auto_confirm gives mask 1 | 2 | 4 = 7 and a
        // null last argument.
        return new ChangePaymentToBizumInCheckoutBody(i2, i, strDecodeStringElement, strDecodeStringElement2, strDecodeStringElement3);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Objects of any other class fail the cast with ClassCastException.
        ChangePaymentToBizumInCheckoutBody changePaymentToBizumInCheckoutBody = (ChangePaymentToBizumInCheckoutBody) obj;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDesc);
        ChangePaymentToBizumInCheckoutBody.writeSelf(changePaymentToBizumInCheckoutBody, compositeEncoderBeginStructure, serialDesc);
        compositeEncoderBeginStructure.endStructure(serialDesc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The body has no type parameters.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
