/*
 * Converts OrderConfirmation to and from any kotlinx.serialization format as a structure with one
 * required boolean element, show_payment_timing_modal. The static block creates the singleton and
 * its one-element descriptor. deserialize reads element indices until the decoder signals the end
 * and builds the object from the value and a presence mask. serialize opens a structure on the
 * same descriptor, lets the model class write its fields, and closes it. The descriptor is shared
 * by both directions, so element names and positions stay the same when encoding and decoding.
 */
package app.order.serializers;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class OrderConfirmationSerializer implements GeneratedSerializer<OrderConfirmation> {
    public static final @NotNull OrderConfirmationSerializer instance;
    private static final @NotNull SerialDescriptor descriptor;

    @Override
    public final @NotNull KSerializer<?>[] childSerializers() {
        // Entry 0 is the boolean serializer. Positions here must line up with the element indices
        // in the descriptor.
        return new KSerializer[]{BooleanSerializer.INSTANCE};
    }

    @Override
    public final @NotNull OrderConfirmation deserialize(@NotNull Decoder decoder) {
        SerialDescriptor descriptor = OrderConfirmationSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        boolean showPaymentTimingModal = false;
        int notDone = 1;
        int seen = 0; // bit mask of the elements read
        // Loops until decodeElementIndex returns -1, which marks the end of the structure. A
        // duplicate index 0 overwrites the earlier value.
        while (notDone != 0) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index == 0) {
                    showPaymentTimingModal = compositeDecoder.decodeBooleanElement(descriptor, 0);
                    // With one element the mask is 0 when the key is absent (the flag stays false)
                    // or 1 when it was read.
                    seen = 1;
                } else {
                    // unknown element index
                    bm.i.e(index);
                    return null;
                }
            } else notDone = 0;
        }
        compositeDecoder.endStructure(descriptor);
        // The mask comes first, so the constructor sees whether the flag was really decoded or
        // only left at its default.
        return new OrderConfirmation(seen, showPaymentTimingModal);
    }

    @Override
    public final @NotNull SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final @NotNull KSerializer<?>[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(@NotNull Encoder encoder, @NotNull OrderConfirmation value) {
        SerialDescriptor descriptor = OrderConfirmationSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        OrderConfirmation.write$Self$tienda_release(value, compositeEncoder, descriptor);
        compositeEncoder.endStructure(descriptor);
    }

    static {
        OrderConfirmationSerializer orderConfirmationSerializer = new OrderConfirmationSerializer();
        instance = orderConfirmationSerializer;
        // The descriptor takes the serializer itself, so instance must exist before this call. The
        // element count 1 must match the addElement calls.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.order.OrderConfirmation", orderConfirmationSerializer, 1);
        // This string is the key used in encoded data. false marks the element as not optional.
        pluginGeneratedSerialDescriptor.addElement("show_payment_timing_modal", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
