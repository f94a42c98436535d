package app.payment.serializers;

import es.bridavia.tienda.model.payment.ChangePaymentToBizumInCheckoutBody;

import nl.f1_2;
import nl.h1_2;
import nl.u1_2;

/**
 * Serializer for the four-element checkout body: an int checkout ID followed by three strings.
 */
public final class ChangePaymentToBizumInCheckoutBodySerializer implements nl.e0 {
    public static final ChangePaymentToBizumInCheckoutBodySerializer INSTANCE = new ChangePaymentToBizumInCheckoutBodySerializer();
    private static final ll.e_2 descriptor;

    static {
        h1_2 serialDesc = new h1_2("es.bridavia.tienda.model.payment.ChangePaymentToBizumInCheckoutBody", INSTANCE, 4);
        serialDesc.j("checkout_id", false);
        serialDesc.j("phone_country_code", false);
        serialDesc.j("phone_national_number", false);
        serialDesc.j("checkout_auto_confirm", false);
        descriptor = serialDesc;
    }

    @Override
    public final jl.d_2[] childSerializers() {
        // Slots match descriptor order. Index 0 is the int serializer, and indices 1 to 3 are
        // plain strings, checkout_auto_confirm included.
        jl.d_2[] serializers = new jl.d_2[4];
        serializers[0] = nl.m0_2.a;
        u1_2 stringSerializer = u1_2.a;
        serializers[1] = stringSerializer;
        serializers[2] = stringSerializer;
        serializers[3] = stringSerializer;
        return serializers;
    }

    @Override
    public final Object deserialize(ml.c_2 decoder) {
        ll.e_2 serialDesc = descriptor;
        ml.a_2 compositeDecoderBeginStructure = decoder.c(serialDesc);
        String strDecodeStringElement = null;
        String strDecodeStringElement2 = null;
        String strDecodeStringElement3 = null;
        // i holds checkout_id and stays 0 when it is absent. Only the 1 bit of the mask tells an
        // absent ID from a sent 0.
        int i = 0;
        // bit mask of the elements that were read
        int i2 = 0;
        boolean z = true;
        while (z) {
            int iDecodeElementIndex = compositeDecoderBeginStructure.x(serialDesc);
            if (iDecodeElementIndex == -1) {
                z = false;
            } else if (iDecodeElementIndex == 0) {
                // The checkout ID is read as an int, matching slot 0 of childSerializers.
                i = compositeDecoderBeginStructure.n(serialDesc, 0);
                i2 |= 1;
            } else if (iDecodeElementIndex == 1) {
                strDecodeStringElement = compositeDecoderBeginStructure.u(serialDesc, 1);
                i2 |= 2;
            } else if (iDecodeElementIndex == 2) {
                strDecodeStringElement2 = compositeDecoderBeginStructure.u(serialDesc, 2);
                i2 |= 4;
            } else if (iDecodeElementIndex == 3) {
                strDecodeStringElement3 = compositeDecoderBeginStructure.u(serialDesc, 3);
                i2 |= 8;
            } else {
                // Any index outside 0 to 3 goes to bm.i.e, and no body is built.
                bm.i.e(iDecodeElementIndex);
                return null;
            }
        }
        compositeDecoderBeginStructure.b(serialDesc);
        // The mask comes first, then the values in descriptor order. Example: reading all four
        // gives 1 | 2 | 4 | 8 = 15.
        return new ChangePaymentToBizumInCheckoutBody(i2, i, strDecodeStringElement, strDecodeStringElement2, strDecodeStringElement3);
    }

    @Override
    public final ll.e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ml.d_2 encoder, Object obj) {
        ChangePaymentToBizumInCheckoutBody changePaymentToBizumInCheckoutBody = (ChangePaymentToBizumInCheckoutBody) obj;
        ll.e_2 serialDesc = descriptor;
        ml.b_2 compositeEncoderBeginStructure = encoder.c(serialDesc);
        ChangePaymentToBizumInCheckoutBody.writeSelf(changePaymentToBizumInCheckoutBody, compositeEncoderBeginStructure, serialDesc);
        compositeEncoderBeginStructure.b(serialDesc);
    }

    @Override
    public final jl.d_2[] typeParametersSerializers() {
        return f1_2.b;
    }
}
