/*
 * Serializes a SupportedLanguageList as an inline value, so it appears as a bare list of
 * SupportedLanguage entries with no wrapping object. The static block builds the single INSTANCE
 * and its descriptor. deserialize decodes the list through an inline decoder and wraps it.
 * serialize takes the value field and writes it through the same list serializer, so reading and
 * writing stay symmetric.
 */
package search.model;

import com.algolia.client.model.search.SupportedLanguage;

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

public final class IgnorePluralsListSerializer implements GeneratedSerializer {
    public static final IgnorePluralsListSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        IgnorePluralsListSerializer obj = new IgnorePluralsListSerializer();
        INSTANCE = obj;
        // The descriptor holds exactly one required element, value, which matches the single list
        // that the wrapper carries.
        PluginGeneratedSerialDescriptor generatedDescriptor = new InlineClassDescriptor("com.algolia.client.model.search.IgnorePlurals.ListOfSupportedLanguageValue", obj);
        generatedDescriptor.addElement("value", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Reports the list serializer through the lazy first entry of SupportedLanguageList's
        // serializer array, so it is built only on first use.
        return new KSerializer[]{(KSerializer) SupportedLanguageList.serializers[0].getValue()};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        List list = (List) decoder.decodeInline(descriptor).decodeSerializableValue(new ArrayListSerializer(SupportedLanguage.Companion.serializer()));
        SupportedLanguageListCompanion companion = SupportedLanguageList.Companion;
        // A null decoded list throws a NullPointerException here, before any wrapper is created.
        list.getClass();
        return new SupportedLanguageList(list);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        List list = ((SupportedLanguageList) obj).value;
        Encoder inlineEncoder = encoder.encodeInline(descriptor);
        // When the encoder returns no inline encoder, nothing is written for this value.
        if (inlineEncoder == null) {
            return;
        }
        inlineEncoder.encodeSerializableValue(new ArrayListSerializer(SupportedLanguage.Companion.serializer()), list);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The wrapper has no type parameters, so an empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
