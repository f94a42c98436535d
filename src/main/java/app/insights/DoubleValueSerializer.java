/*
 * Serializes DoubleValue as an inline class, so the wrapper is dropped and only its double is
 * written or read. An InlineClassDescriptor with a single element named value describes it, and
 * deserialize and serialize use the inline decoder and encoder for that descriptor.
 */
package app.insights;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.InlineClassDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class DoubleValueSerializer implements GeneratedSerializer {
    public static final DoubleValueSerializer instance = new DoubleValueSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // InlineClassDescriptor marks the type as a single-value wrapper, which lets formats
        // encode it as that value alone.
        PluginGeneratedSerialDescriptor pluginDescriptor = new InlineClassDescriptor("com.algolia.client.model.insights.Value.DoubleValue", instance);
        pluginDescriptor.addElement("value", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{DoubleSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // decodeInline returns a decoder positioned on the wrapped value. The double read from it
        // is wrapped again in a new DoubleValue.
        double value = decoder.decodeInline(descriptor).decodeDouble();
        return new DoubleValue(value);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The value is unwrapped first, so an argument of another type fails here with
        // ClassCastException before the encoder is touched.
        double doubleValue = ((DoubleValue) value).value;
        Encoder inlineEncoder = encoder.encodeInline(descriptor);
        if (inlineEncoder == null) {
            return;
        }
        inlineEncoder.encodeDouble(doubleValue);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
