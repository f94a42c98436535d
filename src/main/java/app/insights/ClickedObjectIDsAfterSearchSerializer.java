package app.insights;

import com.algolia.client.model.insights.ClickEvent;
import java.util.List;
import kotlin.Lazy;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ClickedObjectIDsAfterSearchSerializer implements GeneratedSerializer {
    public static final ClickedObjectIDsAfterSearchSerializer instance = new ClickedObjectIDsAfterSearchSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Nine elements; this order is the index order used by childSerializers, deserialize and
        // serialize, so reordering shifts every index.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.algolia.client.model.insights.ClickedObjectIDsAfterSearch", instance, 9);
        pluginDescriptor.j("eventName", false);
        pluginDescriptor.j("eventType", false);
        pluginDescriptor.j("index", false);
        pluginDescriptor.j("objectIDs", false);
        pluginDescriptor.j("positions", false);
        pluginDescriptor.j("queryID", false);
        pluginDescriptor.j("userToken", false);
        pluginDescriptor.j("authenticatedUserToken", true);
        pluginDescriptor.j("timestamp", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Slots 1, 3 and 4 come from the data class's lazy array at the same index; the string
        // slots use StringSerializer directly, so lazy slots 0, 2, 5 and 6 are not read here.
        Lazy[] lazySerializers = ClickedObjectIDsAfterSearchData.lazySerializers;
        Object[] serializers = new KSerializer[9];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[0] = stringSerializer;
        serializers[1] = lazySerializers[1].getValue();
        serializers[2] = stringSerializer;
        serializers[3] = lazySerializers[3].getValue();
        serializers[4] = lazySerializers[4].getValue();
        serializers[5] = stringSerializer;
        serializers[6] = stringSerializer;
        // Slots 7 and 8 back the two fields that serialize writes only conditionally.
        serializers[7] = kl.a_2.b(stringSerializer);
        serializers[8] = kl.a_2.b(LongSerializer.INSTANCE);
        return (KSerializer[]) serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = ClickedObjectIDsAfterSearchSerializer.descriptor;
        CompositeDecoder input = decoder.c(descriptor);
        Lazy[] lazySerializers = ClickedObjectIDsAfterSearchData.lazySerializers;
        Long timestamp = null;
        String eventName = null;
        ClickEvent eventType = null;
        String index = null;
        List objectIDs = null;
        List positions = null;
        String queryID = null;
        String userToken = null;
        String authenticatedUserToken = null;
        int keepReading = 1;
        // Bit n marks element n as read: indices 0 to 6 give 0x7F, all nine give 0x1FF, and a body
        // with only eventName and timestamp gives 0x101.
        int bitMask = 0;
        while (keepReading != 0) {
            // -1 ends the loop; 0 to 8 map to the descriptor elements in declaration order.
            int fieldIndex = input.x(descriptor);
            switch (fieldIndex) {
                case -1:
                    keepReading = 0;
                    continue;
                case 0:
                    eventName = input.u(descriptor, 0);
                    bitMask |= 1;
                    continue;
                case 1:
                    // The previously decoded value is passed back in, and the returned value
                    // replaces it if the key repeats.
                    eventType = (ClickEvent) input.k(descriptor, 1, (DeserializationStrategy) lazySerializers[1].getValue(), eventType);
                    bitMask |= 2;
                    continue;
                case 2:
                    index = input.u(descriptor, 2);
                    bitMask |= 4;
                    continue;
                case 3:
                    objectIDs = (List) input.k(descriptor, 3, (DeserializationStrategy) lazySerializers[3].getValue(), objectIDs);
                    bitMask |= 8;
                    continue;
                case 4:
                    positions = (List) input.k(descriptor, 4, (DeserializationStrategy) lazySerializers[4].getValue(), positions);
                    bitMask |= 0x10;
                    continue;
                case 5:
                    queryID = input.u(descriptor, 5);
                    bitMask |= 0x20;
                    continue;
                case 6:
                    userToken = input.u(descriptor, 6);
                    bitMask |= 0x40;
                    continue;
                case 7:
                    authenticatedUserToken = (String) input.o(descriptor, 7, StringSerializer.INSTANCE, authenticatedUserToken);
                    bitMask |= 0x80;
                    continue;
                case 8:
                    timestamp = (Long) input.o(descriptor, 8, LongSerializer.INSTANCE, timestamp);
                    bitMask |= 0x100;
                    continue;
                default:
                    // Rejects an element index the descriptor does not know
                    bm.i.e(fieldIndex);
                    return null;
            }
        }
        input.b(descriptor);
        // The bit mask is passed alongside the values; fields never read are still null here.
        return new ClickedObjectIDsAfterSearchData(bitMask, eventName, eventType, index, objectIDs, positions, queryID, userToken, authenticatedUserToken, timestamp);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ClickedObjectIDsAfterSearchData data = (ClickedObjectIDsAfterSearchData) value;
        // getClass() throws NullPointerException on a null value before the encoder is opened.
        data.getClass();
        SerialDescriptor descriptor = ClickedObjectIDsAfterSearchSerializer.descriptor;
        CompositeEncoder output = encoder.c(descriptor);
        Lazy[] lazySerializers = ClickedObjectIDsAfterSearchData.lazySerializers;
        String eventName = data.eventName;
        Long timestamp = data.timestamp;
        String authenticatedUserToken = data.authenticatedUserToken;
        // Elements 0 to 6 are written unconditionally, in index order.
        output.o(descriptor, 0, eventName);
        output.m(descriptor, 1, (SerializationStrategy) lazySerializers[1].getValue(), data.eventType);
        output.o(descriptor, 2, data.index);
        output.m(descriptor, 3, (SerializationStrategy) lazySerializers[3].getValue(), data.objectIDs);
        output.m(descriptor, 4, (SerializationStrategy) lazySerializers[4].getValue(), data.positions);
        output.o(descriptor, 5, data.queryID);
        output.o(descriptor, 6, data.userToken);
        // authenticatedUserToken and timestamp are skipped when null unless the encoder's check on
        // the descriptor returns true.
        if (output.p(descriptor) || authenticatedUserToken != null) {
            output.E(descriptor, 7, StringSerializer.INSTANCE, authenticatedUserToken);
        }
        if (output.p(descriptor) || timestamp != null) {
            output.E(descriptor, 8, LongSerializer.INSTANCE, timestamp);
        }
        output.b(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return nl.f1_2.b;
    }
}
