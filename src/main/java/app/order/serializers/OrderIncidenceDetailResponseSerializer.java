/*
 * Converts OrderIncidenceDetailResponse to and from any kotlinx.serialization format as a
 * two-element structure: reason at index 0 and payment_method at index 1. The serializer for
 * reason comes from the model class's lazySerializers array. The one for payment_method is
 * PaymentMethodSerializer's singleton. deserialize accepts the elements in whatever order the
 * decoder reports them and records each in a bit mask passed to the constructor. serialize leaves
 * field writing to the model class inside a structure opened and closed on the shared descriptor
 * built in the static block.
 */
package app.order.serializers;

import app.model.serializers.PaymentMethodSerializer;
import es.bridavia.tienda.model.order.OrderIncidenceReason;
import es.bridavia.tienda.model.profile.PaymentMethod;
import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class OrderIncidenceDetailResponseSerializer implements GeneratedSerializer<OrderIncidenceDetailResponse> {
    public static final @NotNull OrderIncidenceDetailResponseSerializer instance;
    private static final @NotNull SerialDescriptor descriptor;

    @Override
    public final @NotNull KSerializer<?>[] childSerializers() {
        Lazy<KSerializer<Object>>[] lazySerializers = OrderIncidenceDetailResponse.lazySerializers;
        // The array order is element order: index 0 takes the reason serializer, read from
        // lazySerializers[0], and index 1 takes the payment method serializer. Calling getValue
        // forces the Lazy on first use.
        return new KSerializer[]{lazySerializers[0].getValue(), PaymentMethodSerializer.instance};
    }

    @Override
    public final @NotNull OrderIncidenceDetailResponse deserialize(@NotNull Decoder decoder) {
        SerialDescriptor descriptor = OrderIncidenceDetailResponseSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        OrderIncidenceReason reason = null;
        PaymentMethod paymentMethod = null;
        // The same lazy array is read here so that element 0 is decoded with the serializer that
        // childSerializers reports for it.
        Lazy<KSerializer<Object>>[] lazySerializers = OrderIncidenceDetailResponse.lazySerializers;
        int notDone = 1;
        int seen = 0; // bit mask of the elements read
        // Reads until decodeElementIndex returns -1. Keys may come in any order, and a repeated
        // key is decoded again with the previous value passed in.
        while (notDone != 0) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        paymentMethod = (PaymentMethod) compositeDecoder.decodeSerializableElement(descriptor, 1, PaymentMethodSerializer.instance, paymentMethod);
                        // Bit 2 records payment_method. With both elements read the mask is 1 | 2
                        // = 3, and with only reason it is 1.
                        seen |= 2;
                    } else {
                        // unknown element index
                        bm.i.e(index);
                        return null;
                    }
                } else {
                    // Index 0 lands in this else branch because of the nested index checks. The
                    // current value of reason is passed as the previous value for the decode call.
                    reason = (OrderIncidenceReason) compositeDecoder.decodeSerializableElement(descriptor, 0, (KSerializer) lazySerializers[0].getValue(), reason);
                    seen |= 1;
                }
            } else notDone = 0;
        }
        compositeDecoder.endStructure(descriptor);
        // Arguments follow element order after the mask, and either value stays null if its key
        // never arrived.
        return new OrderIncidenceDetailResponse(seen, reason, paymentMethod);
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
    public final void serialize(@NotNull Encoder encoder, @NotNull OrderIncidenceDetailResponse value) {
        SerialDescriptor descriptor = OrderIncidenceDetailResponseSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        OrderIncidenceDetailResponse.write$Self$tienda_release(value, compositeEncoder, descriptor);
        compositeEncoder.endStructure(descriptor);
    }

    static {
        OrderIncidenceDetailResponseSerializer orderIncidenceDetailResponseSerializer = new OrderIncidenceDetailResponseSerializer();
        instance = orderIncidenceDetailResponseSerializer;
        // instance must already be set because the descriptor takes the serializer. The count 2
        // must match the two addElement calls, whose order fixes indices 0 and 1.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.order.OrderIncidenceDetailResponse", orderIncidenceDetailResponseSerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("reason", false);
        // false marks payment_method, like reason, as not optional in the descriptor.
        pluginGeneratedSerialDescriptor.addElement("payment_method", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
