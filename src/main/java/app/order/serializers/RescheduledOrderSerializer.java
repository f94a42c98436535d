/*
 * Converts RescheduledOrder to and from any kotlinx.serialization format as a structure with one
 * required string element, adjustment_amount. The static block creates the singleton and a
 * one-element descriptor. deserialize reads element indices until the decoder reports the end and
 * builds the object from the amount and a presence mask. serialize brackets
 * RescheduledOrder.writeSelf with beginStructure and endStructure on the same descriptor. The
 * amount is carried as a string in both directions, so no numeric conversion happens here.
 */
package app.order.serializers;

import es.bridavia.tienda.model.order.RescheduledOrder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class RescheduledOrderSerializer implements GeneratedSerializer<RescheduledOrder> {
    public static final @NotNull RescheduledOrderSerializer instance;
    private static final @NotNull SerialDescriptor descriptor;

    @Override
    public final @NotNull KSerializer<?>[] childSerializers() {
        // Entry 0 is the string serializer for adjustment_amount, matching the single descriptor
        // element.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final @NotNull RescheduledOrder deserialize(@NotNull Decoder decoder) {
        SerialDescriptor descriptor = RescheduledOrderSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        String adjustmentAmount = null;
        int notDone = 1;
        int seen = 0; // bit mask of the elements read
        // Ends when decodeElementIndex returns -1. If the key appears twice, the later string
        // wins.
        while (notDone != 0) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index == 0) {
                    adjustmentAmount = compositeDecoder.decodeStringElement(descriptor, 0);
                    // With one element the mask is 0 or 1. When the key is absent,
                    // adjustmentAmount stays null and the mask stays 0.
                    seen = 1;
                } else {
                    // unknown element index
                    bm.i.e(index);
                    return null;
                }
            } else notDone = 0;
        }
        compositeDecoder.endStructure(descriptor);
        // The mask is passed first so the constructor can tell a missing amount from a decoded
        // one.
        return new RescheduledOrder(seen, adjustmentAmount);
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
    public final void serialize(@NotNull Encoder encoder, @NotNull RescheduledOrder value) {
        SerialDescriptor descriptor = RescheduledOrderSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        RescheduledOrder.writeSelf(value, compositeEncoder, descriptor);
        compositeEncoder.endStructure(descriptor);
    }

    static {
        RescheduledOrderSerializer rescheduledOrderSerializer = new RescheduledOrderSerializer();
        instance = rescheduledOrderSerializer;
        // instance must be set before this call because the descriptor is built from the
        // serializer. The count 1 must match the addElement calls.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.order.RescheduledOrder", rescheduledOrderSerializer, 1);
        // This string is the key in encoded data. false marks the element as not optional in the
        // descriptor.
        pluginGeneratedSerialDescriptor.addElement("adjustment_amount", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
