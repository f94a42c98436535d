/*
 * Converts AddedToCartObjectIDs values to and from any kotlinx.serialization format as a structure
 * of eleven named elements. The static block builds one stateless shared instance and its
 * descriptor. The element indexes fixed by that descriptor are used by deserialize, serialize and
 * childSerializers, together with the lazily held child serializers in
 * AddedToCartObjectIDs.$childSerializers. Decoding accepts elements in whatever order the input
 * gives them and records each one in a bitmask that goes to the constructor. Encoding always
 * writes the six required elements, and writes the five optional ones only when they are set or
 * when the format asks for defaults.
 */
package app.insights;

import com.algolia.client.model.insights.AddToCartEvent;
import com.algolia.client.model.insights.ConversionEvent;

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

public final class AddedToCartObjectIDsSerializer implements GeneratedSerializer {
    /**
     * The only instance handed out by AddedToCartObjectIDsCompanion. The class has no instance
     * fields, so every caller can share it.
     */
    public static final AddedToCartObjectIDsSerializer instance;
    /**
     * Defines the eleven elements. The position of each addElement call is the element index that
     * every method below switches on or writes with.
     */
    private static final SerialDescriptor descriptor;

    static {
        AddedToCartObjectIDsSerializer addedToCartObjectIDsSerializer = new AddedToCartObjectIDsSerializer();
        instance = addedToCartObjectIDsSerializer;
        // The count 11 must equal the number of addElement calls that follow. Adding an element
        // means changing this count, the switch in deserialize, serialize and childSerializers
        // together.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor(
                "com.algolia.client.model.insights.AddedToCartObjectIDs", addedToCartObjectIDsSerializer, 11);
        // The second argument marks an element as optional. Indexes 0 to 5 pass false and are
        // required; indexes 6 to 10 pass true and may be missing from the input.
        pluginGeneratedSerialDescriptor.addElement("eventName", false);
        pluginGeneratedSerialDescriptor.addElement("eventType", false);
        pluginGeneratedSerialDescriptor.addElement("eventSubtype", false);
        pluginGeneratedSerialDescriptor.addElement("index", false);
        pluginGeneratedSerialDescriptor.addElement("objectIDs", false);
        pluginGeneratedSerialDescriptor.addElement("userToken", false);
        // Optional elements start here. Each of indexes 6 to 10 is decoded, encoded and listed in
        // childSerializers as a nullable value.
        pluginGeneratedSerialDescriptor.addElement("authenticatedUserToken", true);
        pluginGeneratedSerialDescriptor.addElement("currency", true);
        pluginGeneratedSerialDescriptor.addElement("objectData", true);
        pluginGeneratedSerialDescriptor.addElement("timestamp", true);
        pluginGeneratedSerialDescriptor.addElement("value", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * Reads elements until the decoder reports the end of the structure, then builds the object
     * from the collected values and the presence mask.
     */
    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = this.descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        // This method reads slots 1, 2, 4, 8 and 10 of the lazy array, which are the elements not
        // handled by the built-in string or long serializers.
        Lazy[] lazyArr = AddedToCartObjectIDs.$childSerializers;
        boolean z = true;
        // Presence mask: decoding element n sets bit 1 << n. For example, input with only the six
        // required elements gives 1+2+4+8+16+32 = 63, and input with all eleven gives 2047.
        int i = 0;
        String str = null;
        ConversionEvent conversionEvent = null;
        AddToCartEvent addToCartEvent = null;
        String str2 = null;
        List list = null;
        String str3 = null;
        String str4 = null;
        String str5 = null;
        List list2 = null;
        Long l = null;
        FilterValue filterValue = null;
        // The input may present elements in any order, so the loop asks the decoder for the next
        // index each time instead of reading fixed positions.
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            switch (decodeElementIndex) {
                // -1 is the decoder's signal that no elements remain, and it ends the loop.
                case -1:
                    z = false;
                    break;
                case 0:
                    str = beginStructure.decodeStringElement(serialDescriptor, 0);
                    i |= 1;
                    break;
                case 1:
                    conversionEvent = (ConversionEvent) beginStructure.decodeSerializableElement(
                            serialDescriptor, 1,
                            (DeserializationStrategy) lazyArr[1].getValue(), conversionEvent);
                    i |= 2;
                    break;
                case 2:
                    addToCartEvent = (AddToCartEvent) beginStructure.decodeSerializableElement(
                            serialDescriptor, 2,
                            (DeserializationStrategy) lazyArr[2].getValue(), addToCartEvent);
                    i |= 4;
                    break;
                case 3:
                    str2 = beginStructure.decodeStringElement(serialDescriptor, 3);
                    i |= 8;
                    break;
                case 4:
                    list = (List) beginStructure.decodeSerializableElement(
                            serialDescriptor, 4,
                            (DeserializationStrategy) lazyArr[4].getValue(), list);
                    i |= 16;
                    break;
                case 5:
                    str3 = beginStructure.decodeStringElement(serialDescriptor, 5);
                    i |= 32;
                    break;
                case 6:
                    // Nullable decoding lets an explicit null in the input leave str4 null while
                    // still setting bit 64, so the mask separates "sent as null" from "absent".
                    str4 = (String) beginStructure.decodeNullableSerializableElement(
                            serialDescriptor, 6, StringSerializer.INSTANCE, str4);
                    i |= 64;
                    break;
                case 7:
                    str5 = (String) beginStructure.decodeNullableSerializableElement(
                            serialDescriptor, 7, StringSerializer.INSTANCE, str5);
                    i |= 128;
                    break;
                case 8:
                    list2 = (List) beginStructure.decodeNullableSerializableElement(
                            serialDescriptor, 8,
                            (DeserializationStrategy) lazyArr[8].getValue(), list2);
                    i |= 256;
                    break;
                case 9:
                    l = (Long) beginStructure.decodeNullableSerializableElement(
                            serialDescriptor, 9, LongSerializer.INSTANCE, l);
                    i |= 512;
                    break;
                case 10:
                    filterValue = (FilterValue) beginStructure.decodeNullableSerializableElement(
                            serialDescriptor, 10,
                            (DeserializationStrategy) lazyArr[10].getValue(), filterValue);
                    i |= 1024;
                    break;
                // An index outside 0 to 10 is not an element of this descriptor, so it is passed
                // to CoroutineErrors.throwUnknownIndex.
                default:
                    CoroutineErrors.throwUnknownIndex(decodeElementIndex);
                    return null;
            }
        }
        // endStructure has to close the structure on the decoder before the result is built and
        // returned.
        beginStructure.endStructure(serialDescriptor);
        // The arguments follow element index order, with the mask first. An element that never
        // appeared arrives as null and its bit stays clear.
        return new AddedToCartObjectIDs(i, str, conversionEvent, addToCartEvent, str2, list, str3, str4, str5, list2, l, filterValue);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    /**
     * Writes the elements in descriptor index order. The encoder must receive the same indexes and
     * child serializers that decoding uses.
     */
    @Override
    public final void serialize(Encoder encoder, Object obj) {
        AddedToCartObjectIDs addedToCartObjectIDs = (AddedToCartObjectIDs) obj;
        // Calling getClass() dereferences the argument, so a null value throws
        // NullPointerException before beginStructure writes anything.
        addedToCartObjectIDs.getClass();
        SerialDescriptor serialDescriptor = this.descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        Lazy[] lazyArr = AddedToCartObjectIDs.$childSerializers;
        // Elements 0 to 5 are written with no condition.
        beginStructure.encodeStringElement(serialDescriptor, 0, addedToCartObjectIDs.eventName);
        beginStructure.encodeSerializableElement(serialDescriptor, 1,
                (SerializationStrategy) lazyArr[1].getValue(), addedToCartObjectIDs.eventType);
        beginStructure.encodeSerializableElement(serialDescriptor, 2,
                (SerializationStrategy) lazyArr[2].getValue(), addedToCartObjectIDs.eventSubtype);
        beginStructure.encodeStringElement(serialDescriptor, 3, addedToCartObjectIDs.index);
        beginStructure.encodeSerializableElement(serialDescriptor, 4,
                (SerializationStrategy) lazyArr[4].getValue(), addedToCartObjectIDs.objectIDs);
        beginStructure.encodeStringElement(serialDescriptor, 5, addedToCartObjectIDs.userToken);
        // An optional element is written when the format asks to encode defaults or when the field
        // is non-null. For example, a null authenticatedUserToken is left out of the output unless
        // defaults are requested; in that case it is written as null.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 6)
                || addedToCartObjectIDs.authenticatedUserToken != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 6,
                    StringSerializer.INSTANCE, addedToCartObjectIDs.authenticatedUserToken);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 7)
                || addedToCartObjectIDs.currency != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 7,
                    StringSerializer.INSTANCE, addedToCartObjectIDs.currency);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 8)
                || addedToCartObjectIDs.objectData != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 8,
                    (SerializationStrategy) lazyArr[8].getValue(), addedToCartObjectIDs.objectData);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 9)
                || addedToCartObjectIDs.timestamp != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 9,
                    LongSerializer.INSTANCE, addedToCartObjectIDs.timestamp);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 10)
                || addedToCartObjectIDs.value != null) {
            beginStructure.encodeNullableSerializableElement(serialDescriptor, 10,
                    (SerializationStrategy) lazyArr[10].getValue(), addedToCartObjectIDs.value);
        }
        beginStructure.endStructure(serialDescriptor);
    }

    /**
     * Returns one serializer per element in index order. Positions 6 to 10 are wrapped with
     * getNullable to match the nullable decode and encode calls.
     */
    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazyArr = AddedToCartObjectIDs.$childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{
                stringSerializer,
                (KSerializer) lazyArr[1].getValue(),
                (KSerializer) lazyArr[2].getValue(),
                stringSerializer,
                (KSerializer) lazyArr[4].getValue(),
                stringSerializer,
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable((KSerializer) lazyArr[8].getValue()),
                BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable((KSerializer) lazyArr[10].getValue())
        };
    }

    /**
     * The class takes no type parameters, so the shared empty array is returned.
     */
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
