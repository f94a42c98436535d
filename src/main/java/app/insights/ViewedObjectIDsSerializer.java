/*
 * Converts ViewedObjectIDs values to and from kotlinx.serialization formats as a structure of
 * seven named elements. The static block creates the shared instance and the descriptor whose
 * element order sets the indexes used everywhere else. deserialize collects elements in whatever
 * order the input gives and passes the values to the constructor with a bitmask of those seen.
 * serialize always writes the five required elements, and writes the two optional ones only when
 * set or when the format encodes defaults.
 */
package app.insights;

import com.algolia.client.model.insights.ViewEvent;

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
import errors.CoroutineErrors;

public final class ViewedObjectIDsSerializer implements GeneratedSerializer {
    /**
     * Stateless shared instance returned by ViewedObjectIDsCompanion; one object serves every
     * call.
     */
    public static final ViewedObjectIDsSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        ViewedObjectIDsSerializer viewedObjectIDsSerializer = new ViewedObjectIDsSerializer();
        instance = viewedObjectIDsSerializer;
        // The count 7 must equal the number of addElement calls. The element indexes fixed here
        // must agree with the switch, with serialize and with childSerializers.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor(
                "com.algolia.client.model.insights.ViewedObjectIDs", viewedObjectIDsSerializer, 7);
        // Elements 0 to 4 are required (false). authenticatedUserToken and timestamp, at indexes 5
        // and 6, are optional (true).
        pluginGeneratedSerialDescriptor.addElement("eventName", false);
        pluginGeneratedSerialDescriptor.addElement("eventType", false);
        pluginGeneratedSerialDescriptor.addElement("index", false);
        pluginGeneratedSerialDescriptor.addElement("objectIDs", false);
        pluginGeneratedSerialDescriptor.addElement("userToken", false);
        pluginGeneratedSerialDescriptor.addElement("authenticatedUserToken", true);
        pluginGeneratedSerialDescriptor.addElement("timestamp", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * Loops over element indexes from the decoder until it reports the end, then constructs the
     * result.
     */
    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = this.descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        // Only slots 1 and 3 of this lazy array are read here, for eventType and objectIDs. The
        // other elements use built-in string or long serializers.
        Lazy[] lazyArr = ViewedObjectIDs.$childSerializers;
        boolean z = true;
        // Presence mask: element n sets bit 1 << n. The five required elements alone give 31, and
        // all seven give 127.
        int i = 0;
        ViewEvent viewEvent = null;
        List list = null;
        Long l = null;
        String str = null;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        // Elements can arrive in any order, so each pass asks the decoder which index comes next.
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            switch (decodeElementIndex) {
                // -1 tells the loop that the decoder has no more elements.
                case -1:
                    z = false;
                    break;
                case 0:
                    str = beginStructure.decodeStringElement(serialDescriptor, 0);
                    i |= 1;
                    break;
                case 1:
                    viewEvent = (ViewEvent) beginStructure.decodeSerializableElement(
                            serialDescriptor, 1,
                            (DeserializationStrategy) lazyArr[1].getValue(), viewEvent);
                    i |= 2;
                    break;
                case 2:
                    str2 = beginStructure.decodeStringElement(serialDescriptor, 2);
                    i |= 4;
                    break;
                case 3:
                    list = (List) beginStructure.decodeSerializableElement(
                            serialDescriptor, 3,
                            (DeserializationStrategy) lazyArr[3].getValue(), list);
                    i |= 8;
                    break;
                case 4:
                    str3 = beginStructure.decodeStringElement(serialDescriptor, 4);
                    i |= 16;
                    break;
                case 5:
                    // Decoded as nullable, so an explicit null leaves str4 null but still sets bit
                    // 32.
                    str4 = (String) beginStructure.decodeNullableSerializableElement(
                            serialDescriptor, 5, StringSerializer.INSTANCE, str4);
                    i |= 32;
                    break;
                case 6:
                    l = (Long) beginStructure.decodeNullableSerializableElement(
                            serialDescriptor, 6, LongSerializer.INSTANCE, l);
                    i |= 64;
                    break;
                // Indexes other than 0 to 6 do not belong to this descriptor and go to
                // CoroutineErrors.throwUnknownIndex.
                default:
                    CoroutineErrors.throwUnknownIndex(decodeElementIndex);
                    return null;
            }
        }
        // Closes the structure on the decoder before the object is built.
        beginStructure.endStructure(serialDescriptor);
        // The mask comes first, then the values in element index order. Elements that never
        // appeared are passed as null with their bit clear.
        return new ViewedObjectIDs(i, str, viewEvent, str2, list, str3, str4, l);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    /**
     * Writes elements in descriptor index order so that decoding with the same descriptor maps
     * each one back to its slot.
     */
    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ViewedObjectIDs viewedObjectIDs = (ViewedObjectIDs) obj;
        // Dereferencing with getClass() makes a null argument throw NullPointerException before
        // any output is started.
        viewedObjectIDs.getClass();
        SerialDescriptor serialDescriptor = this.descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        Lazy[] lazyArr = ViewedObjectIDs.$childSerializers;
        beginStructure.encodeStringElement(serialDescriptor, 0, viewedObjectIDs.eventName);
        beginStructure.encodeSerializableElement(serialDescriptor, 1,
                (SerializationStrategy) lazyArr[1].getValue(), viewedObjectIDs.eventType);
        beginStructure.encodeStringElement(serialDescriptor, 2, viewedObjectIDs.index);
        beginStructure.encodeSerializableElement(serialDescriptor, 3,
                (SerializationStrategy) lazyArr[3].getValue(), viewedObjectIDs.objectIDs);
        beginStructure.encodeStringElement(serialDescriptor, 4, viewedObjectIDs.userToken);
        // An optional element is written if the format asks to encode defaults or the field is
        // non-null. For example, a null timestamp is omitted unless defaults are requested, and
        // then it is written as null.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 5)
                || viewedObjectIDs.authenticatedUserToken != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 5,
                    StringSerializer.INSTANCE, viewedObjectIDs.authenticatedUserToken);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 6)
                || viewedObjectIDs.timestamp != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 6,
                    LongSerializer.INSTANCE, viewedObjectIDs.timestamp);
        }
        beginStructure.endStructure(serialDescriptor);
    }

    /**
     * Serializers per element in index order. Positions 5 and 6 are made nullable to match how
     * those elements are decoded and encoded.
     */
    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazyArr = ViewedObjectIDs.$childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{
                stringSerializer,
                (KSerializer) lazyArr[1].getValue(),
                stringSerializer,
                (KSerializer) lazyArr[3].getValue(),
                stringSerializer,
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE)
        };
    }

    /**
     * No type parameters, so the shared empty serializer array is returned.
     */
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
