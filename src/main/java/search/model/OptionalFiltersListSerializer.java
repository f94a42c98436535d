/*
 * Serializes an OptionalFiltersList as an inline value, so it appears as a bare list of filter
 * values with no wrapping object. The static block builds the single INSTANCE and a one-element
 * descriptor. deserialize decodes the list and wraps it. serialize unwraps the value field and
 * writes it. Both directions use the same FilterValueSerializer(12) element serializer, so the two
 * formats match.
 */
package search.model;

import app.insights.FilterValueSerializer;

import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.InlineClassDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.ArrayListSerializer;

public final class OptionalFiltersListSerializer implements GeneratedSerializer {
    public static final OptionalFiltersListSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        OptionalFiltersListSerializer obj = new OptionalFiltersListSerializer();
        INSTANCE = obj;
        PluginGeneratedSerialDescriptor generatedDescriptor = new InlineClassDescriptor("com.algolia.client.model.search.OptionalFilters.ListOfOptionalFiltersValue", obj);
        // The single required element, value, is the wrapped list; false marks it as required.
        generatedDescriptor.addElement("value", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Reports the element serializer through the lazy first entry of OptionalFiltersList's
        // serializer array.
        return new KSerializer[]{(KSerializer) OptionalFiltersList.serializers[0].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Each element is read with FilterValueSerializer built with argument 12, the same
        // construction that serialize uses.
        List list = (List) decoder.decodeInline(descriptor).decodeSerializableValue(new ArrayListSerializer(new FilterValueSerializer(12)));
        OptionalFiltersListCompanion companion = OptionalFiltersList.Companion;
        // A null decoded list throws a NullPointerException here, before any wrapper is created.
        list.getClass();
        return new OptionalFiltersList(list);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        List list = ((OptionalFiltersList) obj).value;
        Encoder inlineEncoder = encoder.encodeInline(descriptor);
        // When the encoder returns no inline encoder, nothing is written for this value.
        if (inlineEncoder == null) {
            return;
        }
        inlineEncoder.encodeSerializableValue(new ArrayListSerializer(new FilterValueSerializer(12)), list);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The wrapper has no type parameters, so an empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
