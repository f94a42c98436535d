/*
 * Reads and writes a SearchHitsResponse with kotlinx.serialization as a structure with one
 * required element, hits. The list serializer for hits is taken lazily from
 * SearchHitsResponse.childSerializers$_anonymous_. A single INSTANCE and descriptor are built in
 * the static block and shared by every call.
 */
package es.bridavia.tienda.manager.search;

import java.util.List;

import errors.CoroutineErrors;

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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class SearchHitsResponseSerializer implements GeneratedSerializer {
    public static final SearchHitsResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        SearchHitsResponseSerializer searchHitsResponseSerializer = new SearchHitsResponseSerializer();
        INSTANCE = searchHitsResponseSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.manager.search.SearchHitsResponse", searchHitsResponseSerializer, 1);
        // Passing false marks hits as not optional. Index 0 in both serialize and deserialize
        // refers to this element.
        pluginGeneratedSerialDescriptor.addElement("hits", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    public KSerializer[] childSerializers() {
        // Calling getValue on the lazy entry yields the same list serializer that serialize and
        // deserialize use for element 0.
        return new KSerializer[]{(KSerializer) SearchHitsResponse.childSerializers$_anonymous_[0].getValue()};
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    public void serialize(Encoder encoder, Object obj) {
        SearchHitsResponse searchHitsResponse = (SearchHitsResponse) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, (SerializationStrategy) SearchHitsResponse.childSerializers$_anonymous_[0].getValue(), searchHitsResponse.hits);
        compositeEncoder.endStructure(serialDescriptor);
    }

    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        Lazy[] lazyArr = SearchHitsResponse.childSerializers$_anonymous_;
        boolean decoding = true;
        List list = null;
        int seenFields = 0;
        // Elements are read in whatever order decodeElementIndex reports them, until it returns -1
        // (DECODE_DONE). A repeated hits element receives the previously decoded list as its old
        // value.
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                list = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, (DeserializationStrategy) lazyArr[0].getValue(), list);
                // seenFields is a bit mask of the elements read, here 1 for hits. If hits never
                // appears, seenFields stays 0 and list stays null when both reach the constructor.
                seenFields = 1;
            } else {
                // An index the descriptor does not know is reported through
                // CoroutineErrors.throwUnknownField, and no response is built.
                CoroutineErrors.throwUnknownField(index);
                return null;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new SearchHitsResponse(seenFields, list);
    }
}
