/*
 * Converts a nine-field click-after-search event between ClickedObjectIDsAfterSearchData and any
 * kotlinx.serialization format. A static block builds the descriptor once, and its element order
 * fixes the indexes 0 to 8 that childSerializers, deserialize and serialize all depend on.
 * Elements 1, 3 and 4 use serializers held lazily in
 * ClickedObjectIDsAfterSearchData.lazySerializers, and the rest use built-in string and long
 * serializers. Decoding accepts fields in any order and records which ones arrived in a bit mask
 * passed to the data constructor. Encoding writes the seven required fields every time, and writes
 * the two optional ones only when they are set or when the format asks for defaults.
 */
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
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class ClickedObjectIDsAfterSearchSerializer implements GeneratedSerializer {
    /**
     * The single shared instance is declared before the static block, so it already exists when
     * the descriptor is built with it as owner.
     */
    public static final ClickedObjectIDsAfterSearchSerializer instance = new ClickedObjectIDsAfterSearchSerializer();
    /**
     * This descriptor is shared by all methods, and the element indexes used throughout this class
     * must match its addElement order.
     */
    private static final SerialDescriptor descriptor;

    static {
        // The count 9 must equal the number of addElement calls. The boolean on each call marks
        // whether the element has a default, so only authenticatedUserToken and timestamp are
        // flagged optional.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.algolia.client.model.insights.ClickedObjectIDsAfterSearch", instance, 9);
        pluginDescriptor.addElement("eventName", false);
        pluginDescriptor.addElement("eventType", false);
        pluginDescriptor.addElement("index", false);
        pluginDescriptor.addElement("objectIDs", false);
        pluginDescriptor.addElement("positions", false);
        pluginDescriptor.addElement("queryID", false);
        pluginDescriptor.addElement("userToken", false);
        pluginDescriptor.addElement("authenticatedUserToken", true);
        pluginDescriptor.addElement("timestamp", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The lazy array's slots line up with element indexes, and getValue builds each slot's
        // serializer on first use. Only slots 1, 3 and 4 are read here.
        Lazy[] lazySerializers = ClickedObjectIDsAfterSearchData.lazySerializers;
        // The array is sized to the nine descriptor elements, and each slot's position must match
        // its element index.
        Object[] serializers = new KSerializer[9];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[0] = stringSerializer;
        serializers[1] = lazySerializers[1].getValue();
        serializers[2] = stringSerializer;
        serializers[3] = lazySerializers[3].getValue();
        serializers[4] = lazySerializers[4].getValue();
        serializers[5] = stringSerializer;
        serializers[6] = stringSerializer;
        // The two optional elements get nullable wrappers, so a null authenticatedUserToken or
        // timestamp can be written and read back.
        serializers[7] = BuiltinSerializersKt.getNullable(stringSerializer);
        serializers[8] = BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE);
        return (KSerializer[]) serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = ClickedObjectIDsAfterSearchSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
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
        // The loop runs until decodeElementIndex reports -1, the signal that the structure has no
        // more elements.
        int keepReading = 1;
        // Bit n is set when element n is read. For example, reading eventName, index and timestamp
        // gives 1 | 4 | 0x100 = 0x105.
        int bitMask = 0;
        while (keepReading != 0) {
            // The format decides the order of elements, so each field is matched by index rather
            // than read in sequence.
            int fieldIndex = input.decodeElementIndex(descriptor);
            switch (fieldIndex) {
                case -1:
                    keepReading = 0;
                    continue;
                case 0:
                    eventName = input.decodeStringElement(descriptor, 0);
                    bitMask |= 1;
                    continue;
                case 1:
                    // The current eventType is passed as the previous value, which the decoder
                    // receives if the same element appears more than once.
                    eventType = (ClickEvent) input.decodeSerializableElement(descriptor, 1, (DeserializationStrategy) lazySerializers[1].getValue(), eventType);
                    bitMask |= 2;
                    continue;
                case 2:
                    index = input.decodeStringElement(descriptor, 2);
                    bitMask |= 4;
                    continue;
                case 3:
                    objectIDs = (List) input.decodeSerializableElement(descriptor, 3, (DeserializationStrategy) lazySerializers[3].getValue(), objectIDs);
                    bitMask |= 8;
                    continue;
                case 4:
                    positions = (List) input.decodeSerializableElement(descriptor, 4, (DeserializationStrategy) lazySerializers[4].getValue(), positions);
                    bitMask |= 0x10;
                    continue;
                case 5:
                    queryID = input.decodeStringElement(descriptor, 5);
                    bitMask |= 0x20;
                    continue;
                case 6:
                    userToken = input.decodeStringElement(descriptor, 6);
                    bitMask |= 0x40;
                    continue;
                case 7:
                    // A nullable decode can store an explicit null. The bit is still set, so a
                    // field read as null counts as present, unlike a field that never appeared.
                    authenticatedUserToken = (String) input.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, authenticatedUserToken);
                    bitMask |= 0x80;
                    continue;
                case 8:
                    timestamp = (Long) input.decodeNullableSerializableElement(descriptor, 8, LongSerializer.INSTANCE, timestamp);
                    bitMask |= 0x100;
                    continue;
                default:
                    // Rejects an element index the descriptor does not know
                    bm.i.e(fieldIndex);
                    return null;
            }
        }
        // endStructure closes the structure opened by beginStructure and is reached only after the
        // loop has seen -1.
        input.endStructure(descriptor);
        // The bit mask goes first so the constructor receives, along with the values, which fields
        // were actually read.
        return new ClickedObjectIDsAfterSearchData(bitMask, eventName, eventType, index, objectIDs, positions, queryID, userToken, authenticatedUserToken, timestamp);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ClickedObjectIDsAfterSearchData data = (ClickedObjectIDsAfterSearchData) value;
        // Calling getClass() on the cast value throws NullPointerException for a null argument,
        // before any output is started.
        data.getClass();
        SerialDescriptor descriptor = ClickedObjectIDsAfterSearchSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        Lazy[] lazySerializers = ClickedObjectIDsAfterSearchData.lazySerializers;
        String eventName = data.eventName;
        Long timestamp = data.timestamp;
        String authenticatedUserToken = data.authenticatedUserToken;
        // The required elements are written unconditionally, in descriptor order, with the lazy
        // serializers for slots 1, 3 and 4.
        output.encodeStringElement(descriptor, 0, eventName);
        output.encodeSerializableElement(descriptor, 1, (SerializationStrategy) lazySerializers[1].getValue(), data.eventType);
        output.encodeStringElement(descriptor, 2, data.index);
        output.encodeSerializableElement(descriptor, 3, (SerializationStrategy) lazySerializers[3].getValue(), data.objectIDs);
        output.encodeSerializableElement(descriptor, 4, (SerializationStrategy) lazySerializers[4].getValue(), data.positions);
        output.encodeStringElement(descriptor, 5, data.queryID);
        output.encodeStringElement(descriptor, 6, data.userToken);
        // An optional element is skipped when it is null, unless the format asks for default
        // values to be written. A non-null value is always written.
        if (output.shouldEncodeElementDefault(descriptor, 7) || authenticatedUserToken != null) {
            output.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, authenticatedUserToken);
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || timestamp != null) {
            output.encodeNullableSerializableElement(descriptor, 8, LongSerializer.INSTANCE, timestamp);
        }
        output.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The model has no type parameters, so an empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
