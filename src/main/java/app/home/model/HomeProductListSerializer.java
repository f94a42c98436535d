/*
 * Encodes and decodes HomeProductList as nine elements: a nullable uuid, title, a nullable
 * subtitle, source, source_code, an items list, api_path, a nullable api_path_text and a show_more
 * boolean. The items serializer comes lazily from slot 5 of HomeProductList.childSerializers, and
 * every other slot is built here. deserialize collects elements in input order, marks each one in
 * a nine-bit mask and passes the mask and values to the constructor by position. serialize leaves
 * the element writing to HomeProductList.writeSelf.
 */
package app.home.model;

import java.util.List;

import errors.CoroutineErrors;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlin.Lazy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class HomeProductListSerializer implements GeneratedSerializer {

    public static final HomeProductListSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Only slot 5 is read from the model's lazy array, matching the items element.
        Lazy[] lazySerializers = HomeProductList.childSerializers;
        // Created as a KSerializer[9] so the cast on return succeeds; the length must equal the
        // descriptor's element count.
        Object[] serializers = new KSerializer[9];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[0] = BuiltinSerializersKt.getNullable(stringSerializer);
        serializers[1] = stringSerializer;
        serializers[2] = BuiltinSerializersKt.getNullable(stringSerializer);
        serializers[3] = stringSerializer;
        serializers[4] = stringSerializer;
        serializers[5] = lazySerializers[5].getValue();
        serializers[6] = stringSerializer;
        serializers[7] = BuiltinSerializersKt.getNullable(stringSerializer);
        // show_more is a primitive boolean, so its slot uses BooleanSerializer without a nullable
        // wrapper.
        serializers[8] = BooleanSerializer.INSTANCE;
        return (KSerializer[]) serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = HomeProductListSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        Lazy[] lazySerializers = HomeProductList.childSerializers;
        Object items = null;
        Object source = null;
        Object sourceCode = null;
        Object title = null;
        Object apiPath = null;
        Object subtitle = null;
        Object uuid = null;
        Object apiPathText = null;

        // bit mask of the elements that were present
        int seenFields = 0;
        boolean reading = true;
        // Defaults to false and is passed as false when show_more is absent, with bit 256 left
        // clear.
        boolean showMore = false;
        while (reading) {
            // next element index, -1 once the structure is done
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // A null uuid still sets bit 1, so the mask records presence, not non-null
                    // values.
                    uuid = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, uuid);
                    seenFields |= 1;
                    break;
                case 1:
                    title = composite.decodeStringElement(descriptor, 1);
                    seenFields |= 2;
                    break;
                case 2:
                    subtitle = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, subtitle);
                    seenFields |= 4;
                    break;
                case 3:
                    source = composite.decodeStringElement(descriptor, 3);
                    seenFields |= 8;
                    break;
                case 4:
                    sourceCode = composite.decodeStringElement(descriptor, 4);
                    seenFields |= 16;
                    break;
                case 5:
                    // items is element 5 here, while it is element 3 in
                    // HomeHighlightedProductListSerializer, so the lazy slot index differs between
                    // the two.
                    items = composite.decodeSerializableElement(descriptor, 5, (DeserializationStrategy) lazySerializers[5].getValue(), items);
                    seenFields |= 32;
                    break;
                case 6:
                    apiPath = composite.decodeStringElement(descriptor, 6);
                    seenFields |= 64;
                    break;
                case 7:
                    // A null api_path_text leaves the local null but still sets bit 128.
                    apiPathText = composite.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, apiPathText);
                    seenFields |= 128;
                    break;
                case 8:
                    showMore = composite.decodeBooleanElement(descriptor, 8);
                    // Bit 256 is the ninth bit: all nine elements give a mask of 511, and
                    // everything except show_more gives 255.
                    seenFields |= 256;
                    break;
                default:
                    // Indices outside 0 to 8 go to CoroutineErrors.onUnknownField, and null is
                    // returned without endStructure.
                    CoroutineErrors.onUnknownField(index);
                    return null;
            }
        }
        composite.endStructure(descriptor);
        // Arguments follow descriptor order, so source and sourceCode come before items, and
        // apiPathText comes before showMore.
        return new HomeProductList(seenFields, (String) uuid, (String) title, (String) subtitle, (String) source, (String) sourceCode, (List) items, (String) apiPath, (String) apiPathText, showMore);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        HomeProductList productList = (HomeProductList) value;
        // A null productList throws NullPointerException here before any output is written.
        productList.getClass();
        SerialDescriptor descriptor = HomeProductListSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // writeSelf writes the nine elements into the open structure by this descriptor's indices.
        HomeProductList.writeSelf(productList, composite, descriptor);
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        HomeProductListSerializer serializer = new HomeProductListSerializer();
        INSTANCE = serializer;
        // The count 9 must match the addElement calls below; their order sets the indices used by
        // childSerializers and deserialize.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.home.HomeProductList", serializer, 9);
        pluginGeneratedSerialDescriptor.addElement("uuid", false);
        pluginGeneratedSerialDescriptor.addElement("title", false);
        pluginGeneratedSerialDescriptor.addElement("subtitle", false);
        pluginGeneratedSerialDescriptor.addElement("source", false);
        pluginGeneratedSerialDescriptor.addElement("source_code", false);
        pluginGeneratedSerialDescriptor.addElement("items", false);
        pluginGeneratedSerialDescriptor.addElement("api_path", false);
        pluginGeneratedSerialDescriptor.addElement("api_path_text", false);
        pluginGeneratedSerialDescriptor.addElement("show_more", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
