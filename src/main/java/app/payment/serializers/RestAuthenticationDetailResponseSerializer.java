/*
 * Converts an authentication detail response to and from any kotlinx.serialization format. The
 * response is made of a total amount, a remaining time, two optional amounts and an optional
 * variable-weight flag. A single INSTANCE owns a static descriptor that fixes five element names
 * and their indexes, and childSerializers gives the serializer for each index in that order.
 * Decoding collects elements into local variables plus a bit mask and builds the response from
 * them. Encoding delegates to the response's own writeSelf.
 */
package app.payment.serializers;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class RestAuthenticationDetailResponseSerializer implements GeneratedSerializer {
    /**
     * Initialized before the static block runs, so the descriptor receives a non-null owner.
     */
    public static final RestAuthenticationDetailResponseSerializer INSTANCE = new RestAuthenticationDetailResponseSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        // The order must follow the descriptor: double, long, then nullable double, nullable
        // double and nullable boolean. The nullable wrappers let the last three accept an explicit
        // null.
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        return new KSerializer[]{doubleSerializer, LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(doubleSerializer), BuiltinSerializersKt.getNullable(doubleSerializer), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE)};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        // The count 5 must equal the number of elements added below. The add order gives
        // total_amount index 0 and so on through has_variable_weight at index 4.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.payment.RestAuthenticationDetailResponse", INSTANCE, 5);
        // Every element is added with optional set to false, including the three whose values may
        // be null. Being nullable and being optional are separate properties.
        pluginGeneratedSerialDescriptor.addElement("total_amount", false);
        pluginGeneratedSerialDescriptor.addElement("remaining_time", false);
        pluginGeneratedSerialDescriptor.addElement("estimated_amount", false);
        pluginGeneratedSerialDescriptor.addElement("margin_amount", false);
        pluginGeneratedSerialDescriptor.addElement("has_variable_weight", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(desc);
        // The two primitive slots start at 0.0 and 0 and keep those values when their element is
        // absent. The three nullable slots start as null.
        double totalAmount = 0.0d;
        long remainingTime = 0;
        Double estimatedAmount = null;
        Double marginAmount = null;
        Boolean hasVariableWeight = null;
        boolean decoding = true;
        // Bits 1, 2, 4, 8 and 16 mark indexes 0 to 4. A response with only total_amount,
        // remaining_time and has_variable_weight gives 1 + 2 + 16 = 19, and all five fields give
        // 31.
        int seenMask = 0;
        while (decoding) {
            int index = composite.decodeElementIndex(desc);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                totalAmount = composite.decodeDoubleElement(desc, 0);
                seenMask |= 1;
            } else if (index == 1) {
                remainingTime = composite.decodeLongElement(desc, 1);
                seenMask |= 2;
            } else if (index == 2) {
                // An explicit null here yields a null Double instead of failing, unlike the
                // primitive reads at indexes 0 and 1.
                estimatedAmount = (Double) composite.decodeNullableSerializableElement(desc, 2, DoubleSerializer.INSTANCE, estimatedAmount);
                seenMask |= 4;
            } else if (index == 3) {
                marginAmount = (Double) composite.decodeNullableSerializableElement(desc, 3, DoubleSerializer.INSTANCE, marginAmount);
                seenMask |= 8;
            } else if (index != 4) {
                // rejects an element index the descriptor does not know
                bm.i.e(index);
                return null;
            } else {
                // As with indexes 2 and 3, an explicit null is accepted and stored as null.
                hasVariableWeight = (Boolean) composite.decodeNullableSerializableElement(desc, 4, BooleanSerializer.INSTANCE, hasVariableWeight);
                seenMask |= 16;
            }
        }
        composite.endStructure(desc);
        // The mask travels with the values, so the constructor receives which fields were present
        // and not only their values, which may be defaults.
        return new RestAuthenticationDetailResponse(seenMask, totalAmount, remainingTime, estimatedAmount, marginAmount, hasVariableWeight);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(desc);
        // writeSelf emits the elements after beginStructure, and endStructure must follow it to
        // close the structure.
        RestAuthenticationDetailResponse.writeSelf((RestAuthenticationDetailResponse) value, composite, desc);
        composite.endStructure(desc);
    }
}
