/*
 * Reads and writes AreasExceededDto for kotlinx.serialization as a structure of three boolean
 * elements: ambient, chilled and frozen. One shared instance and one descriptor serve every call.
 * Writing hands field output to AreasExceededDto.writeSelf between beginStructure and
 * endStructure, while reading collects the fields by index and passes them to the constructor with
 * a mask of which ones were present.
 */
package es.bridavia.tienda.repository.cart;

import errors.CoroutineErrors;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class AreasExceededDtoSerializer implements GeneratedSerializer {
    public static final AreasExceededDtoSerializer INSTANCE = new AreasExceededDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Elements are added in index order 0 to 2, matching childSerializers and the indexes that
        // deserialize switches on. Passing false marks each element as not optional.
        PluginGeneratedSerialDescriptor serialDescriptor =
         new PluginGeneratedSerialDescriptor("es.bridavia.tienda.repository.cart.AreasExceededDto", INSTANCE, 3);
        serialDescriptor.addElement("ambient", false);
        serialDescriptor.addElement("chilled", false);
        serialDescriptor.addElement("frozen", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(Encoder encoder, Object object) {
        AreasExceededDto self = (AreasExceededDto) object;
        SerialDescriptor target = AreasExceededDtoSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(target);
        AreasExceededDto.writeSelf(self, output, target);
        output.endStructure(target);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One BooleanSerializer per element, in descriptor order.
        KSerializer[] serializers = new KSerializer[3];
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        serializers[0] = booleanSerializer;
        serializers[1] = booleanSerializer;
        serializers[2] = booleanSerializer;
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Bit mask of the elements read: 1 for ambient, 2 for chilled and 4 for frozen. Input
        // carrying only chilled and frozen ends with seen = 6, and ambient keeps its default of
        // false.
        int seen;
        boolean ambient;
        SerialDescriptor desc = AreasExceededDtoSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        seen = 0;
        ambient = false;
        boolean reading = true;
        boolean chilled = false;
        boolean frozen = false;

        // Loops until decodeElementIndex returns -1, which means no elements remain. Elements may
        // arrive in any order, and a repeated one overwrites the earlier value and sets the same
        // bit again.
        while (reading) {
            int index = input.decodeElementIndex(desc);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index == 2) {
                            frozen = input.decodeBooleanElement(desc, 2);
                            seen |= 4;
                        } else {
                            // An index outside 0 to 2 is reported with its code, and no object is
                            // built.
                            CoroutineErrors.failWithCode(index);
                            return null;
                        }
                    } else {
                        chilled = input.decodeBooleanElement(desc, 1);
                        seen |= 2;
                    }
                } else {
                    ambient = input.decodeBooleanElement(desc, 0);
                    seen |= 1;
                }
            } else {
                reading = false;
            }
        }

        // endStructure is reached only after the loop ends normally, before the object is built.
        input.endStructure(desc);
        return new AreasExceededDto(ambient, chilled, frozen, seen);
    }
}
