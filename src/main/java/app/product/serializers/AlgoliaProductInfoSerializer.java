/*
 * Reads and writes AlgoliaProductInfo as a structure of six required elements: five strings and
 * the int position. The static block builds the descriptor, whose element order fixes indices 0 to
 * 5. The switch in deserialize, childSerializers and the element names must all keep that order.
 * Decoding gathers the values and a seen-bit mask before calling the constructor. Encoding hands
 * the element writes to AlgoliaProductInfo.write inside one structure.
 */
package app.product.serializers;

import es.bridavia.tienda.model.product.AlgoliaProductInfo;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class AlgoliaProductInfoSerializer implements GeneratedSerializer {

    /**
     * Set in the static block before the descriptor is built, because the descriptor constructor
     * receives this instance.
     */
    public static final AlgoliaProductInfoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = AlgoliaProductInfoSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        String queryId = null;
        // Bit n is set once element n has been read.
        int seenMask = 0;
        String query = null;
        String objectId = null;
        int position = 0;
        String indexName = null;
        String userToken = null;

        boolean reading = true;

        // Elements may arrive in any order, and a key seen twice keeps its last value. With only
        // queryId, objectId and position present, seenMask is 1|4|8 = 13, and query, indexName and
        // userToken stay null.
        while (reading) {
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    queryId = input.decodeStringElement(descriptor, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    query = input.decodeStringElement(descriptor, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    objectId = input.decodeStringElement(descriptor, 2);
                    seenMask |= 4;
                    break;
                case 3:
                    position = input.decodeIntElement(descriptor, 3);
                    seenMask |= 8;
                    break;
                case 4:
                    indexName = input.decodeStringElement(descriptor, 4);
                    seenMask |= 16;
                    break;
                case 5:
                    userToken = input.decodeStringElement(descriptor, 5);
                    seenMask |= 32;
                    break;
                default:
                    // Any index outside 0 to 5 returns null after the index is passed to bm.i.e.
                    bm.i.e(index);
                    return null;
            }
        }

        // The structure is closed only after the loop ends, before the object is built.
        input.endStructure(descriptor);
        return new AlgoliaProductInfo(seenMask, queryId, query, objectId, position, indexName, userToken);


    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        AlgoliaProductInfo info = (AlgoliaProductInfo) value;

        // Fails on a null value before the structure is opened.
        info.getClass();

        SerialDescriptor descriptor = AlgoliaProductInfoSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // Per-element output lives in the model's static write; this method only opens and closes
        // the structure.
        AlgoliaProductInfo.write(info, output, descriptor);

        output.endStructure(descriptor);

    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    /**
     * Order matches the descriptor: index 3 is the int position and the rest are strings.
     */
    @Override
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;

        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, IntSerializer.INSTANCE, stringSerializer, stringSerializer};
    }

    static {
        AlgoliaProductInfoSerializer serializer = new AlgoliaProductInfoSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.product.AlgoliaProductInfo", serializer, 6);
        desc.addElement("queryId", false);
        desc.addElement("query", false);
        desc.addElement("objectId", false);
        desc.addElement("position", false);
        desc.addElement("indexName", false);
        desc.addElement("userToken", false);
        descriptor = desc;
    }
}
