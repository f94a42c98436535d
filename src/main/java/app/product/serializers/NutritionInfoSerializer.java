/*
 * Reads and writes NutritionInfo as two nullable strings, ingredients and allergens, at indices 0
 * and 1. The static block marks both as non-optional in the descriptor, while childSerializers and
 * deserialize accept null values. deserialize gathers the values with a seen-bit mask for the
 * constructor, and serialize wraps NutritionInfo.write in one structure.
 */
package app.product.serializers;

import es.bridavia.tienda.model.product.NutritionInfo;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class NutritionInfoSerializer implements GeneratedSerializer {

    /**
     * Assigned before the descriptor is built, since the descriptor is given this instance.
     */
    public static final NutritionInfoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // getNullable lets each string be null on both input and output.
        KSerializer ingredientsSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer allergensSerializer = BuiltinSerializersKt.getNullable(stringSerializer);

        return new KSerializer[]{ingredientsSerializer, allergensSerializer};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = NutritionInfoSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        String ingredients = null;
        // Bit n is set once element n has been read.
        int seenMask = 0;
        String allergens = null;

        boolean reading = true;

        // Reads until index -1. An explicit null for allergens sets bit 2 but leaves allergens
        // null, so the mask, not the value, shows that the key was present.
        while (reading) {
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // The current value is passed as previousValue; it is null unless the key
                    // repeats.
                    ingredients = (String) input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, ingredients);
                    seenMask |= 1;
                    break;
                case 1:
                    allergens = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, allergens);
                    seenMask |= 2;
                    break;
                default:
                    // Other indices return null after the index is passed to bm.i.e.
                    bm.i.e(index);
                    return null;
            }
        }

        input.endStructure(descriptor);
        return new NutritionInfo(seenMask, ingredients, allergens);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        NutritionInfo info = (NutritionInfo) value;

        // Fails on a null value before the output is opened.
        info.getClass();

        SerialDescriptor descriptor = NutritionInfoSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        NutritionInfo.write(info, output, descriptor);

        output.endStructure(descriptor);

    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        NutritionInfoSerializer serializer = new NutritionInfoSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.product.NutritionInfo", serializer, 2);
        // false marks each element non-optional, unlike the optional elements of Details.
        desc.addElement("ingredients", false);
        desc.addElement("allergens", false);
        descriptor = desc;
    }
}
