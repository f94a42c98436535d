/*
 * Reads and writes Slot objects with kotlinx.serialization as seven indexed elements: id, start,
 * end, price, available, open and timezone. deserialize loops over the indexes the decoder
 * reports, stores each value and sets its bit in a mask, then builds the Slot from the mask and
 * the values; serialize delegates to Slot.writeSelf. The two date elements use serializers from
 * Slot's Lazy array, both when decoding and in childSerializers. CheckoutSerializer uses this
 * INSTANCE for the checkout's slot.
 */
package serialization;

import kotlin.Lazy;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class SlotSerializer implements GeneratedSerializer
{
    /**
     * Initialized before the static block, which passes it into the descriptor.
     */
    final public static SlotSerializer INSTANCE = new SlotSerializer();
    final private static SerialDescriptor descriptor;

    @Override
    public Object deserialize(final Decoder decoder)
    {
        final SerialDescriptor serialDesc = descriptor;
        final CompositeDecoder composite1 = decoder.beginStructure(serialDesc);

        // Bit i marks element i as decoded; for example, id, start, end, price and available
        // together give 1|2|4|8|0x10 = 0x1F (31).
        int flag = 0;
        String str = null;
        java.util.Date date = null;
        java.util.Date date1 = null;
        boolean available = false;
        Boolean boolean1 = null;
        String timezone = null;

        // Loop flag, cleared when decodeElementIndex reports -1 (CompositeDecoder.DECODE_DONE).
        // The variable d holds price and starts at 0.0.
        boolean flag1 = true;
        double d = 0.0D;

        final Lazy lazys[] =
                es.bridavia.tienda.model.delivery.Slot.childSerializers;

        while (flag1)
        {
            final int index = composite1.decodeElementIndex(serialDesc);
            switch (index)
            {
                case 0:
                    // The id is a non-null string read directly, with no serializer.
                    str = composite1.decodeStringElement(serialDesc, 0);
                    flag |= 1;
                    break;
                case 1:
                    // Both dates come from the lazy serializers at indexes 1 and 2 of
                    // Slot.childSerializers, which are created on first use.
                    date = (java.util.Date) composite1.decodeSerializableElement(serialDesc, 1,
                            (DeserializationStrategy) lazys[1].getValue(), date);
                    flag |= 2;
                    break;
                case 2:
                    date1 = (java.util.Date) composite1.decodeSerializableElement(serialDesc, 2,
                            (DeserializationStrategy) lazys[2].getValue(), date1);
                    flag |= 4;
                    break;
                case 3:
                    d = composite1.decodeDoubleElement(serialDesc, 3);
                    flag |= 8;
                    break;
                case 4:
                    available = composite1.decodeBooleanElement(serialDesc, 4);
                    flag |= 0x10;
                    break;
                case 5:
                    // open and timezone are nullable and decode through nullable element calls,
                    // whereas available is a plain boolean whose local stays false if the element
                    // is absent.
                    boolean1 = (Boolean) composite1.decodeNullableSerializableElement(serialDesc, 5,
                            BooleanSerializer.INSTANCE, boolean1);
                    flag |= 0x20;
                    break;
                case 6:
                    timezone = (String) composite1.decodeNullableSerializableElement(serialDesc, 6,
                            StringSerializer.INSTANCE, timezone);
                    flag |= 0x40;
                    break;
                case -1:
                    flag1 = false;
                    break;
                default:
                    // Any other index goes to throwUnknownField; if that call returns, null comes
                    // back without endStructure being called.
                    errors.CoroutineErrors.throwUnknownField(index);
                    return null;
            }
        }

        composite1.endStructure(serialDesc);
        // The constructor takes price (d) before available, matching indexes 3 and 4.
        return new es.bridavia.tienda.model.delivery.Slot(flag, str, date, date1, d, available, boolean1, timezone);
    }

    @Override
    public SerialDescriptor getDescriptor()
    {
        return descriptor;
    }

    @Override
    public void serialize(
            final Encoder encoder,
            final Object value)
    {
        final es.bridavia.tienda.model.delivery.Slot slot = (es.bridavia.tienda.model.delivery.Slot) value;
        // getClass throws NullPointerException for a null value before the structure is opened.
        slot.getClass();

        final SerialDescriptor serialDesc = descriptor;
        final CompositeEncoder composite2 = encoder.beginStructure(serialDesc);
        // writeSelf writes the fields inside the structure, which endStructure then closes.
        es.bridavia.tienda.model.delivery.Slot.writeSelf(slot, composite2, serialDesc);
        composite2.endStructure(serialDesc);
    }

    @Override
    public KSerializer[] childSerializers()
    {
        final Lazy lazys[] = es.bridavia.tienda.model.delivery.Slot.childSerializers;

        // Seven entries in index order; only open and timezone are wrapped as nullable.
        final KSerializer serializers[] = new KSerializer[7];
        serializers[0] = StringSerializer.INSTANCE;
        serializers[1] = (KSerializer) lazys[1].getValue();
        serializers[2] = (KSerializer) lazys[2].getValue();
        serializers[3] = DoubleSerializer.INSTANCE;
        serializers[4] = BooleanSerializer.INSTANCE;
        serializers[5] = BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE);
        serializers[6] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        return serializers;
    }

    @Override
    public KSerializer[] typeParametersSerializers()
    {
        // Slot is not generic, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static
    {
        // Element indexes follow the order of the addElement calls below, each marked not
        // optional. The count 7 must match those calls and the switch in deserialize.
        final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
                new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.delivery.Slot", INSTANCE, 7);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("start", false);
        pluginGeneratedSerialDescriptor.addElement("end", false);
        pluginGeneratedSerialDescriptor.addElement("price", false);
        pluginGeneratedSerialDescriptor.addElement("available", false);
        pluginGeneratedSerialDescriptor.addElement("open", false);
        pluginGeneratedSerialDescriptor.addElement("timezone", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
