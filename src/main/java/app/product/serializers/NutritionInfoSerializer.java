package app.product.serializers;

import es.bridavia.tienda.model.product.NutritionInfo;

import nl.e0;
import nl.f1_2;
import nl.h1_2;
import nl.u1_2;

/**
 * Serializes NutritionInfo with two elements, ingredients and allergens, in that index order.
 */
public final class NutritionInfoSerializer implements e0 {

    public static final NutritionInfoSerializer INSTANCE;
    private static final ll.e_2 descriptor;

    @Override
    public jl.d_2[] childSerializers() {
        u1_2 stringSerializer = u1_2.a;
        jl.d_2 ingredientsSerializer = kl.a_2.b(stringSerializer);
        jl.d_2 allergensSerializer = kl.a_2.b(stringSerializer);

        // Both elements go through kl.a_2.b over the string serializer, in descriptor order.
        return new jl.d_2[]{ingredientsSerializer, allergensSerializer};
    }

    @Override
    public Object deserialize(ml.c_2 decoder) {
        ll.e_2 descriptor = NutritionInfoSerializer.descriptor;
        ml.a_2 input = decoder.c(descriptor);
        String ingredients = null;
        // Bit n is set once element n has been read.
        int seenMask = 0;
        String allergens = null;

        boolean reading = true;

        while (reading) {
            int index = input.x(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // The current value is passed back to input.o. An absent element stays null.
                    ingredients = (String) input.o(descriptor, 0, u1_2.a, ingredients);
                    seenMask |= 1;
                    break;
                case 1:
                    allergens = (String) input.o(descriptor, 1, u1_2.a, allergens);
                    seenMask |= 2;
                    break;
                default:
                    bm.i.e(index);
                    return null;
            }
        }

        input.b(descriptor);
        // The mask is 1, 2 or 3 depending on which elements were read, and 0 when neither appears.
        return new NutritionInfo(seenMask, ingredients, allergens);
    }

    @Override
    public ll.e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(ml.d_2 encoder, Object value) {
        NutritionInfo info = (NutritionInfo) value;

        info.getClass();

        ll.e_2 descriptor = NutritionInfoSerializer.descriptor;
        ml.b_2 output = encoder.c(descriptor);
        // Writing the elements is left to NutritionInfo.write, and output.b closes the structure
        // afterwards.
        NutritionInfo.write(info, output, descriptor);

        output.b(descriptor);

    }

    @Override
    public jl.d_2[] typeParametersSerializers() {
        return f1_2.b;
    }

    static {
        NutritionInfoSerializer serializer = new NutritionInfoSerializer();
        INSTANCE = serializer;
        h1_2 desc = new h1_2("es.bridavia.tienda.model.product.NutritionInfo", serializer, 2);
        desc.j("ingredients", false);
        desc.j("allergens", false);
        descriptor = desc;
    }
}
