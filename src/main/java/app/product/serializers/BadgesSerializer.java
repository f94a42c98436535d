/*
 * Reads and writes Badges as two required booleans, is_water and requires_age_check, at indices 0
 * and 1 of the descriptor built in the static block. deserialize gathers both values and a
 * seen-bit mask for the constructor. serialize wraps Badges.write in one structure.
 */
package app.product.serializers;

import es.bridavia.tienda.model.product.Badges;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class BadgesSerializer implements GeneratedSerializer {

    /**
     * Created in the static block before the descriptor, which is given this instance.
     */
    public static final BadgesSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = BadgesSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        boolean isWater = false;
        // Bit n is set once element n has been read.
        int seenMask = 0;
        boolean requiresAgeCheck = false;

        boolean reading = true;

        // Loops until index -1. With only requires_age_check in the input, seenMask is 2 and
        // isWater stays false.
        while (reading) {
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    isWater = input.decodeBooleanElement(descriptor, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    requiresAgeCheck = input.decodeBooleanElement(descriptor, 1);
                    seenMask |= 2;
                    break;
                default:
                    // Unknown indices return null after the index is passed to bm.i.e.
                    bm.i.e(index);
                    return null;
            }
        }

        input.endStructure(descriptor);
        return new Badges(seenMask, isWater, requiresAgeCheck);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        Badges badges = (Badges) value;

        // Fails on a null value before any output is opened.
        badges.getClass();

        SerialDescriptor descriptor = BadgesSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        Badges.write(badges, output, descriptor);

        output.endStructure(descriptor);

    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public KSerializer[] childSerializers() {
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;

        // Both elements use the boolean serializer, in descriptor order.
        return new KSerializer[]{booleanSerializer, booleanSerializer};
    }

    static {
        BadgesSerializer serializer = new BadgesSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.product.Badges", serializer, 2);
        // These serial names differ from the local names; changing them changes the keys read and
        // written.
        desc.addElement("is_water", false);
        desc.addElement("requires_age_check", false);
        descriptor = desc;
    }
}
