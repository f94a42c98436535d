/*
 * Converts OrderDraft to and from any kotlinx.serialization format as a structure with one
 * required int element, order_id. The static block builds the singleton and a descriptor with that
 * one element. deserialize reads indices until the decoder reports the end, then passes a presence
 * mask and the id to the OrderDraft constructor. serialize brackets the model class's own field
 * writing with beginStructure and endStructure on the same descriptor.
 */
package app.order.serializers;

import es.bridavia.tienda.model.order.OrderDraft;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class OrderDraftSerializer implements GeneratedSerializer<OrderDraft> {
    public static final @NotNull OrderDraftSerializer instance;
    private static final @NotNull SerialDescriptor descriptor;

    @Override
    public final @NotNull KSerializer<?>[] childSerializers() {
        // Entry 0 is the int serializer for order_id, in the same position as the descriptor
        // element.
        return new KSerializer[]{IntSerializer.INSTANCE};
    }

    @Override
    public final @NotNull OrderDraft deserialize(@NotNull Decoder decoder) {
        SerialDescriptor descriptor = OrderDraftSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        int orderId = 0;
        int notDone = 1;
        int seen = 0; // bit mask of the elements read
        // Ends when decodeElementIndex returns -1. A repeated index 0 keeps only the last id read.
        while (notDone != 0) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index == 0) {
                    orderId = compositeDecoder.decodeIntElement(descriptor, 0);
                    // One element means the mask is 0 or 1. Input without order_id leaves orderId
                    // at 0 and the mask at 0, so the constructor can tell a missing key from a
                    // real id of 0.
                    seen = 1;
                } else {
                    // unknown element index
                    bm.i.e(index);
                    return null;
                }
            } else notDone = 0;
        }
        compositeDecoder.endStructure(descriptor);
        return new OrderDraft(seen, orderId);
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
    public final void serialize(@NotNull Encoder encoder, @NotNull OrderDraft value) {
        SerialDescriptor descriptor = OrderDraftSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        OrderDraft.write$Self$tienda_release(value, compositeEncoder, descriptor);
        compositeEncoder.endStructure(descriptor);
    }

    static {
        OrderDraftSerializer orderDraftSerializer = new OrderDraftSerializer();
        instance = orderDraftSerializer;
        // instance is set first because the descriptor is built from the serializer. The count 1
        // must match the number of addElement calls.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.order.OrderDraft", orderDraftSerializer, 1);
        // This is the key in encoded data. false marks the element as not optional in the
        // descriptor.
        pluginGeneratedSerialDescriptor.addElement("order_id", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
