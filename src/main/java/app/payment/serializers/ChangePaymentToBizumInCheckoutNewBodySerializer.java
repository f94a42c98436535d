/*
 * Converts the newer Bizum checkout body, an int checkout id plus country code and national number
 * strings, to and from a three-element structure through kotlinx.serialization. A static
 * descriptor fixes the names and indices. deserialize reads the elements in input order into
 * locals and a bit mask, then builds the model. serialize delegates to the model's writeSelf
 * between beginStructure and endStructure.
 */
package app.payment.serializers;

import es.bridavia.tienda.model.payment.ChangePaymentToBizumInCheckoutNewBody;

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

public final class ChangePaymentToBizumInCheckoutNewBodySerializer implements GeneratedSerializer {
    public static final ChangePaymentToBizumInCheckoutNewBodySerializer INSTANCE = new ChangePaymentToBizumInCheckoutNewBodySerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Same first three names as the older body, without checkout_auto_confirm. All are
        // non-optional, at indices 0 to 2.
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.payment.ChangePaymentToBizumInCheckoutNewBody", INSTANCE, 3);
        serialDesc.addElement("checkout_id", false);
        serialDesc.addElement("phone_country_code", false);
        serialDesc.addElement("phone_national_number", false);
        descriptor = serialDesc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = new KSerializer[3];
        serializers[0] = IntSerializer.INSTANCE;
        // The chained assignment puts the same StringSerializer instance at both index 1 and index
        // 2.
        serializers[2] = serializers[1] = StringSerializer.INSTANCE;
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDesc);
        String strDecodeStringElement = null;
        boolean z = true;
        // bit mask of the elements that were read
        int i = 0;
        // Here i is the mask and i2 is the checkout id, the reverse of the sibling serializer's
        // naming. An absent id stays 0.
        int i2 = 0;
        String strDecodeStringElement2 = null;
        while (z) {
            int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDesc);
            if (iDecodeElementIndex == -1) {
                z = false;
            } else if (iDecodeElementIndex == 0) {
                // The id goes into i2, not i.
                i2 = compositeDecoderBeginStructure.decodeIntElement(serialDesc, 0);
                i |= 1;
            } else if (iDecodeElementIndex == 1) {
                strDecodeStringElement = compositeDecoderBeginStructure.decodeStringElement(serialDesc, 1);
                i |= 2;
            } else if (iDecodeElementIndex == 2) {
                strDecodeStringElement2 = compositeDecoderBeginStructure.decodeStringElement(serialDesc, 2);
                i |= 4;
            } else {
                // Any index other than -1 and 0 to 2 is handed to bm.i.e, and the method then
                // returns null without calling endStructure.
                bm.i.e(iDecodeElementIndex);
                return null;
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDesc);
        // The arguments are country code, mask, id and national number, in that order, unlike the
        // older body's mask-first order. For example, reading all three elements gives mask 1 | 2
        // | 4 = 7.
        return new ChangePaymentToBizumInCheckoutNewBody(strDecodeStringElement, i, i2, strDecodeStringElement2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Objects of any other class fail the cast with ClassCastException.
        ChangePaymentToBizumInCheckoutNewBody changePaymentToBizumInCheckoutNewBody = (ChangePaymentToBizumInCheckoutNewBody) obj;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDesc);
        ChangePaymentToBizumInCheckoutNewBody.writeSelf(changePaymentToBizumInCheckoutNewBody, compositeEncoderBeginStructure, serialDesc);
        compositeEncoderBeginStructure.endStructure(serialDesc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
