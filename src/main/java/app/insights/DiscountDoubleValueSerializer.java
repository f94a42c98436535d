/*
 * Serializes DiscountDoubleValue as its bare double instead of as an object with fields. The
 * InlineClassDescriptor declares one element, "value". deserialize wraps the decoded double in a
 * new DiscountDoubleValue, and serialize unwraps the value field. In JSON,
 * DiscountDoubleValue(0.15) is written as 0.15, and 0.15 reads back as an equal wrapper.
 */
package app.insights;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.InlineClassDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class DiscountDoubleValueSerializer implements GeneratedSerializer {
    public static final DiscountDoubleValueSerializer instance;
    private static final SerialDescriptor descriptor;

    static {
        DiscountDoubleValueSerializer discountDoubleValueSerializer = new DiscountDoubleValueSerializer();
        instance = discountDoubleValueSerializer;
        // The inline descriptor pairs the serial name with one required element. childSerializers
        // must list the matching double serializer at position 0.
        InlineClassDescriptor singleValueDescriptor = new InlineClassDescriptor(
                "com.algolia.client.model.insights.Discount.DoubleValue",
                discountDoubleValueSerializer
        );
        singleValueDescriptor.addElement("value", false);
        descriptor = singleValueDescriptor;
    }

    /**
     * decodeInline returns a decoder for the wrapped value, so the double is read directly with no
     * surrounding structure or element index loop.
     */
    @Override
    public final Object deserialize(Decoder decoder) {
        return new DiscountDoubleValue(
                decoder.decodeInline(this.descriptor).decodeDouble()
        );
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Encoder encodeInline;
        double d = ((DiscountDoubleValue) obj).value;
        SerialDescriptor serialDescriptor = this.descriptor;
        encodeInline = encoder.encodeInline(serialDescriptor);
        // If encodeInline yields no encoder, the method returns and nothing is written for this
        // value.
        if (encodeInline == null) {
            return;
        }
        encodeInline.encodeDouble(d);
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{DoubleSerializer.INSTANCE};
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
