/*
 * Converts ConvertedFilters objects to and from any kotlinx.serialization format as a structure of
 * seven named elements. A static descriptor fixes each element's name, index and optional flag,
 * and childSerializers, deserialize and serialize all address elements by those same indices, so
 * the four must change together. Decoding accepts elements in whatever order the decoder yields
 * them, records each one in a bit mask, and passes the values and the mask to the ConvertedFilters
 * constructor. Encoding writes the five required elements in index order and writes the two
 * optional ones only when the encoder wants defaults or the value is set. The eventType and
 * filters serializers come from the lazily resolved ConvertedFilters.childSerializers array, which
 * all three paths share.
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

public final class ConvertedFiltersSerializer implements GeneratedSerializer {
    /**
     * Must stay above the static block: Java runs static initializers top to bottom, so INSTANCE
     * is already non-null when the descriptor is built with it.
     */
    public static final ConvertedFiltersSerializer INSTANCE = new ConvertedFiltersSerializer();
    /**
     * Shared by every call; its element indices 0 to 6 are the ones used in childSerializers,
     * deserialize and serialize.
     */
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.algolia.client.model.insights.ConvertedFilters", INSTANCE, 7);
        pluginGeneratedSerialDescriptor.addElement("eventName", false);
        pluginGeneratedSerialDescriptor.addElement("eventType", false);
        pluginGeneratedSerialDescriptor.addElement("index", false);
        pluginGeneratedSerialDescriptor.addElement("filters", false);
        pluginGeneratedSerialDescriptor.addElement("userToken", false);
        // The second argument is the optional flag; only authenticatedUserToken and timestamp
        // carry it, and these are the two elements serialize can skip.
        pluginGeneratedSerialDescriptor.addElement("authenticatedUserToken", true);
        pluginGeneratedSerialDescriptor.addElement("timestamp", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Slots 1 and 3 come from the model's lazy serializer array, the rest are built-in, and
        // the two optional slots are wrapped nullable so an explicit null can be read and written.
        Lazy[] lazyArray = ConvertedFilters.childSerializers;
        return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) lazyArray[1].getValue(), StringSerializer.INSTANCE, (KSerializer) lazyArray[3].getValue(), StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE)};
    }

    /**
     * Opens a structure and loops over element indices until the decoder reports the end, then
     * closes it and builds the object. A repeated element overwrites the earlier value, and its
     * bit stays set.
     */
    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialdescriptor = ConvertedFiltersSerializer.descriptor;
        CompositeDecoder compositedecoder = decoder.beginStructure(serialdescriptor);
        Lazy[] lazyArray = ConvertedFilters.childSerializers;
        // bit i is set once element i has been read
        int seenFields = 0;
        String eventName = null;
        ConversionEvent eventType = null;
        String index = null;
        List filters = null;
        String userToken = null;
        String authenticatedUserToken = null;
        Long timestamp = null;
        boolean decoding = true;
        while (decoding) {
            // The decoder returns -1, CompositeDecoder.DECODE_DONE, once no elements remain.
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
                    // The value decoded so far is passed as previousValue; it is still null unless
                    // eventType already appeared in the input.
                    eventType = (ConversionEvent) compositedecoder.decodeSerializableElement(serialdescriptor, 1, (DeserializationStrategy) lazyArray[1].getValue(), eventType);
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
                    // Nullable decoding lets an explicit null be read for this optional element,
                    // and the bit is set in that case as well.
                    authenticatedUserToken = (String) compositedecoder.decodeNullableSerializableElement(serialdescriptor, 5, StringSerializer.INSTANCE, authenticatedUserToken);
                    seenFields |= 32;
                    continue;
                case 6:
                    timestamp = (Long) compositedecoder.decodeNullableSerializableElement(serialdescriptor, 6, LongSerializer.INSTANCE, timestamp);
                    seenFields |= 64;
                    continue;
                // An index outside 0 to 6 is reported through CoroutineErrors.unknownField, and
                // null is returned without building an object.
                default:
                    CoroutineErrors.unknownField(elementIndex);
                    return null;
            }
        }
        compositedecoder.endStructure(serialdescriptor);
        // Example: input with all five required elements and neither optional one gives seenFields
        // 1|2|4|8|16 = 31, and authenticatedUserToken and timestamp stay null.
        return new ConvertedFilters(seenFields, eventName, eventType, index, filters, userToken, authenticatedUserToken, timestamp);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return ConvertedFiltersSerializer.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The cast means a value of any other type fails with ClassCastException before anything
        // is written.
        ConvertedFilters convertedFilters = (ConvertedFilters) value;
        SerialDescriptor serialdescriptor = ConvertedFiltersSerializer.descriptor;
        CompositeEncoder compositeencoder = encoder.beginStructure(serialdescriptor);
        Lazy[] lazyArray = ConvertedFilters.childSerializers;
        String eventName = convertedFilters.eventName;
        Long timestamp = convertedFilters.timestamp;
        String authenticatedUserToken = convertedFilters.authenticatedUserToken;
        // Required elements are always written, in index order 0 to 4.
        compositeencoder.encodeStringElement(serialdescriptor, 0, eventName);
        compositeencoder.encodeSerializableElement(serialdescriptor, 1, (SerializationStrategy) lazyArray[1].getValue(), convertedFilters.eventType);
        compositeencoder.encodeStringElement(serialdescriptor, 2, convertedFilters.index);
        compositeencoder.encodeSerializableElement(serialdescriptor, 3, (SerializationStrategy) lazyArray[3].getValue(), convertedFilters.filters);
        compositeencoder.encodeStringElement(serialdescriptor, 4, convertedFilters.userToken);
        // optional elements are written when defaults are encoded or when they are set
        if (compositeencoder.shouldEncodeElementDefault(serialdescriptor, 5) || authenticatedUserToken != null) {
            compositeencoder.encodeNullableSerializableElement(serialdescriptor, 5, StringSerializer.INSTANCE, authenticatedUserToken);
        }
        // Example: with defaults off, a null authenticatedUserToken and a timestamp of 5 write
        // only element 6, so decoding the output sets bit 64 but not 32.
        if (compositeencoder.shouldEncodeElementDefault(serialdescriptor, 6) || timestamp != null) {
            compositeencoder.encodeNullableSerializableElement(serialdescriptor, 6, LongSerializer.INSTANCE, timestamp);
        }
        compositeencoder.endStructure(serialdescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The type has no type parameters, so there are no parameter serializers to supply.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
