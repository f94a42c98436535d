/*
 * Kotlin serializer for Shop with seven required elements: id, name, has_parking, latitude,
 * longitude, postal_code and address. A single shared INSTANCE holds a descriptor built once in
 * the static block. childSerializers lists one serializer per element in the same index order as
 * the descriptor. deserialize reads elements by index into locals and passes them, with a bit mask
 * of which ones appeared, to Shop's constructor. serialize hands field writing to Shop.write
 * between beginStructure and endStructure.
 */
package app.shop.model;

import errors.CoroutineErrors;

import es.bridavia.tienda.model.onboarding.Shop;

import kotlinx.serialization.KSerializer;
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
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;


public final class ShopSerializer implements GeneratedSerializer {
    public static final ShopSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ShopSerializer shopSerializer = new ShopSerializer();
        INSTANCE = shopSerializer;
        // The element count of 7 must match the seven addElement calls and the seven entries in
        // childSerializers.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.onboarding.Shop", shopSerializer, 7);
        // Elements take indices 0 to 6 in the order added, and the switch in deserialize relies on
        // that order. The false flag marks each element as not optional.
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("name", false);
        pluginGeneratedSerialDescriptor.addElement("has_parking", false);
        pluginGeneratedSerialDescriptor.addElement("latitude", false);
        pluginGeneratedSerialDescriptor.addElement("longitude", false);
        pluginGeneratedSerialDescriptor.addElement("postal_code", false);
        pluginGeneratedSerialDescriptor.addElement("address", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // Shop has no type parameters, so no serializers are supplied for them.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Entry order matches element indices: index 0 is Int for id, 3 and 4 are Double for
        // latitude and longitude, and 5 and 6 are String.
        return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder decodeStructure = decoder.beginStructure(descriptor2);
        // Bit mask of the elements that were present in the input
        int seenMask = 0;
        // Elements missing from the input keep these defaults: null strings, 0 numbers and false
        // for parking.
        String name = null;
        String postalCode = null;
        double latitude = 0.0d;
        double longitude = 0.0d;
        String address = null;
        boolean reading = true;
        boolean hasParking = false;
        int id = 0;
        // Loops until decodeElementIndex returns -1, the end-of-structure marker, so elements may
        // arrive in any order.
        while (reading) {
            int index = decodeStructure.decodeElementIndex(descriptor2);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = decodeStructure.decodeIntElement(descriptor2, 0);
                    // Each element sets its own bit. Input holding only id and name gives a mask
                    // of 1 | 2 = 3; all seven elements give 127.
                    seenMask |= 1;
                    break;
                case 1:
                    name = decodeStructure.decodeStringElement(descriptor2, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    hasParking = decodeStructure.decodeBooleanElement(descriptor2, 2);
                    seenMask |= 4;
                    break;
                case 3:
                    latitude = decodeStructure.decodeDoubleElement(descriptor2, 3);
                    seenMask |= 8;
                    break;
                case 4:
                    longitude = decodeStructure.decodeDoubleElement(descriptor2, 4);
                    seenMask |= 16;
                    break;
                case 5:
                    postalCode = decodeStructure.decodeStringElement(descriptor2, 5);
                    seenMask |= 32;
                    break;
                case 6:
                    address = decodeStructure.decodeStringElement(descriptor2, 6);
                    seenMask |= 64;
                    break;
                default:
                    // Any index outside 0 to 6 goes to throwUnknownField, and deserialize returns
                    // null after that call.
                    CoroutineErrors.throwUnknownField(index);
                    return null;
            }
        }
        // Ends the structure only after the loop has consumed every element.
        decodeStructure.endStructure(descriptor2);
        // The mask is passed as the first argument, ahead of the decoded values.
        return new Shop(seenMask, id, name, hasParking, latitude, longitude, postalCode, address);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        Shop shop = (Shop) value;
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder c2 = encoder.beginStructure(descriptor2);
        // Shop.write emits the fields into the already opened structure; endStructure must follow
        // it.
        Shop.write(shop, c2, descriptor2);
        c2.endStructure(descriptor2);
    }
}
