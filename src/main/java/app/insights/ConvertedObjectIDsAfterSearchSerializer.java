/*
 * Converts ConvertedObjectIDsAfterSearch objects to and from any kotlinx.serialization format as a
 * structure of eight named elements. A static descriptor fixes each element's name, index and
 * optional flag, and childSerializers, deserialize and serialize all rely on those indices, so
 * reordering an addElement call means updating every switch case and every encode call. Decoding
 * takes elements in any order, sets one bit per element read, and passes the bit mask and the
 * values to the ConvertedObjectIDsAfterSearch constructor. Encoding always writes the six required
 * elements, including queryID, and writes the optional authenticatedUserToken and timestamp only
 * when the encoder wants defaults or they are non-null. The serializers for eventType and
 * objectIDs come from the model's lazy childSerializers array.
 */
package app.insights;

import com.algolia.client.model.insights.ConversionEvent;

import errors.CoroutineErrors;

import java.util.List;

import kotlin.Lazy;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class ConvertedObjectIDsAfterSearchSerializer implements GeneratedSerializer {
    /**
     * Must stay above the static block, because static initializers run in textual order and the
     * descriptor constructor receives INSTANCE.
     */
    public static final ConvertedObjectIDsAfterSearchSerializer INSTANCE = new ConvertedObjectIDsAfterSearchSerializer();
    /**
     * One shared descriptor whose element indices 0 to 7 tie together the serializer list, the
     * decode switch and the encode calls.
     */
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.algolia.client.model.insights.ConvertedObjectIDsAfterSearch", INSTANCE, 8);
        pluginGeneratedSerialDescriptor.addElement("eventName", false);
        pluginGeneratedSerialDescriptor.addElement("eventType", false);
        pluginGeneratedSerialDescriptor.addElement("index", false);
        pluginGeneratedSerialDescriptor.addElement("objectIDs", false);
        // queryID is required here, which puts userToken at index 5 and moves the two optional
        // elements to 6 and 7.
        pluginGeneratedSerialDescriptor.addElement("queryID", false);
        pluginGeneratedSerialDescriptor.addElement("userToken", false);
        // Only the last two elements are flagged optional.
        pluginGeneratedSerialDescriptor.addElement("authenticatedUserToken", true);
        pluginGeneratedSerialDescriptor.addElement("timestamp", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazyArray = ConvertedObjectIDsAfterSearch.childSerializers;
        // Slots 1 and 3 are resolved from the lazy array on each call; slots 6 and 7 are nullable
        // wrappers because those elements may hold null.
        return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) lazyArray[1].getValue(), StringSerializer.INSTANCE, (KSerializer) lazyArray[3].getValue(), StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialdescriptor = ConvertedObjectIDsAfterSearchSerializer.descriptor;
        CompositeDecoder compositedecoder = decoder.beginStructure(serialdescriptor);
        Lazy[] lazyArray = ConvertedObjectIDsAfterSearch.childSerializers;
        String eventName = null;
        ConversionEvent eventType = null;
        String index = null;
        List objectIDs = null;
        String queryID = null;
        String userToken = null;
        String authenticatedUserToken = null;
        Long timestamp = null;
        // bit i is set once element i has been read
        int seenFields = 0;
        boolean decoding = true;
        while (decoding) {
            // -1 is CompositeDecoder.DECODE_DONE, which ends the loop.
            int elementIndex = compositedecoder.decodeElementIndex(serialdescriptor);
            switch (elementIndex) {
                case -1:
                    decoding = false;
                    continue;
                case 0:
                    eventName = compositedecoder.decodeStringElement(serialdescriptor, 0);
                    seenFields |= 1;
                    continue;
                case 1:
                    // previousValue is the eventType read so far, which is null unless the element
                    // appeared earlier.
                    eventType = (ConversionEvent) compositedecoder.decodeSerializableElement(serialdescriptor, 1, (DeserializationStrategy) lazyArray[1].getValue(), eventType);
                    seenFields |= 2;
                    continue;
                case 2:
                    index = compositedecoder.decodeStringElement(serialdescriptor, 2);
                    seenFields |= 4;
                    continue;
                case 3:
                    // objectIDs is decoded with the list serializer taken from slot 3 of the lazy
                    // array.
                    objectIDs = (List) compositedecoder.decodeSerializableElement(serialdescriptor, 3, (DeserializationStrategy) lazyArray[3].getValue(), objectIDs);
                    seenFields |= 8;
                    continue;
                case 4:
                    queryID = compositedecoder.decodeStringElement(serialdescriptor, 4);
                    seenFields |= 16;
                    continue;
                case 5:
                    userToken = compositedecoder.decodeStringElement(serialdescriptor, 5);
                    seenFields |= 32;
                    continue;
                case 6:
                    // Nullable decoding accepts an explicit null; the bit is set whether the value
                    // read is null or not.
                    authenticatedUserToken = (String) compositedecoder.decodeNullableSerializableElement(serialdescriptor, 6, StringSerializer.INSTANCE, authenticatedUserToken);
                    seenFields |= 64;
                    continue;
                case 7:
                    timestamp = (Long) compositedecoder.decodeNullableSerializableElement(serialdescriptor, 7, LongSerializer.INSTANCE, timestamp);
                    seenFields |= 128;
                    continue;
                // Indices 8 and above are reported through CoroutineErrors.unknownField, and no
                // object is built.
                default:
                    CoroutineErrors.unknownField(elementIndex);
                    return null;
            }
        }
        compositedecoder.endStructure(serialdescriptor);
        // Example: all six required elements plus timestamp give seenFields 1|2|4|8|16|32|128 =
        // 191, with authenticatedUserToken left null.
        return new ConvertedObjectIDsAfterSearch(seenFields, eventName, eventType, index, objectIDs, queryID, userToken, authenticatedUserToken, timestamp);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ConvertedObjectIDsAfterSearchSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // Any other value type fails at this cast before the structure is opened.
        ConvertedObjectIDsAfterSearch convertedobjectidsaftersearch = (ConvertedObjectIDsAfterSearch) value;
        SerialDescriptor serialdescriptor = ConvertedObjectIDsAfterSearchSerializer.descriptor;
        CompositeEncoder compositeencoder = encoder.beginStructure(serialdescriptor);
        Lazy[] lazyArray = ConvertedObjectIDsAfterSearch.childSerializers;
        String eventName = convertedobjectidsaftersearch.eventName;
        Long timestamp = convertedobjectidsaftersearch.timestamp;
        String authenticatedUserToken = convertedobjectidsaftersearch.authenticatedUserToken;
        // Elements 0 to 5 are written unconditionally and in index order.
        compositeencoder.encodeStringElement(serialdescriptor, 0, eventName);
        compositeencoder.encodeSerializableElement(serialdescriptor, 1, (SerializationStrategy) lazyArray[1].getValue(), convertedobjectidsaftersearch.eventType);
        compositeencoder.encodeStringElement(serialdescriptor, 2, convertedobjectidsaftersearch.index);
        compositeencoder.encodeSerializableElement(serialdescriptor, 3, (SerializationStrategy) lazyArray[3].getValue(), convertedobjectidsaftersearch.objectIDs);
        compositeencoder.encodeStringElement(serialdescriptor, 4, convertedobjectidsaftersearch.queryID);
        compositeencoder.encodeStringElement(serialdescriptor, 5, convertedobjectidsaftersearch.userToken);
        // optional elements are written when defaults are encoded or when they are set
        if (compositeencoder.shouldEncodeElementDefault(serialdescriptor, 6) || authenticatedUserToken != null) {
            compositeencoder.encodeNullableSerializableElement(serialdescriptor, 6, StringSerializer.INSTANCE, authenticatedUserToken);
        }
        // Example: with defaults off and both optional values null, only elements 0 to 5 are
        // written, and a decode of that output gives seenFields 63.
        if (compositeencoder.shouldEncodeElementDefault(serialdescriptor, 7) || timestamp != null) {
            compositeencoder.encodeNullableSerializableElement(serialdescriptor, 7, LongSerializer.INSTANCE, timestamp);
        }
        compositeencoder.endStructure(serialdescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // There are no type parameters, so the array is empty.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
