/*
 * Converts Address values to and from the kotlinx.serialization element stream, using ten elements
 * declared in the static block. That declaration order is the contract shared by childSerializers,
 * the index switch in deserialize and the model's writeSelf used by serialize, so moving or
 * inserting an element means changing all of them together. deserialize fills locals as the
 * decoder reports indices and tracks which ones arrived in a bit mask. It builds the Address only
 * after endStructure.
 */
package app.model.serializers;

import errors.CoroutineErrors;

import es.bridavia.tienda.model.profile.Address;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class AddressSerializer implements GeneratedSerializer {
    
    /**
     * The single shared instance, assigned first in the static block since the descriptor is
     * constructed with it.
     */
    public final static AddressSerializer instance;
    private final static SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Four separate nullable wrappers serve slots 2, 4, 5 and 9. The array follows descriptor
        // order, with plain int, double and boolean serializers for the non-null elements.
        final KSerializer wrapDescriptor = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        final KSerializer wrapDescriptor2 = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        final KSerializer wrapDescriptor3 = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        final KSerializer wrapDescriptor4 = BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE);
        return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, wrapDescriptor, StringSerializer.INSTANCE, wrapDescriptor2, wrapDescriptor3, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, BooleanSerializer.INSTANCE, wrapDescriptor4};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return AddressSerializer.descriptor;
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = AddressSerializer.descriptor;
        final CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        // Boxed Boolean so element 9 can hold null, unlike permanentAddress, which is a primitive.
        Boolean enteredManually = null;
        // Bit n is set once element n has been read.
        int mask = 0;
        // Primitive elements start at 0, 0.0 or false. When their key is missing, only the clear
        // bit in mask shows that the value was never read.
        int id = 0;
        boolean permanentAddress = false;
        String address = null;
        String addressDetail = null;
        String postalCode = null;
        String town = null;
        String comments = null;
        double latitude = 0.0;
        double longitude = 0.0;
        int decoding = 1;
        while (decoding != 0) {
            final int index = compositeDecoder.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    decoding = 0;
                    continue;
                case 0:
                    id = compositeDecoder.decodeIntElement(descriptor, 0);
                    mask |= 1;
                    continue;
                case 1:
                    address = compositeDecoder.decodeStringElement(descriptor, 1);
                    mask |= 2;
                    continue;
                case 2:
                    // Nullable string elements accept an explicit null. The current local is
                    // passed as the previous value in case a key repeats.
                    addressDetail = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, addressDetail);
                    mask |= 4;
                    continue;
                case 3:
                    postalCode = compositeDecoder.decodeStringElement(descriptor, 3);
                    mask |= 8;
                    continue;
                case 4:
                    town = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, town);
                    mask |= 16;
                    continue;
                case 5:
                    comments = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, comments);
                    mask |= 32;
                    continue;
                case 6:
                    latitude = compositeDecoder.decodeDoubleElement(descriptor, 6);
                    mask |= 64;
                    continue;
                case 7:
                    longitude = compositeDecoder.decodeDoubleElement(descriptor, 7);
                    mask |= 128;
                    continue;
                case 8:
                    permanentAddress = compositeDecoder.decodeBooleanElement(descriptor, 8);
                    mask |= 256;
                    continue;
                case 9:
                    // Reading entered_manually sets the top bit, 512. An input with all ten keys
                    // ends with mask 1023, and one without entered_manually ends with 511.
                    enteredManually = (Boolean) compositeDecoder.decodeNullableSerializableElement(descriptor, 9, BooleanSerializer.INSTANCE, enteredManually);
                    mask |= 512;
                    continue;
                default:
                    // An index outside 0..9 goes to CoroutineErrors.throwUnknownField. null is
                    // returned only if that call comes back.
                    CoroutineErrors.throwUnknownField(index);
                    return null;
            }
        }
        compositeDecoder.endStructure(descriptor);
        // Arguments follow element order, not the order the locals were declared in, and mask
        // comes first.
        return new Address(mask, id, address, addressDetail, postalCode, town, comments, latitude, longitude, permanentAddress, enteredManually);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object value) {
        final Address obj = (Address) value;
        final SerialDescriptor descriptor = AddressSerializer.descriptor;
        final CompositeEncoder composite = encoder.beginStructure(descriptor);
        // The model's static writeSelf writes the fields, between this structure's begin and end
        // calls on the same descriptor.
        Address.writeSelf(obj, composite, descriptor);
        composite.endStructure(descriptor);
    }

    static {
        instance = new AddressSerializer();
        // Takes the serial name, this instance and an element count of 10. The count must equal
        // the number of addElement calls below.
        final PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.profile.Address", instance, 10);
        // Names are the snake_case input keys, and each call's position is the index that
        // deserialize switches on. None of them is marked optional.
        pluginDescriptor.addElement("id", false);
        pluginDescriptor.addElement("address", false);
        pluginDescriptor.addElement("address_detail", false);
        pluginDescriptor.addElement("postal_code", false);
        pluginDescriptor.addElement("town", false);
        pluginDescriptor.addElement("comments", false);
        pluginDescriptor.addElement("latitude", false);
        pluginDescriptor.addElement("longitude", false);
        pluginDescriptor.addElement("permanent_address", false);
        pluginDescriptor.addElement("entered_manually", false);
        descriptor = pluginDescriptor;
    }
}
