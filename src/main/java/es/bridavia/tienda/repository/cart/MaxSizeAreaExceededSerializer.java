/*
 * Reads and writes the max_size_area_exceeded cart error, a structure with one required element,
 * areas_exceeded. That element's value is an AreasExceededDto, handled by its own serializer. When
 * CartError is decoded polymorphically, this serial name serves as the value of the "code"
 * discriminator that the pushed annotation declares.
 */
package es.bridavia.tienda.repository.cart;

import errors.CoroutineErrors;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class MaxSizeAreaExceededSerializer implements GeneratedSerializer {
    public static final MaxSizeAreaExceededSerializer INSTANCE = new MaxSizeAreaExceededSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor =
         new PluginGeneratedSerialDescriptor("max_size_area_exceeded", INSTANCE, 1);
        serialDescriptor.addElement("areas_exceeded", false);
        // Type 0 selects the "code" key, the same discriminator that CartError declares.
        serialDescriptor.pushClassAnnotation(new JsonClassDiscriminatorImpl(0));
        descriptor = serialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return MaxSizeAreaExceededSerializer.descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(Encoder encoder, Object object) {
        MaxSizeAreaExceeded value = (MaxSizeAreaExceeded) object;
        SerialDescriptor desc = MaxSizeAreaExceededSerializer.descriptor;
        CompositeEncoder enc = encoder.beginStructure(desc);
        MaxSizeAreaExceeded.write(value, enc, desc);
        enc.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The only child is the nested AreasExceededDto serializer, at index 0.
        return new KSerializer[]{AreasExceededDtoSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Stays null if the element never arrives; seen then stays 0, and both go to the
        // constructor.
        AreasExceededDto areasExceeded = null;
        SerialDescriptor desc = MaxSizeAreaExceededSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        boolean reading = true;
        int seen = 0;
        while (reading) {
            int index = input.decodeElementIndex(desc);
            if (index != -1) {
                if (index == 0) {
                    // The current value is passed in as the previous one, so a repeated key is
                    // decoded with the earlier result available to the nested serializer.
                    areasExceeded = (AreasExceededDto) input.decodeSerializableElement(desc, 0, AreasExceededDtoSerializer.INSTANCE, areasExceeded);
                    seen |= 1;
                } else {
                    // Any index other than 0 is reported, and the method returns null without
                    // calling endStructure.
                    CoroutineErrors.failWithCode(index);
                    return null;
                }
            } else {
                reading = false;
            }
        }

        input.endStructure(desc);
        return new MaxSizeAreaExceeded(seen, areasExceeded);
    }
}
