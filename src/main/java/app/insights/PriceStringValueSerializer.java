/*
 * Converts PriceStringValue to and from its underlying string, so formats see a bare string
 * instead of an object. The static block creates one shared instance and an InlineClassDescriptor
 * with a single "value" element. deserialize reads the string through decodeInline and wraps it,
 * and serialize writes the value field through encodeInline. In JSON, a wrapper holding "12.50" is
 * written as "12.50".
 */
package app.insights;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.InlineClassDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class PriceStringValueSerializer implements GeneratedSerializer {
    public static final PriceStringValueSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        PriceStringValueSerializer priceStringValueSerializer = new PriceStringValueSerializer();
        instance = priceStringValueSerializer;
        // The single required element matches the one string serializer returned by
        // childSerializers.
        InlineClassDescriptor singleValueDescriptor = new InlineClassDescriptor(
                "com.algolia.client.model.insights.Price.StringValue",
                priceStringValueSerializer
        );
        singleValueDescriptor.addElement("value", false);
        descriptor = singleValueDescriptor;
    }

    /**
     * Reads the string from the inline decoder and wraps it, so the input holds just the string
     * with no surrounding object.
     */
    @Override
    public final Object deserialize(Decoder decoder) {
        String str = decoder.decodeInline(this.descriptor).decodeString();
        // Calling getClass() makes a null result from decodeString throw NullPointerException
        // before a PriceStringValue is constructed.
        str.getClass();
        return new PriceStringValue(str);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Encoder encodeInline;
        String str = ((PriceStringValue) obj).value;
        SerialDescriptor serialDescriptor = this.descriptor;
        encodeInline = encoder.encodeInline(serialDescriptor);
        // If encodeInline yields no encoder, nothing is written for this value.
        if (encodeInline == null) {
            return;
        }
        encodeInline.encodeString(str);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
