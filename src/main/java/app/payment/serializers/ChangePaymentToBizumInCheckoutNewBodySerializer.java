package app.payment.serializers;

import es.bridavia.tienda.model.payment.ChangePaymentToBizumInCheckoutNewBody;

import nl.f1_2;
import nl.h1_2;
import nl.u1_2;

/**
 * Serializer for the three-element checkout body. It has the four-element body's first three
 * elements, without checkout_auto_confirm.
 */
public final class ChangePaymentToBizumInCheckoutNewBodySerializer implements nl.e0 {
    public static final ChangePaymentToBizumInCheckoutNewBodySerializer INSTANCE = new ChangePaymentToBizumInCheckoutNewBodySerializer();
    private static final ll.e_2 descriptor;

    static {
        h1_2 serialDesc = new h1_2("es.bridavia.tienda.model.payment.ChangePaymentToBizumInCheckoutNewBody", INSTANCE, 3);
        serialDesc.j("checkout_id", false);
        serialDesc.j("phone_country_code", false);
        serialDesc.j("phone_national_number", false);
        descriptor = serialDesc;
    }

    @Override
    public final jl.d_2[] childSerializers() {
        jl.d_2[] serializers = new jl.d_2[3];
        serializers[0] = nl.m0_2.a;
        // Indices 1 and 2 share one string serializer instance.
        serializers[2] = serializers[1] = u1_2.a;
        return serializers;
    }

    @Override
    public final Object deserialize(ml.c_2 decoder) {
        ll.e_2 serialDesc = descriptor;
        ml.a_2 compositeDecoderBeginStructure = decoder.c(serialDesc);
        String strDecodeStringElement = null;
        boolean z = true;
        // bit mask of the elements that were read
        int i = 0;
        // i2 holds checkout_id and stays 0 when it is absent. The 1 bit of mask i tells an absent
        // ID from a sent 0.
        int i2 = 0;
        String strDecodeStringElement2 = null;
        while (z) {
            int iDecodeElementIndex = compositeDecoderBeginStructure.x(serialDesc);
            if (iDecodeElementIndex == -1) {
                z = false;
            } else if (iDecodeElementIndex == 0) {
                i2 = compositeDecoderBeginStructure.n(serialDesc, 0);
                i |= 1;
            } else if (iDecodeElementIndex == 1) {
                strDecodeStringElement = compositeDecoderBeginStructure.u(serialDesc, 1);
                i |= 2;
            } else if (iDecodeElementIndex == 2) {
                strDecodeStringElement2 = compositeDecoderBeginStructure.u(serialDesc, 2);
                i |= 4;
            } else {
                // Any index outside 0 to 2 goes to bm.i.e, and no body is built.
                bm.i.e(iDecodeElementIndex);
                return null;
            }
        }
        compositeDecoderBeginStructure.b(serialDesc);
        // The argument order differs from descriptor order: country code, mask, checkout ID, then
        // national number. Example: reading all three gives mask 7.
        return new ChangePaymentToBizumInCheckoutNewBody(strDecodeStringElement, i, i2, strDecodeStringElement2);
    }

    @Override
    public final ll.e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ml.d_2 encoder, Object obj) {
        ChangePaymentToBizumInCheckoutNewBody changePaymentToBizumInCheckoutNewBody = (ChangePaymentToBizumInCheckoutNewBody) obj;
        ll.e_2 serialDesc = descriptor;
        ml.b_2 compositeEncoderBeginStructure = encoder.c(serialDesc);
        ChangePaymentToBizumInCheckoutNewBody.writeSelf(changePaymentToBizumInCheckoutNewBody, compositeEncoderBeginStructure, serialDesc);
        compositeEncoderBeginStructure.b(serialDesc);
    }

    @Override
    public final jl.d_2[] typeParametersSerializers() {
        return f1_2.b;
    }
}
