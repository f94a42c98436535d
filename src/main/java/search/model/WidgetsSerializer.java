/*
 * Reads and writes the Widgets structure, which has a single optional, nullable field, banners,
 * holding a list. deserialize loops over element indexes until the decoder reports the end, then
 * passes a seen-fields bitmask and the list to the Widgets constructor. serialize writes banners
 * only when it is non-null or when the encoder asks for defaults.
 */
package search.model;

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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class WidgetsSerializer implements GeneratedSerializer {
    public static final WidgetsSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        WidgetsSerializer obj = new WidgetsSerializer();
        INSTANCE = obj;
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.algolia.client.model.search.Widgets",
                obj, 1);
        // true marks banners as optional, so input that omits it still decodes.
        generatedDescriptor.addElement("banners", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Wrapped as nullable so that an explicit null for banners is accepted in both directions.
        return new KSerializer[]{BuiltinSerializersKt.getNullable((KSerializer) Widgets.serializers[0].getValue())};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = WidgetsSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        Lazy[] serializerArr = Widgets.serializers;
        List list = null;
        boolean running = true;
        int seenFields = 0;
        while (running) {
            int index = composite.decodeElementIndex(descriptor);
            // -1 is the decoder's signal that no elements remain, and it ends the loop.
            if (index != -1) {
                if (index == 0) {
                    // Bit 0 records that banners was present; for an empty object, seenFields
                    // stays 0 and list stays null.
                    seenFields = 1;
                    // The earlier list is passed as the old value in case the decoder yields the
                    // field more than once.
                    list = (List) composite.decodeNullableSerializableElement(descriptor, 0, (DeserializationStrategy) serializerArr[0].getValue(), list);
                } else {
                    // Any index other than 0 is outside this one-field descriptor; bm.i.e is given
                    // the index and the method returns null.
                    bm.i.e(index);
                    return null;
                }
            } else {
                running = false;
            }
        }
        // endStructure runs only after the loop has consumed every element, which closes the
        // structure for the decoder.
        composite.endStructure(descriptor);
        return new Widgets(seenFields, list);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ((Widgets) obj).getClass();
        SerialDescriptor descriptor = WidgetsSerializer.descriptor;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        Widgets self = (Widgets) obj;
        Lazy[] serializerArr = Widgets.serializers;
        // Example: with banners null and default encoding off, the field is skipped and the output
        // is an empty structure.
        if (output.shouldEncodeElementDefault(descriptor, 0) || self.banners != null) {
            output.encodeNullableSerializableElement(descriptor, 0, (SerializationStrategy) serializerArr[0].getValue(), self.banners);
        }
        output.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
