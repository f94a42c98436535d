package app.product.serializers;

import es.bridavia.tienda.model.product.Details;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Lazy;

import nl.e0;
import nl.f1_2;
import nl.h1_2;
import nl.u1_2;

/**
 * Serializes Details, whose 13 elements are registered in the static block. That registration
 * order fixes every index used below.
 */
public final class DetailsSerializer implements e0 {

    public static final DetailsSerializer INSTANCE;
    private static final ll.e_2 descriptor;

    @Override
    public jl.d_2[] childSerializers() {
        // Indexes 2 and 4 take the serializers held lazily in Details.childSerializers, and the
        // first getValue builds them. Every element, including the last three, is wrapped with
        // kl.a_2.b.
        Lazy[] cachedSerializers = Details.childSerializers;
        u1_2 stringSerializer = u1_2.a;
        jl.d_2 descriptionSerializer = kl.a_2.b(stringSerializer);
        jl.d_2 brandSerializer = kl.a_2.b(stringSerializer);
        jl.d_2 suppliersSerializer = kl.a_2.b((jl.d_2) cachedSerializers[2].getValue());
        jl.d_2 originSerializer = kl.a_2.b(stringSerializer);
        jl.d_2 preparationRulesSerializer = kl.a_2.b((jl.d_2) cachedSerializers[4].getValue());
        jl.d_2 storageInstructionsSerializer = kl.a_2.b(stringSerializer);
        jl.d_2 usageInstructionsSerializer = kl.a_2.b(stringSerializer);
        jl.d_2 alcoholByVolumeSerializer = kl.a_2.b(stringSerializer);
        jl.d_2 legalNameSerializer = kl.a_2.b(stringSerializer);
        jl.d_2 counterInfoSerializer = kl.a_2.b(stringSerializer);
        // The array length and order must stay in step with the 13 descriptor entries and the
        // switch in deserialize.
        return new jl.d_2[]{descriptionSerializer, brandSerializer, suppliersSerializer, originSerializer, preparationRulesSerializer, storageInstructionsSerializer, usageInstructionsSerializer, alcoholByVolumeSerializer, legalNameSerializer, counterInfoSerializer, kl.a_2.b(stringSerializer), kl.a_2.b(stringSerializer), kl.a_2.b(stringSerializer)};


    }

    @Override
    public Object deserialize(ml.c_2 decoder) {
        ll.e_2 descriptor = DetailsSerializer.descriptor;
        ml.a_2 input = decoder.c(descriptor);
        // This is the same lazy array as in childSerializers, so suppliers and preparation rules
        // are read with the serializers they are declared with.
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

        while (reading) {
            int index = input.x(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    description = (String) input.o(descriptor, 0, u1_2.a, description);
                    seenMask |= 1;
                    break;
                case 1:
                    brand = (String) input.o(descriptor, 1, u1_2.a, brand);
                    seenMask |= 2;
                    break;
                case 2:
                    // The result is cast to List, so the serializer at index 2 must produce one or
                    // a ClassCastException follows.
                    suppliers = (List) input.o(descriptor, 2, (jl.c_2) cachedSerializers[2].getValue(), suppliers);
                    seenMask |= 4;
                    break;
                case 3:
                    origin = (String) input.o(descriptor, 3, u1_2.a, origin);
                    seenMask |= 8;
                    break;
                case 4:
                    // The result is cast to LinkedHashMap, so the serializer at index 4 must
                    // produce one.
                    preparationRules = (LinkedHashMap) input.o(descriptor, 4, (jl.c_2) cachedSerializers[4].getValue(), preparationRules);
                    seenMask |= 16;
                    break;
                case 5:
                    storageInstructions = (String) input.o(descriptor, 5, u1_2.a, storageInstructions);
                    seenMask |= 32;
                    break;
                case 6:
                    usageInstructions = (String) input.o(descriptor, 6, u1_2.a, usageInstructions);
                    seenMask |= 64;
                    break;
                case 7:
                    alcoholByVolume = (String) input.o(descriptor, 7, u1_2.a, alcoholByVolume);
                    seenMask |= 128;
                    break;
                case 8:
                    legalName = (String) input.o(descriptor, 8, u1_2.a, legalName);
                    seenMask |= 256;
                    break;
                case 9:
                    counterInfo = (String) input.o(descriptor, 9, u1_2.a, counterInfo);
                    seenMask |= 512;
                    break;
                case 10:
                    dangerMentions = (String) input.o(descriptor, 10, u1_2.a, dangerMentions);
                    seenMask |= 1024;
                    break;
                case 11:
                    mandatoryMentions = (String) input.o(descriptor, 11, u1_2.a, mandatoryMentions);
                    seenMask |= 2048;
                    break;
                case 12:
                    productionVariant = (String) input.o(descriptor, 12, u1_2.a, productionVariant);
                    seenMask |= 4096;
                    break;
                default:
                    // An unknown index calls bm.i.e and ends deserialization with null.
                    bm.i.e(index);
                    return null;
            }
        }

        input.b(descriptor);
        // Elements never read stay null. With all 13 present the mask is 8191.
        return new Details(seenMask, description, brand, suppliers, origin, preparationRules, storageInstructions, usageInstructions, alcoholByVolume, legalName, counterInfo, dangerMentions, mandatoryMentions, productionVariant);
    }

    @Override
    public ll.e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(ml.d_2 encoder, Object value) {
        Details details = (Details) value;

        details.getClass();

        ll.e_2 descriptor = DetailsSerializer.descriptor;
        ml.b_2 output = encoder.c(descriptor);
        Details.write(details, output, descriptor);

        output.b(descriptor);

    }

    @Override
    public jl.d_2[] typeParametersSerializers() {
        return f1_2.b;
    }

    static {
        DetailsSerializer serializer = new DetailsSerializer();
        INSTANCE = serializer;
        h1_2 desc = new h1_2("es.bridavia.tienda.model.product.Details", serializer, 13);
        // Unlike the other product models here, every element is registered with true.
        desc.j("description", true);
        desc.j("brand", true);
        desc.j("suppliers", true);
        desc.j("origin", true);
        desc.j("preparation_rules", true);
        desc.j("storage_instructions", true);
        desc.j("usage_instructions", true);
        desc.j("alcohol_by_volume", true);
        desc.j("legal_name", true);
        desc.j("counter_info", true);
        desc.j("danger_mentions", true);
        desc.j("mandatory_mentions", true);
        desc.j("production_variant", true);
        descriptor = desc;
    }
}
