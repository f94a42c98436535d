/*
 * Converts a MaxSizeAreaExceeded value to and from a structure holding one required element,
 * areas_exceeded, which is delegated to AreasExceededDtoSerializer. The static block creates the
 * single instance and a descriptor whose serial name is a snake_case code rather than a class
 * name, with a class annotation pushed onto it. Decoding collects the element and a presence flag
 * and passes both to the constructor. Encoding hands the work to MaxSizeAreaExceeded.writeSelf
 * inside the structure.
 */
package es.bridavia.tienda.repository.edit;

import errors.CoroutineErrors;
import es.bridavia.tienda.repository.cart.AreasExceededDto;
import es.bridavia.tienda.repository.cart.AreasExceededDtoSerializer;
import es.bridavia.tienda.repository.cart.JsonClassDiscriminatorImpl;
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
    public static final MaxSizeAreaExceededSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        MaxSizeAreaExceededSerializer maxSizeAreaExceededSerializer = new MaxSizeAreaExceededSerializer();
        INSTANCE = maxSizeAreaExceededSerializer;
        // In polymorphic JSON decoding, the serial name is the value a class discriminator must
        // carry to select this serializer.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("max_size_area_exceeded", maxSizeAreaExceededSerializer, 1);
        pluginGeneratedSerialDescriptor.addElement("areas_exceeded", false);
        pluginGeneratedSerialDescriptor.pushClassAnnotation(new JsonClassDiscriminatorImpl(1));
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // GeneratedSerializer
    public KSerializer[] childSerializers() {
        // A single entry, matching the one element at index 0.
        return new KSerializer[]{AreasExceededDtoSerializer.INSTANCE};
    }

    @Override // KSerializer
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(desc);
        AreasExceededDto areasExceededDto = null;
        boolean reading = true;
        // Set to 1 once areas_exceeded is read, and passed unchanged to the constructor; with no
        // such key it stays 0 and the dto stays null.
        int seen = 0;
        // -1 marks the end of the structure
        while (reading) {
            int index = composite.decodeElementIndex(desc);
            if (index != -1) {
                if (index != 0) {
                    // Any index but 0 makes the method call CoroutineErrors.unknownField and
                    // return null.
                    CoroutineErrors.unknownField(index);
                    return null;
                }
                areasExceededDto = (AreasExceededDto) composite.decodeSerializableElement(desc, 0, AreasExceededDtoSerializer.INSTANCE, areasExceededDto);
                seen = 1;
            } else {
                reading = false;
            }
        }
        composite.endStructure(desc);
        return new MaxSizeAreaExceeded(seen, areasExceededDto);
    }

    @Override // KSerializer
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // KSerializer
    public void serialize(Encoder encoder, Object value) {
        MaxSizeAreaExceeded error = (MaxSizeAreaExceeded) value;
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(desc);
        MaxSizeAreaExceeded.writeSelf(error, composite, desc);
        composite.endStructure(desc);
    }

    @Override // GeneratedSerializer
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
