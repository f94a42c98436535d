package app.payment.serializers;

import nl.f1_2;
import nl.h1_2;
import nl.u1_2;

/**
 * Serializer for the polling response. All three elements are strings, and any element missing
 * from the input stays null.
 */
public final class PaymentIncidentPollingResponseSerializer implements nl.e0 {
    public static final PaymentIncidentPollingResponseSerializer INSTANCE = new PaymentIncidentPollingResponseSerializer();
    private static final ll.e_2 descriptor;

    static {
        // The order of the j calls fixes indices 0 to 2, which both the deserialize switch and
        // childSerializers follow.
        h1_2 serialDesc = new h1_2("es.bridavia.tienda.model.payment.PaymentIncidentPollingResponse", INSTANCE, 3);
        serialDesc.j("state", true);
        serialDesc.j("reason", true);
        serialDesc.j("authentication_uuid", true);
        descriptor = serialDesc;
    }

    @Override
    public final jl.d_2[] childSerializers() {
        u1_2 stringSerializer = u1_2.a;
        return new jl.d_2[]{kl.a_2.b(stringSerializer), kl.a_2.b(stringSerializer), kl.a_2.b(stringSerializer)};
    }

    @Override
    public final Object deserialize(ml.c_2 decoder) {
        ll.e_2 serialDesc = descriptor;
        ml.a_2 compositeDecoderBeginStructure = decoder.c(serialDesc);
        String state = null;
        boolean z = true;
        // bit mask of the elements that were read
        int i2 = 0;
        String reason = null;
        String authenticationUuid = null;
        while (z) {
            // -1 ends the loop. Any index outside 0 to 2 goes to bm.i.e, and no response is built.
            int iDecodeElementIndex = compositeDecoderBeginStructure.x(serialDesc);
            switch (iDecodeElementIndex) {
                case -1:
                    z = false;
                    break;
                case 0:
                    state = (String) compositeDecoderBeginStructure.o(serialDesc, 0, u1_2.a, state);
                    i2 |= 1;
                    break;
                case 1:
                    reason = (String) compositeDecoderBeginStructure.o(serialDesc, 1, u1_2.a, reason);
                    i2 |= 2;
                    break;
                case 2:
                    authenticationUuid = (String) compositeDecoderBeginStructure.o(serialDesc, 2, u1_2.a, authenticationUuid);
                    i2 |= 4;
                    break;
                default:
                    bm.i.e(iDecodeElementIndex);
                    return null;
            }
        }
        compositeDecoderBeginStructure.b(serialDesc);
        // The mask is the third argument, between reason and the UUID. Example: state plus
        // authentication_uuid gives 1 | 4 = 5.
        return new PaymentIncidentPollingResponse(state, reason, i2, authenticationUuid);
    }

    @Override
    public final ll.e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ml.d_2 encoder, Object obj) {
        PaymentIncidentPollingResponse paymentIncidentPollingResponse = (PaymentIncidentPollingResponse) obj;
        ll.e_2 serialDesc = descriptor;
        ml.b_2 compositeEncoderBeginStructure = encoder.c(serialDesc);
        PaymentIncidentPollingResponse.writeSelf(paymentIncidentPollingResponse, compositeEncoderBeginStructure, serialDesc);
        compositeEncoderBeginStructure.b(serialDesc);
    }

    @Override
    public final jl.d_2[] typeParametersSerializers() {
        return f1_2.b;
    }
}
