/*
 * Reads and writes Details as thirteen optional, nullable elements: eleven strings, a list at
 * index 2 and a map at index 4. The serializers for those two come from the model's
 * Details.childSerializers array of Lazy values. Both childSerializers and deserialize read that
 * array, so a given element uses the same strategy in each direction. Decoding records the
 * elements that appeared in a seen-bit mask, which goes first to the constructor. Encoding
 * delegates to Details.write inside one structure, and the static block fixes the element order.
 */
package app.product.serializers;

import es.bridavia.tienda.model.product.Details;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Lazy;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class DetailsSerializer implements GeneratedSerializer {

    public static final DetailsSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        // Only entries 2 and 4 of this array are read; getValue creates each serializer on first
        // use and returns the same one afterwards.
        Lazy[] cachedSerializers = Details.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Every child is wrapped with getNullable, so an explicit null decodes as null instead of
        // failing.
        KSerializer descriptionSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer brandSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer suppliersSerializer = BuiltinSerializersKt.getNullable((KSerializer) cachedSerializers[2].getValue());
        KSerializer originSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer preparationRulesSerializer = BuiltinSerializersKt.getNullable((KSerializer) cachedSerializers[4].getValue());
        KSerializer storageInstructionsSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer usageInstructionsSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer alcoholByVolumeSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer legalNameSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer counterInfoSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        // The last three entries are built inline, for danger_mentions, mandatory_mentions and
        // production_variant. Array positions must match descriptor indices 0 to 12.
        return new KSerializer[]{descriptionSerializer, brandSerializer, suppliersSerializer, originSerializer, preparationRulesSerializer, storageInstructionsSerializer, usageInstructionsSerializer, alcoholByVolumeSerializer, legalNameSerializer, counterInfoSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};


    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = DetailsSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        // Entries 2 and 4 here are the same ones childSerializers uses for suppliers and
        // preparation rules.
        Lazy[] cachedSerializers = Details.childSerializers;
        String description = null;
        String brand = null;
        List suppliers = null;
        String origin = null;
        LinkedHashMap preparationRules = null;
        String storageInstructions = null;
        String usageInstructions = null;
        String alcoholByVolume = null;
        String legalName = null;
        String counterInfo = null;
        String dangerMentions = null;
        String mandatoryMentions = null;
        // Bit n is set once element n has been read.
        int seenMask = 0;
        String productionVariant = null;

        boolean reading = true;

        // Elements can come in any order and any of them may be absent, since all are optional; an
        // absent one stays null with its bit clear. With only description and origin present,
        // seenMask is 1|8 = 9; all thirteen give 8191.
        while (reading) {
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // The local's current value is passed as previousValue; it is null unless the
                    // same key came earlier.
                    description = (String) input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, description);
                    seenMask |= 1;
                    break;
                case 1:
                    brand = (String) input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, brand);
                    seenMask |= 2;
                    break;
                case 2:
                    // The strategy at index 2 must yield a List, or this cast throws
                    // ClassCastException.
                    suppliers = (List) input.decodeNullableSerializableElement(descriptor, 2, (DeserializationStrategy) cachedSerializers[2].getValue(), suppliers);
                    seenMask |= 4;
                    break;
                case 3:
                    origin = (String) input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, origin);
                    seenMask |= 8;
                    break;
                case 4:
                    // The strategy at index 4 must yield a LinkedHashMap, or this cast throws
                    // ClassCastException.
                    preparationRules = (LinkedHashMap) input.decodeNullableSerializableElement(descriptor, 4, (DeserializationStrategy) cachedSerializers[4].getValue(), preparationRules);
                    seenMask |= 16;
                    break;
                case 5:
                    storageInstructions = (String) input.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, storageInstructions);
                    seenMask |= 32;
                    break;
                case 6:
                    usageInstructions = (String) input.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, usageInstructions);
                    seenMask |= 64;
                    break;
                case 7:
                    alcoholByVolume = (String) input.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, alcoholByVolume);
                    seenMask |= 128;
                    break;
                case 8:
                    legalName = (String) input.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, legalName);
                    seenMask |= 256;
                    break;
                case 9:
                    counterInfo = (String) input.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, counterInfo);
                    seenMask |= 512;
                    break;
                case 10:
                    dangerMentions = (String) input.decodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, dangerMentions);
                    seenMask |= 1024;
                    break;
                case 11:
                    mandatoryMentions = (String) input.decodeNullableSerializableElement(descriptor, 11, StringSerializer.INSTANCE, mandatoryMentions);
                    seenMask |= 2048;
                    break;
                case 12:
                    productionVariant = (String) input.decodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, productionVariant);
                    seenMask |= 4096;
                    break;
                default:
                    // Indices beyond 12 return null after the index is passed to bm.i.e.
                    bm.i.e(index);
                    return null;
            }
        }

        input.endStructure(descriptor);
        // The mask comes first, then the thirteen values in descriptor order. Swapping two of the
        // string arguments would still compile but would put data in the wrong fields.
        return new Details(seenMask, description, brand, suppliers, origin, preparationRules, storageInstructions, usageInstructions, alcoholByVolume, legalName, counterInfo, dangerMentions, mandatoryMentions, productionVariant);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        Details details = (Details) value;

        // Fails on a null value before the structure opens.
        details.getClass();

        SerialDescriptor descriptor = DetailsSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // Per-element writes live in Details.write; this method only opens and closes the
        // structure.
        Details.write(details, output, descriptor);

        output.endStructure(descriptor);

    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        DetailsSerializer serializer = new DetailsSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.product.Details", serializer, 13);
        // The true flag marks each element optional, so the input may leave out any of these keys.
        desc.addElement("description", true);
        desc.addElement("brand", true);
        desc.addElement("suppliers", true);
        desc.addElement("origin", true);
        desc.addElement("preparation_rules", true);
        desc.addElement("storage_instructions", true);
        desc.addElement("usage_instructions", true);
        desc.addElement("alcohol_by_volume", true);
        desc.addElement("legal_name", true);
        desc.addElement("counter_info", true);
        desc.addElement("danger_mentions", true);
        desc.addElement("mandatory_mentions", true);
        desc.addElement("production_variant", true);
        descriptor = desc;
    }
}
