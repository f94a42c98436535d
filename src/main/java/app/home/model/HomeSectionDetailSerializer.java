/*
 * Converts HomeSectionDetail to and from six elements: a nullable uuid, then layout, title, source
 * and source_code as required strings, and an items list. The items serializer is taken lazily
 * from slot 5 of HomeSectionDetail.childSerializers, and the rest are built in childSerializers.
 * deserialize keeps String-typed locals for the string elements, builds a presence mask and
 * creates the object with the constructor in element order. serialize delegates to
 * HomeSectionDetail.writeSelf.
 */
package app.home.model;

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

import java.util.List;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class HomeSectionDetailSerializer implements GeneratedSerializer {

    public static final HomeSectionDetailSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazySerializers = HomeSectionDetail.childSerializers;
        Object[] serializers = new KSerializer[6];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Only uuid is nullable; layout, title, source and source_code at indices 1 to 4 share the
        // plain string serializer.
        serializers[0] = BuiltinSerializersKt.getNullable(stringSerializer);
        serializers[1] = stringSerializer;
        serializers[2] = stringSerializer;
        serializers[3] = stringSerializer;
        serializers[4] = stringSerializer;
        // Slot 5 is resolved from the model's lazy array on first access and must stay in step
        // with the items element.
        serializers[5] = lazySerializers[5].getValue();
        return (KSerializer[]) serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = HomeSectionDetailSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        Lazy[] lazySerializers = HomeSectionDetail.childSerializers;
        String uuid = null;
        String layout = null;
        String title = null;
        String source = null;
        String sourceCode = null;
        // Kept as Object because the lazy serializer is used untyped here; it is cast to List at
        // construction.
        Object items = null;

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
                    // The raw nullable decode returns Object, hence the cast; a null uuid still
                    // sets bit 1.
                    uuid = (String) composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, uuid);
                    seenFields |= 1;
                    break;
                case 1:
                    // layout is read as an ordinary required string element of this structure.
                    layout = composite.decodeStringElement(descriptor, 1);
                    seenFields |= 2;
                    break;
                case 2:
                    title = composite.decodeStringElement(descriptor, 2);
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
                    // The current items value is passed as the previous value for a repeated key.
                    items = composite.decodeSerializableElement(descriptor, 5, (DeserializationStrategy) lazySerializers[5].getValue(), items);
                    // All six elements give a mask of 63; a structure missing only layout gives
                    // 61.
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
        // A missing element arrives as null with its mask bit clear, and the arguments follow
        // element order 0 to 5.
        return new HomeSectionDetail(seenFields, uuid, layout, title, source, sourceCode, (List) items);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        HomeSectionDetail sectionDetail = (HomeSectionDetail) value;
        // A null argument throws NullPointerException here, before beginStructure.
        sectionDetail.getClass();
        SerialDescriptor descriptor = HomeSectionDetailSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // writeSelf must write elements by this descriptor's indices while the structure is open.
        HomeSectionDetail.writeSelf(sectionDetail, composite, descriptor);
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        HomeSectionDetailSerializer serializer = new HomeSectionDetailSerializer();
        INSTANCE = serializer;
        // The count 6 must equal the addElement calls below, whose order defines the indices.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.home.HomeSectionDetail", serializer, 6);
        pluginGeneratedSerialDescriptor.addElement("uuid", false);
        pluginGeneratedSerialDescriptor.addElement("layout", false);
        pluginGeneratedSerialDescriptor.addElement("title", false);
        pluginGeneratedSerialDescriptor.addElement("source", false);
        pluginGeneratedSerialDescriptor.addElement("source_code", false);
        pluginGeneratedSerialDescriptor.addElement("items", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
