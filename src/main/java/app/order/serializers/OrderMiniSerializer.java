/*
 * Converts OrderMini to and from any kotlinx.serialization format as a nine-element structure. The
 * static block fixes each element's key and index. childSerializers and deserialize use the same
 * index-to-serializer mapping. Elements 1, 2, 3 and 7 use serializers from the model class's
 * lazySerializers array. Elements 5, 7 and 8 may be null. deserialize collects values in whatever
 * order the decoder reports them, sets one bit per element read, and passes the mask with all nine
 * values to the constructor. serialize leaves field writing to the model class inside a structure
 * on the shared descriptor.
 */
package app.order.serializers;

import es.bridavia.tienda.model.order.OrderMini;
import es.bridavia.tienda.model.order.StatusValue;
import java.util.Date;
import kotlin.Lazy;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class OrderMiniSerializer implements GeneratedSerializer<OrderMini> {
    public static final @NotNull OrderMiniSerializer instance;
    private static final @NotNull SerialDescriptor descriptor;

    @Override
    public final @NotNull KSerializer<?>[] childSerializers() {
        Lazy<KSerializer<Object>>[] lazySerializers = OrderMini.lazySerializers;
        // Positions 0 to 8 match the descriptor elements. Entries 5, 7 and 8 are wrapped with
        // getNullable so the descriptor data allows null there. Entry 6, warehouse_code, is a
        // non-null string.
        return new KSerializer[]{IntSerializer.INSTANCE, lazySerializers[1].getValue(), lazySerializers[2].getValue(), lazySerializers[3].getValue(), IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(lazySerializers[7].getValue()), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public final @NotNull OrderMini deserialize(@NotNull Decoder decoder) {
        SerialDescriptor descriptor = OrderMiniSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        Date startDate = null;
        Date endDate = null;
        StatusValue statusUi = null;
        String serviceRatingToken = null;
        Date changesUntil = null;
        String timezone = null;
        String warehouseCode = null;
        // Indices 1, 2, 3 and 7 of this array are the only ones read. They are the same Lazy
        // entries childSerializers uses, so encoding and decoding agree.
        Lazy<KSerializer<Object>>[] lazySerializers = OrderMini.lazySerializers;
        int notDone = 1;
        // The int fields start at 0. Whether they were really read is known only from the mask.
        int id = 0;
        int seen = 0; // bit mask of the elements read
        int paymentStatus = 0;
        // Reads until decodeElementIndex returns -1. A repeated key overwrites the earlier value,
        // and for object elements the previous value is passed to the decode call.
        while (notDone != 0) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    notDone = 0;
                    break;
                case 0:
                    id = compositeDecoder.decodeIntElement(descriptor, 0);
                    // Bit k stands for element k, so bits 1, 2, 4 ... 256 cover indices 0 to 8 and
                    // a complete object gives 511. For example, input with only id, warehouse_code
                    // and timezone gives 1 + 64 + 256 = 321.
                    seen |= 1;
                    break;
                case 1:
                    startDate = (Date) compositeDecoder.decodeSerializableElement(descriptor, 1, (KSerializer) lazySerializers[1].getValue(), startDate);
                    seen |= 2;
                    break;
                case 2:
                    endDate = (Date) compositeDecoder.decodeSerializableElement(descriptor, 2, (KSerializer) lazySerializers[2].getValue(), endDate);
                    seen |= 4;
                    break;
                case 3:
                    statusUi = (StatusValue) compositeDecoder.decodeSerializableElement(descriptor, 3, (KSerializer) lazySerializers[3].getValue(), statusUi);
                    seen |= 8;
                    break;
                case 4:
                    paymentStatus = compositeDecoder.decodeIntElement(descriptor, 4);
                    seen |= 16;
                    break;
                case 5:
                    // The nullable decode call accepts an explicit null, so serviceRatingToken can
                    // be null with bit 32 still set. That is how the mask tells "present but null"
                    // apart from "absent".
                    serviceRatingToken = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, serviceRatingToken);
                    seen |= 32;
                    break;
                case 6:
                    // warehouse_code uses the plain string decode, so it has no null form, unlike
                    // elements 5, 7 and 8.
                    warehouseCode = compositeDecoder.decodeStringElement(descriptor, 6);
                    seen |= 64;
                    break;
                case 7:
                    // changes_until is a nullable date decoded with lazySerializers[7]. The cast
                    // to DeserializationStrategy matches the nullable decode call's parameter
                    // type.
                    changesUntil = (Date) compositeDecoder.decodeNullableSerializableElement(descriptor, 7, (DeserializationStrategy) lazySerializers[7].getValue(), changesUntil);
                    seen |= 128;
                    break;
                case 8:
                    timezone = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, timezone);
                    seen |= 256;
                    break;
                default:
                    // unknown element index
                    bm.i.e(index);
                    return null;
            }
        }
        compositeDecoder.endStructure(descriptor);
        // The argument order follows element order (id, start, end, status, payment status, rating
        // token, warehouse, changes until, timezone), not the order the locals are declared in.
        // Any field reordering must be made here and in the descriptor together.
        return new OrderMini(seen, id, startDate, endDate, statusUi, paymentStatus, serviceRatingToken, warehouseCode, changesUntil, timezone);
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
    public final void serialize(@NotNull Encoder encoder, @NotNull OrderMini value) {
        SerialDescriptor descriptor = OrderMiniSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        OrderMini.write$Self$tienda_release(value, compositeEncoder, descriptor);
        compositeEncoder.endStructure(descriptor);
    }

    static {
        OrderMiniSerializer orderMiniSerializer = new OrderMiniSerializer();
        instance = orderMiniSerializer;
        // instance is set first because the descriptor is built from the serializer. The count 9
        // must equal the number of addElement calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.order.OrderMini", orderMiniSerializer, 9);
        // The order of these calls sets each element's index and must match childSerializers, the
        // switch cases and the mask bits. false marks every element as not optional, including the
        // nullable ones.
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("start_date", false);
        pluginGeneratedSerialDescriptor.addElement("end_date", false);
        pluginGeneratedSerialDescriptor.addElement("status_ui", false);
        pluginGeneratedSerialDescriptor.addElement("payment_status", false);
        pluginGeneratedSerialDescriptor.addElement("service_rating_token", false);
        pluginGeneratedSerialDescriptor.addElement("warehouse_code", false);
        pluginGeneratedSerialDescriptor.addElement("changes_until", false);
        pluginGeneratedSerialDescriptor.addElement("timezone", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
