package app.payment.serializers;

import es.bridavia.tienda.model.payment.PaymentIncidentResolveResponseCode;

import kotlin.Lazy;

import nl.f1_2;
import nl.h1_2;
import nl.u1_2;

/**
 * Serializer for the resolve response: a code of PaymentIncidentResolveResponseCode followed by an
 * authentication UUID string.
 */
public final class PaymentIncidentResolveResponseSerializer implements nl.e0 {
    public static final PaymentIncidentResolveResponseSerializer INSTANCE = new PaymentIncidentResolveResponseSerializer();
    private static final ll.e_2 descriptor;

    static {
        h1_2 serialDesc = new h1_2("es.bridavia.tienda.model.payment.PaymentIncidentResolveResponse", INSTANCE, 2);
        serialDesc.j("code", false);
        serialDesc.j("authentication_uuid", false);
        descriptor = serialDesc;
    }

    @Override
    public final jl.d_2[] childSerializers() {
        // The code serializer comes from the model's Lazy array. deserialize reads the same entry,
        // so both directions agree on how the code is encoded.
        return new jl.d_2[]{kl.a_2.b((jl.d_2) PaymentIncidentResolveResponse.childSerializers[0].getValue()), kl.a_2.b(u1_2.a)};
    }

    @Override
    public final Object deserialize(ml.c_2 decoder) {
        ll.e_2 serialDesc = descriptor;
        ml.a_2 compositeDecoderBeginStructure = decoder.c(serialDesc);
        Lazy[] childSerializers = PaymentIncidentResolveResponse.childSerializers;
        PaymentIncidentResolveResponseCode paymentIncidentResolveResponseCode = null;
        boolean z = true;
        // bit mask of the elements that were read
        int i = 0;
        String str = null;
        while (z) {
            int iDecodeElementIndex = compositeDecoderBeginStructure.x(serialDesc);
            if (iDecodeElementIndex == -1) {
                z = false;
            } else if (iDecodeElementIndex == 0) {
                // getValue runs on each code read. Lazy builds the serializer once and returns it
                // after that.
                paymentIncidentResolveResponseCode = (PaymentIncidentResolveResponseCode) compositeDecoderBeginStructure.o(serialDesc, 0, (jl.c_2) childSerializers[0].getValue(), paymentIncidentResolveResponseCode);
                i |= 1;
            } else if (iDecodeElementIndex == 1) {
                str = (String) compositeDecoderBeginStructure.o(serialDesc, 1, u1_2.a, str);
                i |= 2;
            } else {
                bm.i.e(iDecodeElementIndex);
                return null;
            }
        }
        compositeDecoderBeginStructure.b(serialDesc);
        // The mask is the first argument. Example: reading only the code gives 1, and reading both
        // gives 3.
        return new PaymentIncidentResolveResponse(i, paymentIncidentResolveResponseCode, str);
    }

    @Override
    public final ll.e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ml.d_2 encoder, Object obj) {
        PaymentIncidentResolveResponse paymentIncidentResolveResponse = (PaymentIncidentResolveResponse) obj;
        ll.e_2 serialDesc = descriptor;
        ml.b_2 compositeEncoderBeginStructure = encoder.c(serialDesc);
        PaymentIncidentResolveResponse.writeSelf(paymentIncidentResolveResponse, compositeEncoderBeginStructure, serialDesc);
        compositeEncoderBeginStructure.b(serialDesc);
    }

    @Override
    public final jl.d_2[] typeParametersSerializers() {
        return f1_2.b;
    }
}
