package app.model.rating;

import bm.CoroutineErrors;

import jl.KSerializer;

import ll.SerialDescriptor;

import nl.GeneratedSerializer;
import nl.IntSerializer;
import nl.PluginGeneratedSerialDescriptor;
import nl.StringSerializer;
import nl.f1_2;

import ml.CompositeDecoder;
import ml.CompositeEncoder;
import ml.Decoder;
import ml.Encoder;

/**
 * Serializes ServiceRating as first_step_id, token, answer_id and text. Element indexes 0 to 3
 * must match across the descriptor, childSerializers and deserialize.
 */
public final class ServiceRatingSerializer implements GeneratedSerializer {
    public static final ServiceRatingSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ServiceRatingSerializer serviceRatingSerializer = new ServiceRatingSerializer();
        INSTANCE = serviceRatingSerializer;
        // The element count of 4 must equal the number of j() calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.servicerating.ServiceRating", serviceRatingSerializer, 4);
        pluginGeneratedSerialDescriptor.j("first_step_id", false);
        pluginGeneratedSerialDescriptor.j("token", false);
        pluginGeneratedSerialDescriptor.j("answer_id", false);
        pluginGeneratedSerialDescriptor.j("text", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        IntSerializer intSerializer = IntSerializer.a;
        StringSerializer stringSerializer = StringSerializer.a;
        // The last two serializers are wrapped and decode into Integer and String values that stay
        // null when absent.
        return new KSerializer[]{intSerializer, stringSerializer, kl.a_2.b(intSerializer), kl.a_2.b(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder compositeDecoderC = decoder.c(descriptor2);
        String string = null;
        Integer num = null;
        String strS = null;
        int iN = 0;
        // Bit mask of the fields seen: 1 first_step_id, 2 token, 4 answer_id, 8 text. For example,
        // all four present gives 15.
        int i = 0;
        boolean z = true;
        while (z) {
            int iX = compositeDecoderC.x(descriptor2);
            // An index of -1 ends the object.
            if (iX == -1) {
                z = false;
            } else if (iX == 0) {
                iN = compositeDecoderC.n(descriptor2, 0);
                i |= 1;
            } else if (iX == 1) {
                strS = compositeDecoderC.u(descriptor2, 1);
                i |= 2;
            } else if (iX == 2) {
                num = (Integer) compositeDecoderC.o(descriptor2, 2, IntSerializer.a, num);
                i |= 4;
            } else {
                // An index outside 0 to 3 is reported and the result is null.
                if (iX != 3) {
                    CoroutineErrors.reportUnknownField(iX);
                    return null;
                }
                string = (String) compositeDecoderC.o(descriptor2, 3, StringSerializer.a, string);
                i |= 8;
            }
        }
        // The structure is closed before the object is built.
        compositeDecoderC.b(descriptor2);
        return new ServiceRating(i, iN, strS, num, string);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ServiceRating serviceRating = (ServiceRating) obj;
        serviceRating.getClass();
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder compositeEncoderC = encoder.c(descriptor2);
        ServiceRating.write$Self$domain_release(serviceRating, compositeEncoderC, descriptor2);
        compositeEncoderC.b(descriptor2);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return f1_2.b;
    }
}
