package app.product.serializers;

import es.bridavia.tienda.model.product.Badges;

import nl.e0;
import nl.f1_2;
import nl.g_2;
import nl.h1_2;

/**
 * Maps Badges to the snake_case keys is_water and requires_age_check, at indexes 0 and 1.
 */
public final class BadgesSerializer implements e0 {

    public static final BadgesSerializer INSTANCE;
    private static final ll.e_2 descriptor;

    @Override
    public Object deserialize(ml.c_2 decoder) {
        ll.e_2 descriptor = BadgesSerializer.descriptor;
        ml.a_2 input = decoder.c(descriptor);
        boolean isWater = false;
        // Bit n is set once element n has been read.
        int seenMask = 0;
        boolean requiresAgeCheck = false;

        boolean reading = true;

        while (reading) {
            int index = input.x(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // An absent flag keeps false, and the mask records which flags were really
                    // read. Both present gives 3.
                    isWater = input.i(descriptor, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    requiresAgeCheck = input.i(descriptor, 1);
                    seenMask |= 2;
                    break;
                default:
                    bm.i.e(index);
                    return null;
            }
        }

        input.b(descriptor);
        return new Badges(seenMask, isWater, requiresAgeCheck);
    }

    @Override
    public ll.e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(ml.d_2 encoder, Object value) {
        Badges badges = (Badges) value;

        badges.getClass();

        ll.e_2 descriptor = BadgesSerializer.descriptor;
        ml.b_2 output = encoder.c(descriptor);
        // Writing each flag is left to Badges.write, and output.b closes the structure afterwards.
        Badges.write(badges, output, descriptor);

        output.b(descriptor);

    }

    @Override
    public jl.d_2[] typeParametersSerializers() {
        return f1_2.b;
    }

    @Override
    public jl.d_2[] childSerializers() {
        g_2 booleanSerializer = g_2.a;

        // Two boolean serializers, in descriptor order.
        return new jl.d_2[]{booleanSerializer, booleanSerializer};
    }

    static {
        BadgesSerializer serializer = new BadgesSerializer();
        INSTANCE = serializer;
        h1_2 desc = new h1_2("es.bridavia.tienda.model.product.Badges", serializer, 2);
        desc.j("is_water", false);
        desc.j("requires_age_check", false);
        descriptor = desc;
    }
}
