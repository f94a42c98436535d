/*
 * Maps HomeHighlightedProductList to a six-element structure: a nullable uuid, title, a nullable
 * subtitle, an items list, source and source_code. The items element uses a serializer that
 * HomeHighlightedProductList exposes lazily at slot 3 of its childSerializers array, while the
 * string slots are built here. deserialize fills locals by element index in whatever order the
 * input gives them, tracks presence in a bit mask and calls the positional constructor. serialize
 * passes the open encoder to HomeHighlightedProductList.writeSelf.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class HomeHighlightedProductListSerializer implements GeneratedSerializer {

    public static final HomeHighlightedProductListSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // Only slot 3 of the model's lazy array is used; getValue resolves that serializer on
        // first access, and the other slots are filled locally.
        Lazy[] lazySerializers = HomeHighlightedProductList.childSerializers;
        // Typed as Object[] but created as a KSerializer[6], so the cast on return succeeds.
        Object[] serializers = new KSerializer[6];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[0] = BuiltinSerializersKt.getNullable(stringSerializer);
        serializers[1] = stringSerializer;
        serializers[2] = BuiltinSerializersKt.getNullable(stringSerializer);
        serializers[3] = lazySerializers[3].getValue();
        serializers[4] = stringSerializer;
        serializers[5] = stringSerializer;
        return (KSerializer[]) serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = HomeHighlightedProductListSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // Fetched once before the loop so the items case can resolve its lazy serializer whenever
        // index 3 appears.
        Lazy[] lazySerializers = HomeHighlightedProductList.childSerializers;
        Object title = null;
        String subtitle = null;
        Object items = null;
        String source = null;
        String sourceCode = null;
        Object uuid = null;

        // bit mask of the elements that were present
        int seenFields = 0;
        boolean reading = true;
        while (reading) {
            // next element index, -1 once the structure is done
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // A null uuid in the input still sets bit 1, so presence and nullness are
                    // tracked separately.
                    uuid = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, uuid);
                    seenFields |= 1;
                    break;
                case 1:
                    title = composite.decodeStringElement(descriptor, 1);
                    seenFields |= 2;
                    break;
                case 2:
                    subtitle = (String) composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, subtitle);
                    seenFields |= 4;
                    break;
                case 3:
                    // The current items value is passed as the previous value, which the decoder
                    // may use when the same key is read again.
                    items = composite.decodeSerializableElement(descriptor, 3, (DeserializationStrategy) lazySerializers[3].getValue(), items);
                    seenFields |= 8;
                    break;
                case 4:
                    source = composite.decodeStringElement(descriptor, 4);
                    seenFields |= 16;
                    break;
                case 5:
                    sourceCode = composite.decodeStringElement(descriptor, 5);
                    // With all six elements present the mask is 1+2+4+8+16+32 = 63; if only
                    // source_code is absent it is 31.
                    seenFields |= 32;
                    break;
                default:
                    // Indices outside 0 to 5 go to CoroutineErrors.onUnknownField, and null is
                    // returned without endStructure.
                    CoroutineErrors.onUnknownField(index);
                    return null;
            }
        }
        composite.endStructure(descriptor);
        // The constructor takes the properties in declaration order, which matches the descriptor,
        // so items comes at index 3, after subtitle and before source and sourceCode.
        return new HomeHighlightedProductList(seenFields, (String) uuid, (String) title, subtitle, (List) items, source, sourceCode);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        HomeHighlightedProductList productList = (HomeHighlightedProductList) value;
        // A null productList fails here with NullPointerException before the structure is opened.
        productList.getClass();
        SerialDescriptor descriptor = HomeHighlightedProductListSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // writeSelf writes the elements into the already open structure using this descriptor's
        // indices.
        HomeHighlightedProductList.writeSelf(productList, composite, descriptor);
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        HomeHighlightedProductListSerializer serializer = new HomeHighlightedProductListSerializer();
        INSTANCE = serializer;
        // The element count 6 must match the addElement calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.home.HomeHighlightedProductList", serializer, 6);
        pluginGeneratedSerialDescriptor.addElement("uuid", false);
        pluginGeneratedSerialDescriptor.addElement("title", false);
        pluginGeneratedSerialDescriptor.addElement("subtitle", false);
        // items is element 3, matching the lazy slot 3 used in childSerializers and deserialize;
        // reordering these calls shifts every index.
        pluginGeneratedSerialDescriptor.addElement("items", false);
        pluginGeneratedSerialDescriptor.addElement("source", false);
        pluginGeneratedSerialDescriptor.addElement("source_code", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
