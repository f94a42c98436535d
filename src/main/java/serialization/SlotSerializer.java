package serialization;

import kotlin.Lazy;

/**
 * Serializer for Slot with seven elements. Each element's index, name and childSerializers slot
 * must line up across all three places.
 */
public final class SlotSerializer implements plugin.GeneratedSerializer
{
    final public static SlotSerializer INSTANCE = new SlotSerializer();
    final private static descriptors.SerialDescriptor descriptor;

    @Override
    public Object deserialize(final encoding.Decoder decoder)
    {
        final descriptors.SerialDescriptor serialDesc = descriptor;
        final encoding.CompositeDecoder composite1 = decoder.beginStructure(serialDesc);

        // Bit i marks element i as decoded. All seven give 0x7F, and leaving out "open" and
        // "timezone" gives 0x1F.
        int flag = 0;
        String str = null;
        java.util.Date date = null;
        java.util.Date date1 = null;
        // The primitives keep false and 0.0 when their element is absent. Only the flags tell the
        // constructor they were missing.
        boolean available = false;
        Boolean boolean1 = null;
        String timezone = null;

        boolean flag1 = true;
        double d = 0.0D;

        final Lazy lazys[] =
                es.bridavia.tienda.model.delivery.Slot.childSerializers;

        // The loop ends on -1. Unknown indices go to throwUnknownField.
        while (flag1)
        {
            final int index = composite1.decodeElementIndex(serialDesc);
            switch (index)
            {
                case 0:
                    str = composite1.decodeStringElement(serialDesc, 0);
                    flag |= 1;
                    break;
                case 1:
                    // Both dates use the non-nullable decode with the lazy serializers at
                    // Slot.childSerializers slots 1 and 2.
                    date = (java.util.Date) composite1.decodeSerializableElement(serialDesc, 1,
                            (serializers.DeserializationStrategy) lazys[1].getValue(), date);
                    flag |= 2;
                    break;
                case 2:
                    date1 = (java.util.Date) composite1.decodeSerializableElement(serialDesc, 2,
                            (serializers.DeserializationStrategy) lazys[2].getValue(), date1);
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
                    // Only "open" and "timezone" accept null.
                    boolean1 = (Boolean) composite1.decodeNullableSerializableElement(serialDesc, 5,
                            plugin.BooleanSerializer.INSTANCE, boolean1);
                    flag |= 0x20;
                    break;
                case 6:
                    timezone = (String) composite1.decodeNullableSerializableElement(serialDesc, 6,
                            plugin.StringSerializer.INSTANCE, timezone);
                    flag |= 0x40;
                    break;
                case -1:
                    flag1 = false;
                    break;
                default:
                    errors.CoroutineErrors.throwUnknownField(index);
                    return null;
            }
        }

        composite1.endStructure(serialDesc);
        return new es.bridavia.tienda.model.delivery.Slot(flag, str, date, date1, d, available, boolean1, timezone);
    }

    @Override
    public descriptors.SerialDescriptor getDescriptor()
    {
        return descriptor;
    }

    @Override
    public void serialize(
            final encoding.Encoder encoder,
            final Object value)
    {
        final es.bridavia.tienda.model.delivery.Slot slot = (es.bridavia.tienda.model.delivery.Slot) value;
        // getClass() dereferences the value, so null fails before beginStructure.
        slot.getClass();

        final descriptors.SerialDescriptor serialDesc = descriptor;
        final encoding.CompositeEncoder composite2 = encoder.beginStructure(serialDesc);
        es.bridavia.tienda.model.delivery.Slot.writeSelf(slot, composite2, serialDesc);
        composite2.endStructure(serialDesc);
    }

    @Override
    public serializers.KSerializer[] childSerializers()
    {
        final Lazy lazys[] = es.bridavia.tienda.model.delivery.Slot.childSerializers;

        final serializers.KSerializer serializers[] = new serializers.KSerializer[7];
        serializers[0] = plugin.StringSerializer.INSTANCE;
        serializers[1] = (serializers.KSerializer) lazys[1].getValue();
        serializers[2] = (serializers.KSerializer) lazys[2].getValue();
        serializers[3] = plugin.DoubleSerializer.INSTANCE;
        serializers[4] = plugin.BooleanSerializer.INSTANCE;
        serializers[5] = builtins.BuiltinSerializersKt.getNullable(plugin.BooleanSerializer.INSTANCE);
        serializers[6] = builtins.BuiltinSerializersKt.getNullable(plugin.StringSerializer.INSTANCE);
        return serializers;
    }

    @Override
    public serializers.KSerializer[] typeParametersSerializers()
    {
        return plugin.MissingFieldHelper.EMPTY_SERIALIZERS;
    }

    /**
     * INSTANCE is assigned before this block runs. The descriptor is null until its final line.
     */
    static
    {
        final plugin.PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
                new plugin.PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.delivery.Slot", INSTANCE, 7);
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
