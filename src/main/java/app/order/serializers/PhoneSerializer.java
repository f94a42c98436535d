/*
 * Converts Phone to and from any kotlinx.serialization format as a structure with two required
 * string elements: phone_country_code at index 0 and phone_national_number at index 1. The static
 * block builds the singleton and the descriptor that fixes those indices. deserialize reads the
 * strings in any order, records which arrived in a bit mask, and passes the mask and both values
 * to the Phone constructor. serialize opens a structure on the shared descriptor, lets
 * Phone.writeSelf write the fields, and closes it.
 */
package app.order.serializers;

import es.bridavia.tienda.model.order.Phone;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class PhoneSerializer implements GeneratedSerializer<Phone> {
    public static final @NotNull PhoneSerializer instance;
    private static final @NotNull SerialDescriptor descriptor;

    @Override
    public final @NotNull KSerializer<?>[] childSerializers() {
        // Both entries are plain string serializers, filled by index to match the two descriptor
        // elements.
        KSerializer<?>[] serializers = new KSerializer[2];
        serializers[0] = StringSerializer.INSTANCE;
        serializers[1] = StringSerializer.INSTANCE;
        return serializers;
    }

    @Override
    public final @NotNull Phone deserialize(@NotNull Decoder decoder) {
        SerialDescriptor descriptor = PhoneSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        String nationalNumber = null;
        String countryCode = null;
        int notDone = 1;
        int seen = 0; // bit mask of the elements read
        // Reads until decodeElementIndex returns -1. A repeated key keeps the last string read.
        while (notDone != 0) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        // Index 1 is the national number. Its bit is 2, so a phone with both parts
                        // read has mask 1 | 2 = 3.
                        nationalNumber = compositeDecoder.decodeStringElement(descriptor, 1);
                        seen |= 2;
                    } else {
                        // unknown element index
                        bm.i.e(index);
                        return null;
                    }
                } else {
                    // Index 0, the country code, is handled in this else branch because of the
                    // nested checks, and it sets bit 1.
                    countryCode = compositeDecoder.decodeStringElement(descriptor, 0);
                    seen |= 1;
                }
            } else notDone = 0;
        }
        compositeDecoder.endStructure(descriptor);
        // The constructor takes the country code before the national number, the element order.
        // The locals are declared the other way round, so keep this argument order when editing.
        return new Phone(seen, countryCode, nationalNumber);
    }


    @Override
    public final @NotNull SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final @NotNull KSerializer<?>[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(@NotNull Encoder encoder, @NotNull Phone value) {
        SerialDescriptor descriptor = PhoneSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        Phone.writeSelf(value, compositeEncoder, descriptor);
        compositeEncoder.endStructure(descriptor);
    }

    static {
        PhoneSerializer phoneSerializer = new PhoneSerializer();
        instance = phoneSerializer;
        // instance is set first because the descriptor takes the serializer. The count 2 must
        // match the two addElement calls.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.order.Phone", phoneSerializer, 2);
        // The order of these calls sets indices 0 and 1, which the decode branches and mask bits
        // depend on. false marks each element as not optional.
        pluginGeneratedSerialDescriptor.addElement("phone_country_code", false);
        pluginGeneratedSerialDescriptor.addElement("phone_national_number", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
