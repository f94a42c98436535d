/*
 * Serializes StringValue2 as an inline class, so only the bare string is written or read. An
 * InlineClassDescriptor with a single element named value describes it, and deserialize and
 * serialize use the inline decoder and encoder for that descriptor.
 */
package app.insights;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.InlineClassDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class StringValueSerializer implements GeneratedSerializer {
    public static final StringValueSerializer instance = new StringValueSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The descriptor's serial name places this type under Value, alongside the double variant,
        // and marks it as a single-element wrapper.
        PluginGeneratedSerialDescriptor pluginDescriptor = new InlineClassDescriptor("com.algolia.client.model.insights.Value.StringValue", instance);
        pluginDescriptor.addElement("value", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        String value = decoder.decodeInline(descriptor).decodeString();
        // Calling getClass() throws NullPointerException if the decoder returned null, so a
        // wrapper is never built around null.
        value.getClass();
        return new StringValue2(value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The value is unwrapped first, so an argument of another type fails with
        // ClassCastException before the encoder is touched.
        String stringValue = ((StringValue2) value).value;
        Encoder inlineEncoder = encoder.encodeInline(descriptor);
        if (inlineEncoder == null) {
            return;
        }
        inlineEncoder.encodeString(stringValue);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
