/*
 * Converts ViewedFilters objects to and from any kotlinx.serialization format as a structure of
 * seven named elements, with a ViewEvent as the event type. A static descriptor sets each
 * element's name, index and optional flag, and childSerializers, deserialize and serialize all
 * address elements by those indices, so they have to stay aligned. Decoding reads elements in any
 * order, marks each one in a bit mask, and passes the mask with the values to the ViewedFilters
 * constructor. Encoding always writes the first five elements and writes authenticatedUserToken
 * and timestamp only when the encoder wants defaults or they are non-null. The eventType and
 * filters serializers come from the lazily resolved ViewedFilters.childSerializers array.
 */
package app.insights;

import com.algolia.client.model.insights.ViewEvent;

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

public final class ViewedFiltersSerializer implements GeneratedSerializer {
    /**
     * Has to sit above the static block, since static initializers run in order and the descriptor
     * constructor is given INSTANCE.
     */
    public static final ViewedFiltersSerializer INSTANCE = new ViewedFiltersSerializer();
    /**
     * Shared descriptor whose element indices 0 to 6 are used by every method in the class.
     */
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.algolia.client.model.insights.ViewedFilters", INSTANCE, 7);
        pluginGeneratedSerialDescriptor.addElement("eventName", false);
        pluginGeneratedSerialDescriptor.addElement("eventType", false);
        pluginGeneratedSerialDescriptor.addElement("index", false);
        pluginGeneratedSerialDescriptor.addElement("filters", false);
        pluginGeneratedSerialDescriptor.addElement("userToken", false);
        // Only this element and timestamp carry the optional flag.
        pluginGeneratedSerialDescriptor.addElement("authenticatedUserToken", true);
        pluginGeneratedSerialDescriptor.addElement("timestamp", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazyArray = ViewedFilters.childSerializers;
        // The list follows descriptor order. Slots 1 and 3 come from the lazy array, and slots 5
        // and 6 are nullable for the two optional elements.
        return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) lazyArray[1].getValue(), StringSerializer.INSTANCE, (KSerializer) lazyArray[3].getValue(), StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialdescriptor = ViewedFiltersSerializer.descriptor;
        CompositeDecoder compositedecoder = decoder.beginStructure(serialdescriptor);
        Lazy[] lazyArray = ViewedFilters.childSerializers;
        // bit i is set once element i has been read
        int seenFields = 0;
        String eventName = null;
        ViewEvent eventType = null;
        String index = null;
        List filters = null;
        String userToken = null;
        String authenticatedUserToken = null;
        Long timestamp = null;
        boolean decoding = true;
        while (decoding) {
            // The decoder returns -1, CompositeDecoder.DECODE_DONE, when no elements remain.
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
                    // The ViewEvent read so far is passed as previousValue and is null unless
                    // eventType came earlier in the input.
                    eventType = (ViewEvent) compositedecoder.decodeSerializableElement(serialdescriptor, 1, (DeserializationStrategy) lazyArray[1].getValue(), eventType);
                    seenFields |= 2;
                    continue;
                case 2:
                    index = compositedecoder.decodeStringElement(serialdescriptor, 2);
                    seenFields |= 4;
                    continue;
                case 3:
                    filters = (List) compositedecoder.decodeSerializableElement(serialdescriptor, 3, (DeserializationStrategy) lazyArray[3].getValue(), filters);
                    seenFields |= 8;
                    continue;
                case 4:
                    userToken = compositedecoder.decodeStringElement(serialdescriptor, 4);
                    seenFields |= 16;
                    continue;
                case 5:
                    // An explicit null is accepted for this optional element, and its bit is still
                    // set.
                    authenticatedUserToken = (String) compositedecoder.decodeNullableSerializableElement(serialdescriptor, 5, StringSerializer.INSTANCE, authenticatedUserToken);
                    seenFields |= 32;
                    continue;
                case 6:
                    timestamp = (Long) compositedecoder.decodeNullableSerializableElement(serialdescriptor, 6, LongSerializer.INSTANCE, timestamp);
                    seenFields |= 64;
                    continue;
                default:
                    // An index outside 0 to 6 is reported through CoroutineErrors.unknownField,
                    // and null is returned.
                    CoroutineErrors.unknownField(elementIndex);
                    return null;
            }
        }
        compositedecoder.endStructure(serialdescriptor);
        // Example: the five required elements plus timestamp give seenFields 1|2|4|8|16|64 = 95,
        // with authenticatedUserToken null.
        return new ViewedFilters(seenFields, eventName, eventType, index, filters, userToken, authenticatedUserToken, timestamp);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ViewedFiltersSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // A value of another type fails with ClassCastException at this cast.
        ViewedFilters viewedFilters = (ViewedFilters) value;
        SerialDescriptor serialdescriptor = ViewedFiltersSerializer.descriptor;
        CompositeEncoder compositeencoder = encoder.beginStructure(serialdescriptor);
        Lazy[] lazyArray = ViewedFilters.childSerializers;
        String eventName = viewedFilters.eventName;
        Long timestamp = viewedFilters.timestamp;
        String authenticatedUserToken = viewedFilters.authenticatedUserToken;
        // Elements 0 to 4 are always written, in index order.
        compositeencoder.encodeStringElement(serialdescriptor, 0, eventName);
        compositeencoder.encodeSerializableElement(serialdescriptor, 1, (SerializationStrategy) lazyArray[1].getValue(), viewedFilters.eventType);
        compositeencoder.encodeStringElement(serialdescriptor, 2, viewedFilters.index);
        compositeencoder.encodeSerializableElement(serialdescriptor, 3, (SerializationStrategy) lazyArray[3].getValue(), viewedFilters.filters);
        compositeencoder.encodeStringElement(serialdescriptor, 4, viewedFilters.userToken);
        // optional elements are written when defaults are encoded or when they are set
        if (compositeencoder.shouldEncodeElementDefault(serialdescriptor, 5) || authenticatedUserToken != null) {
            compositeencoder.encodeNullableSerializableElement(serialdescriptor, 5, StringSerializer.INSTANCE, authenticatedUserToken);
        }
        // Example: with defaults off and both optional values null, the output holds five
        // elements, and decoding it yields seenFields 31.
        if (compositeencoder.shouldEncodeElementDefault(serialdescriptor, 6) || timestamp != null) {
            compositeencoder.encodeNullableSerializableElement(serialdescriptor, 6, LongSerializer.INSTANCE, timestamp);
        }
        compositeencoder.endStructure(serialdescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // No type parameters exist, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
