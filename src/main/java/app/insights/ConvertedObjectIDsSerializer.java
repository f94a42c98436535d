/*
 * Converts ConvertedObjectIDs objects to and from any kotlinx.serialization format as a structure
 * of seven named elements. A static descriptor sets each element's name, position and optional
 * flag, and the child serializer list, the decode switch and the encode sequence all index
 * elements the same way. Decoding reads elements in any order, ORs one bit per element into a
 * mask, and passes the mask with the decoded values to the ConvertedObjectIDs constructor.
 * Encoding always writes eventName, eventType, index, objectIDs and userToken, and writes
 * authenticatedUserToken and timestamp only when the encoder wants defaults or the value is
 * non-null. The eventType and objectIDs serializers are taken from the model's lazy
 * childSerializers array.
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

public final class ConvertedObjectIDsSerializer implements GeneratedSerializer {
    /**
     * Needs to be declared before the static block; Java initializes statics in textual order, and
     * the descriptor below is built with INSTANCE.
     */
    public static final ConvertedObjectIDsSerializer INSTANCE = new ConvertedObjectIDsSerializer();
    /**
     * Shared descriptor; indices 0 to 6 here must match those used by childSerializers,
     * deserialize and serialize.
     */
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.algolia.client.model.insights.ConvertedObjectIDs", INSTANCE, 7);
        pluginGeneratedSerialDescriptor.addElement("eventName", false);
        pluginGeneratedSerialDescriptor.addElement("eventType", false);
        pluginGeneratedSerialDescriptor.addElement("index", false);
        pluginGeneratedSerialDescriptor.addElement("objectIDs", false);
        pluginGeneratedSerialDescriptor.addElement("userToken", false);
        // The true flag marks this element and timestamp as optional; the first five elements are
        // not.
        pluginGeneratedSerialDescriptor.addElement("authenticatedUserToken", true);
        pluginGeneratedSerialDescriptor.addElement("timestamp", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazyArray = ConvertedObjectIDs.childSerializers;
        // The order follows the descriptor. Slots 1 and 3 come from the lazy array, and slots 5
        // and 6 are nullable so they can carry null.
        return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) lazyArray[1].getValue(), StringSerializer.INSTANCE, (KSerializer) lazyArray[3].getValue(), StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialdescriptor = ConvertedObjectIDsSerializer.descriptor;
        CompositeDecoder compositedecoder = decoder.beginStructure(serialdescriptor);
        Lazy[] lazyArray = ConvertedObjectIDs.childSerializers;
        // bit i is set once element i has been read
        int seenFields = 0;
        String eventName = null;
        ConversionEvent eventType = null;
        String index = null;
        List objectIDs = null;
        String userToken = null;
        String authenticatedUserToken = null;
        Long timestamp = null;
        boolean decoding = true;
        while (decoding) {
            // The decoder returns -1, CompositeDecoder.DECODE_DONE, when the structure has no more
            // elements.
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
                    // The previously decoded eventType is passed as previousValue; it is null on
                    // first sight.
                    eventType = (ConversionEvent) compositedecoder.decodeSerializableElement(serialdescriptor, 1, (DeserializationStrategy) lazyArray[1].getValue(), eventType);
                    seenFields |= 2;
                    continue;
                case 2:
                    index = compositedecoder.decodeStringElement(serialdescriptor, 2);
                    seenFields |= 4;
                    continue;
                case 3:
                    // The list serializer for objectIDs is the one stored at slot 3 of the lazy
                    // array.
                    objectIDs = (List) compositedecoder.decodeSerializableElement(serialdescriptor, 3, (DeserializationStrategy) lazyArray[3].getValue(), objectIDs);
                    seenFields |= 8;
                    continue;
                case 4:
                    userToken = compositedecoder.decodeStringElement(serialdescriptor, 4);
                    seenFields |= 16;
                    continue;
                case 5:
                    // Nullable decoding lets the input hold an explicit null here; the bit is
                    // still set.
                    authenticatedUserToken = (String) compositedecoder.decodeNullableSerializableElement(serialdescriptor, 5, StringSerializer.INSTANCE, authenticatedUserToken);
                    seenFields |= 32;
                    continue;
                case 6:
                    timestamp = (Long) compositedecoder.decodeNullableSerializableElement(serialdescriptor, 6, LongSerializer.INSTANCE, timestamp);
                    seenFields |= 64;
                    continue;
                // Any index outside 0 to 6 goes to CoroutineErrors.unknownField, and the method
                // returns null.
                default:
                    CoroutineErrors.unknownField(elementIndex);
                    return null;
            }
        }
        compositedecoder.endStructure(serialdescriptor);
        // Example: the required five plus authenticatedUserToken give seenFields 1|2|4|8|16|32 =
        // 63, and timestamp stays null.
        return new ConvertedObjectIDs(seenFields, eventName, eventType, index, objectIDs, userToken, authenticatedUserToken, timestamp);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ConvertedObjectIDsSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // A value of another type throws ClassCastException here, before anything is encoded.
        ConvertedObjectIDs convertedObjectIDs = (ConvertedObjectIDs) value;
        SerialDescriptor serialdescriptor = ConvertedObjectIDsSerializer.descriptor;
        CompositeEncoder compositeencoder = encoder.beginStructure(serialdescriptor);
        Lazy[] lazyArray = ConvertedObjectIDs.childSerializers;
        String eventName = convertedObjectIDs.eventName;
        Long timestamp = convertedObjectIDs.timestamp;
        String authenticatedUserToken = convertedObjectIDs.authenticatedUserToken;
        // The required elements 0 to 4 are written every time, in index order.
        compositeencoder.encodeStringElement(serialdescriptor, 0, eventName);
        compositeencoder.encodeSerializableElement(serialdescriptor, 1, (SerializationStrategy) lazyArray[1].getValue(), convertedObjectIDs.eventType);
        compositeencoder.encodeStringElement(serialdescriptor, 2, convertedObjectIDs.index);
        compositeencoder.encodeSerializableElement(serialdescriptor, 3, (SerializationStrategy) lazyArray[3].getValue(), convertedObjectIDs.objectIDs);
        compositeencoder.encodeStringElement(serialdescriptor, 4, convertedObjectIDs.userToken);
        // optional elements are written when defaults are encoded or when they are set
        if (compositeencoder.shouldEncodeElementDefault(serialdescriptor, 5) || authenticatedUserToken != null) {
            compositeencoder.encodeNullableSerializableElement(serialdescriptor, 5, StringSerializer.INSTANCE, authenticatedUserToken);
        }
        // Example: with defaults off, a timestamp of 7 and a null authenticatedUserToken write
        // element 6 but not element 5.
        if (compositeencoder.shouldEncodeElementDefault(serialdescriptor, 6) || timestamp != null) {
            compositeencoder.encodeNullableSerializableElement(serialdescriptor, 6, LongSerializer.INSTANCE, timestamp);
        }
        compositeencoder.endStructure(serialdescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The class takes no type parameters, so no parameter serializers are needed.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
