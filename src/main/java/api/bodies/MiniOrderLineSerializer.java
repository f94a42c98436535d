/*
 * Converts a MiniOrderLine to and from a six-element structure. The elements are a nullable long
 * id, a nullable int version, a string product_id, a double quantity, a nullable double
 * recommended_quantity and a sources list. The list's serializer comes from slot 5 of
 * MiniOrderLine.serializers, a Lazy array that childSerializers and deserialize both read.
 * deserialize collects elements in whatever order the decoder yields them, records each in a bit
 * mask, and passes the mask and values to the MiniOrderLine constructor. serialize delegates the
 * fields to MiniOrderLine.write.
 */
package api.bodies;

import errors.CoroutineErrors;
import java.util.List;
import kotlin.Lazy;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class MiniOrderLineSerializer implements GeneratedSerializer {
    public static final MiniOrderLineSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        MiniOrderLineSerializer obj = new MiniOrderLineSerializer();
        INSTANCE = obj;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.common.api.bodies.MiniOrderLine", obj, 6);
        // All six elements are marked required with false, nullable ones included; whether a value
        // may be null and whether its key may be missing are separate settings.
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("version", false);
        pluginGeneratedSerialDescriptor.addElement("product_id", false);
        pluginGeneratedSerialDescriptor.addElement("quantity", false);
        pluginGeneratedSerialDescriptor.addElement("recommended_quantity", false);
        pluginGeneratedSerialDescriptor.addElement("sources", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        Lazy[] serializers = MiniOrderLine.serializers;
        // Slots follow addElement order; getNullable wraps id, version and recommended_quantity so
        // they accept null, while product_id and quantity do not.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), StringSerializer.INSTANCE, DoubleSerializer.INSTANCE, BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), (KSerializer) serializers[5].getValue()};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder input = decoder.beginStructure(desc);
        Lazy[] serializers = MiniOrderLine.serializers;
        List sources = null;
        // each bit marks a field that was present in the input
        int mask = 0;
        Long id = null;
        Integer version = null;
        String productId = null;
        Double recommendedQuantity = null;
        // quantity is a primitive, so it starts at 0.0 and stays 0.0 when the input never supplies
        // it.
        double quantity = 0.0;
        boolean reading = true;
        while (reading) {
            int index = input.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // Bits are 1 << index: id 1, version 2, product_id 4, quantity 8,
                    // recommended_quantity 16, sources 32; input with id, product_id, quantity and
                    // sources gives 1 + 4 + 8 + 32 = 45.
                    id = (Long) input.decodeNullableSerializableElement(desc, 0, LongSerializer.INSTANCE, id);
                    mask |= 1;
                    break;
                case 1:
                    version = (Integer) input.decodeNullableSerializableElement(desc, 1, IntSerializer.INSTANCE, version);
                    mask |= 2;
                    break;
                case 2:
                    productId = input.decodeStringElement(desc, 2);
                    mask |= 4;
                    break;
                case 3:
                    quantity = input.decodeDoubleElement(desc, 3);
                    mask |= 8;
                    break;
                case 4:
                    recommendedQuantity = (Double) input.decodeNullableSerializableElement(desc, 4, DoubleSerializer.INSTANCE, recommendedQuantity);
                    mask |= 16;
                    break;
                case 5:
                    // getValue resolves the Lazy in slot 5 of MiniOrderLine.serializers, the same
                    // slot that feeds childSerializers, so both use the one list serializer.
                    sources = (List) input.decodeSerializableElement(desc, 5, (DeserializationStrategy) serializers[5].getValue(), sources);
                    mask |= 32;
                    break;
                default:
                    // Any index above 5 goes to CoroutineErrors.onUnknownIndex, and deserialize
                    // returns null if that call returns.
                    CoroutineErrors.onUnknownIndex(index);
                    return null;
            }
        }

        input.endStructure(desc);
        return new MiniOrderLine(mask, id, version, productId, quantity, recommendedQuantity, sources);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder output = encoder.beginStructure(desc);
        // MiniOrderLine.write emits the six fields between the structure's open and close.
        MiniOrderLine.write((MiniOrderLine) obj, output, desc);
        output.endStructure(desc);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
