/*
 * Reads and writes the max_water_liters_in_cart_error cart error, whose only required element is
 * the string detail. Serialization writes through MaxWaterLitersExceeded.write inside one
 * structure. Deserialization loops over element indexes until -1, keeps the last detail read, and
 * builds MaxWaterLitersExceeded from a presence mask and that text.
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
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class MaxWaterLitersErrorSerializer implements GeneratedSerializer {
    public static final MaxWaterLitersErrorSerializer INSTANCE = new MaxWaterLitersErrorSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDescriptor =
         new PluginGeneratedSerialDescriptor("max_water_liters_in_cart_error", INSTANCE, 1);
        serialDescriptor.addElement("detail", false);
        // The pushed annotation puts the "code" discriminator on the descriptor, and the serial
        // name above is the code value that selects this class.
        serialDescriptor.pushClassAnnotation(new JsonClassDiscriminatorImpl(0));
        descriptor = serialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return MaxWaterLitersErrorSerializer.descriptor;
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(Encoder encoder, Object object) {
        // The object must be a MaxWaterLitersExceeded; any other type fails the cast before
        // anything is written.
        MaxWaterLitersExceeded value = (MaxWaterLitersExceeded) object;
        SerialDescriptor desc = MaxWaterLitersErrorSerializer.descriptor;
        CompositeEncoder enc = encoder.beginStructure(desc);
        MaxWaterLitersExceeded.write(value, enc, desc);
        enc.endStructure(desc);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Matches the single detail element at index 0.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Remains null if detail is absent, and seen then stays 0; input that carries detail gives
        // seen = 1.
        String detail = null;
        SerialDescriptor desc = MaxWaterLitersErrorSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        boolean reading = true;
        int seen = 0;
        while (reading) {
            int index = input.decodeElementIndex(desc);
            if (index != -1) {
                if (index == 0) {
                    detail = input.decodeStringElement(desc, 0);
                    seen |= 1;
                } else {
                    // An unknown index is reported with its code, and decoding ends with null,
                    // skipping endStructure.
                    CoroutineErrors.failWithCode(index);
                    return null;
                }
            } else {
                reading = false;
            }
        }

        input.endStructure(desc);
        return new MaxWaterLitersExceeded(seen, detail);
    }
}
