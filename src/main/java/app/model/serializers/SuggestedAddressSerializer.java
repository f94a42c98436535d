/*
 * Converts SuggestedAddress objects to and from kotlinx.serialization structures with eleven
 * elements: seven nullable strings, nullable latitude and longitude doubles, and two booleans. The
 * descriptor flags every element as optional, so any subset may appear in the input. The bit mask
 * gathered while decoding lets SuggestedAddress's mask-taking constructor tell an absent element
 * from a decoded one. Encoding defers to SuggestedAddress.writeSelf, and the descriptor order from
 * the static block fixes the indices used by the switch and by childSerializers.
 */
package app.model.serializers;

import es.bridavia.tienda.model.profile.SuggestedAddress;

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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import errors.CoroutineErrors;

public final class SuggestedAddressSerializer implements GeneratedSerializer {
    public static final SuggestedAddressSerializer instance;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Each string element gets its own getNullable wrapper around the shared string
        // serializer, so a null value is accepted for that element.
        KSerializer streetSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer numberSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer detailSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer postalCodeSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer townSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer countrySerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer commentsSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        // The coordinates are boxed Double values wrapped as nullable, so a position can be absent
        // or null.
        KSerializer latitudeSerializer = BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE);
        KSerializer longitudeSerializer = BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE);
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        // Eleven entries in descriptor order; the two booleans at indices 9 and 10 have no
        // nullable wrapper.
        return new KSerializer[]{streetSerializer, numberSerializer, detailSerializer, postalCodeSerializer, townSerializer, countrySerializer, commentsSerializer, latitudeSerializer, longitudeSerializer, booleanSerializer, booleanSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(desc);
        String street = null;
        boolean decoding = true;
        // One bit per decoded element, handed to the generated constructor
        int seenFields = 0;
        // The booleans start as false and the other slots as null; if bit 512 or 1024 stays clear,
        // the constructor gets false for that flag along with the clear bit.
        boolean isDefault = false;
        boolean enteredManually = false;
        Double latitude = null;
        Double longitude = null;
        String number = null;
        String detail = null;
        String postalCode = null;
        String town = null;
        String country = null;
        String comments = null;
        while (decoding) {
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    // decodeNullableSerializableElement with the plain string serializer accepts
                    // an explicit null, and the element's bit is still set afterwards.
                    street = (String) composite.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, street);
                    seenFields |= 1;
                    break;
                case 1:
                    number = (String) composite.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, number);
                    seenFields |= 2;
                    break;
                case 2:
                    detail = (String) composite.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, detail);
                    seenFields |= 4;
                    break;
                case 3:
                    postalCode = (String) composite.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, postalCode);
                    seenFields |= 8;
                    break;
                case 4:
                    town = (String) composite.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, town);
                    seenFields |= 16;
                    break;
                case 5:
                    country = (String) composite.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, country);
                    seenFields |= 32;
                    break;
                case 6:
                    comments = (String) composite.decodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, comments);
                    seenFields |= 64;
                    break;
                case 7:
                    // The bit for index n is 1 << n, so latitude sets 128 and longitude sets 256.
                    latitude = (Double) composite.decodeNullableSerializableElement(desc, 7, DoubleSerializer.INSTANCE, latitude);
                    seenFields |= 128;
                    break;
                case 8:
                    longitude = (Double) composite.decodeNullableSerializableElement(desc, 8, DoubleSerializer.INSTANCE, longitude);
                    seenFields |= 256;
                    break;
                case 9:
                    // The booleans are read with decodeBooleanElement and no nullable wrapper,
                    // matching their entries in childSerializers.
                    isDefault = composite.decodeBooleanElement(desc, 9);
                    seenFields |= 512;
                    break;
                case 10:
                    enteredManually = composite.decodeBooleanElement(desc, 10);
                    seenFields |= 1024;
                    break;
                default:
                    // An unknown index is reported, and null is returned without ending the
                    // structure.
                    CoroutineErrors.reportUnknownField(index);
                    return null;
            }
        }
        composite.endStructure(desc);
        // Example: input holding only town and isDefault gives seenFields 16 | 512 = 528; the
        // other strings and both coordinates stay null, and enteredManually stays false.
        return new SuggestedAddress(seenFields, street, number, detail, postalCode, town, country, comments, latitude, longitude, isDefault, enteredManually);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SuggestedAddress self = (SuggestedAddress) obj;
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(desc);
        SuggestedAddress.writeSelf(self, composite, desc);
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        SuggestedAddressSerializer suggestedAddressSerializer = new SuggestedAddressSerializer();
        instance = suggestedAddressSerializer;
        // Eleven elements, each added with true so every one is optional; two names are camelCase
        // and the rest snake_case, and input keys must match them exactly.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.profile.SuggestedAddress", suggestedAddressSerializer, 11);
        pluginGeneratedSerialDescriptor.addElement("street", true);
        pluginGeneratedSerialDescriptor.addElement("number", true);
        pluginGeneratedSerialDescriptor.addElement("detail", true);
        pluginGeneratedSerialDescriptor.addElement("postal_code", true);
        pluginGeneratedSerialDescriptor.addElement("town", true);
        pluginGeneratedSerialDescriptor.addElement("country", true);
        pluginGeneratedSerialDescriptor.addElement("comments", true);
        pluginGeneratedSerialDescriptor.addElement("latitude", true);
        pluginGeneratedSerialDescriptor.addElement("longitude", true);
        pluginGeneratedSerialDescriptor.addElement("isDefault", true);
        pluginGeneratedSerialDescriptor.addElement("enteredManually", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
