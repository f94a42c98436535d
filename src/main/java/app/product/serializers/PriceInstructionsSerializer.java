/*
 * Turns price instructions to and from any kotlinx.serialization format as a structure of sixteen
 * elements, whose names and order are fixed by the descriptor built in the static block. Decoding
 * takes elements in whatever order the decoder reports them and stores each in a local. For
 * element index n it sets bit n of a mask, then hands the mask and all values to the model's
 * constructor. Encoding opens the structure and leaves the field writing to the model's
 * write$Self. The child serializer array, the switch cases and the descriptor must keep the same
 * index order.
 */
package app.product.serializers;

import errors.CoroutineErrors;

import es.bridavia.tienda.model.product.PriceInstructions;
import es.bridavia.tienda.model.product.ProductSizeFormat;
import es.bridavia.tienda.model.product.SellingMethod;

import kotlin.Lazy;

import kotlinx.serialization.DeserializationStrategy;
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;


public final class PriceInstructionsSerializer implements GeneratedSerializer {
    /**
     * Declared above the static block, so it is already assigned when the descriptor is built with
     * it.
     */
    public static final PriceInstructionsSerializer INSTANCE = new PriceInstructionsSerializer();

    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        // Only slot 1 of the model's lazy array is used here; its first getValue call builds that
        // serializer.
        final Lazy[] kSerializers = PriceInstructions.childSerializers;
        // Entry n serves element n. The nullable wrappers mark elements that may be encoded as
        // null, such as unit_size at 0. bulk_price at 4 and reference_format at 14 must be real
        // strings, and the booleans at 11 and 12 and the double at 13 are plain values.
        return new KSerializer[]{
                BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE),
                (KSerializer) kSerializers[1].getValue(),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                StringSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE),
                BooleanSerializer.INSTANCE,
                BooleanSerializer.INSTANCE,
                DoubleSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                SellingMethodSerializer.SELLING_METHOD_SERIALIZER
        };
    }

    @Override
    public Object deserialize(Decoder decoder) {
        // Every local starts at null, false or 0. An element missing from the input keeps that
        // value and leaves its mask bit clear.
        Double unit_size = null;
        ProductSizeFormat size_format = null;
        String unit_price = null;
        String previous_unit_price = null;
        String bulk_price = null;
        Double min_bunch_amount = null;
        Double increment_bunch_amount = null;
        String unit_name = null;
        Double pack_size = null;
        Integer total_units = null;
        Double drained_weight = null;
        boolean approx_size = false;
        boolean is_pack = false;
        double reference_price = 0;
        String reference_format = null;
        SellingMethod selling_method = null;
        boolean decodeSequentially = false;
        // bit mask of the elements that were read
        int i = 0;

        final SerialDescriptor serialDescriptor = descriptor;
        // Every element read goes through this composite decoder, which is closed after the loop.
        final CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        final Lazy[] kSerializers = PriceInstructions.childSerializers;

        loop:
        while (true) {
            if (decodeSequentially) {
                break;
            }
            // Yields the index of the next element present in the input; the order depends on the
            // input, not on the descriptor.
            final int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            switch (decodeElementIndex) {
                // -1 means no elements remain; any element not seen keeps its start value.
                case -1:
                    decodeSequentially = true;
                    break loop;
                case 0:
                    DoubleSerializer doubleSerializer_unit_size = DoubleSerializer.INSTANCE;
                    // Decoded as nullable, so an explicit null in the input stores null and still
                    // sets the bit.
                    unit_size = beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, doubleSerializer_unit_size, unit_size);
                    // Element n sets bit 1 << n; for example, bulk_price at index 4 sets 16.
                    i |= 1;
                    break;
                case 1:
                    // Non-nullable element whose serializer comes from slot 1 of the model's lazy
                    // array, the same one childSerializers reports.
                    size_format = (ProductSizeFormat) beginStructure.decodeSerializableElement(serialDescriptor, 1, (DeserializationStrategy) kSerializers[1].getValue(), size_format);
                    i |= 2;
                    break;
                case 2:
                    StringSerializer nullableStringSerializer_unit_price = StringSerializer.INSTANCE;
                    unit_price = beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, nullableStringSerializer_unit_price, unit_price);
                    i |= 4;
                    break;
                case 3:
                    StringSerializer nullableStringSerializer_previous_unit_price = StringSerializer.INSTANCE;
                    previous_unit_price = beginStructure.decodeNullableSerializableElement(serialDescriptor, 3, nullableStringSerializer_previous_unit_price, previous_unit_price);
                    i |= 8;
                    break;
                case 4:
                    // A plain string element, so unlike unit_price it has no nullable path.
                    bulk_price = beginStructure.decodeStringElement(serialDescriptor, 4);
                    i |= 16;
                    break;
                case 5:
                    DoubleSerializer doubleSerializer_min_bunch_amount = DoubleSerializer.INSTANCE;
                    min_bunch_amount = beginStructure.decodeNullableSerializableElement(serialDescriptor, 5, doubleSerializer_min_bunch_amount, min_bunch_amount);
                    i |= 32;
                    break;
                case 6:
                    DoubleSerializer doubleSerializer_increment_bunch_amount = DoubleSerializer.INSTANCE;
                    increment_bunch_amount = beginStructure.decodeNullableSerializableElement(serialDescriptor, 6, doubleSerializer_increment_bunch_amount, increment_bunch_amount);
                    i |= 64;
                    break;
                case 7:
                    StringSerializer nullableStringSerializer_unit_name = StringSerializer.INSTANCE;
                    unit_name = beginStructure.decodeNullableSerializableElement(serialDescriptor, 7, nullableStringSerializer_unit_name, unit_name);
                    i |= 128;
                    break;
                case 8:
                    DoubleSerializer doubleSerializer_pack_size = DoubleSerializer.INSTANCE;
                    pack_size = beginStructure.decodeNullableSerializableElement(serialDescriptor, 8, doubleSerializer_pack_size, pack_size);
                    i |= 256;
                    break;
                case 9:
                    IntSerializer nullableIntSerializer_total_units = IntSerializer.INSTANCE;
                    total_units = beginStructure.decodeNullableSerializableElement(serialDescriptor, 9, nullableIntSerializer_total_units, total_units);
                    i |= 512;
                    break;
                case 10:
                    DoubleSerializer doubleSerializer_drained_weight = DoubleSerializer.INSTANCE;
                    drained_weight = beginStructure.decodeNullableSerializableElement(serialDescriptor, 10, doubleSerializer_drained_weight, drained_weight);
                    i |= 1024;
                    break;
                case 11:
                    // The booleans at 11 and 12 and the double at 13 stay false or 0 when absent.
                    approx_size = beginStructure.decodeBooleanElement(serialDescriptor, 11);
                    i |= 2048;
                    break;
                case 12:
                    is_pack = beginStructure.decodeBooleanElement(serialDescriptor, 12);
                    // From bit 12 the masks are written in hex: 0x1000 is 4096, or 1 << 12, up to
                    // 0x8000 for index 15.
                    i |= 0x1000;
                    break;
                case 13:
                    reference_price = beginStructure.decodeDoubleElement(serialDescriptor, 13);
                    i |= 0x2000;
                    break;
                case 14:
                    reference_format = beginStructure.decodeStringElement(serialDescriptor, 14);
                    i |= 0x4000;
                    break;
                case 15:
                    // Uses the integer-based selling method serializer, so the input holds the
                    // method's numeric value.
                    selling_method = (SellingMethod) beginStructure.decodeSerializableElement(serialDescriptor, 15, SellingMethodSerializer.SELLING_METHOD_SERIALIZER, selling_method);
                    i |= 0x8000;
                    break;
                default:
                    // Any index outside -1 to 15 goes to the shared error helper with that index.
                    // If the helper returns, null is returned without closing the structure.
                    CoroutineErrors.unknownField(decodeElementIndex);
                    return null;
            }
        }
        // Reached only after index -1; closes the structure opened before the loop.
        beginStructure.endStructure(serialDescriptor);

        // The mask comes first. For example, input with only unit_size and bulk_price gives 1 | 16
        // = 17, and every other argument keeps its start value.
        return new PriceInstructions(i, unit_size, size_format, unit_price, previous_unit_price, bulk_price, min_bunch_amount, increment_bunch_amount, unit_name, pack_size, total_units, drained_weight, approx_size, is_pack, reference_price, reference_format, selling_method);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        PriceInstructions priceInstructions = (PriceInstructions) value;
        // getClass forces a NullPointerException for a null value before the structure is opened.
        priceInstructions.getClass();

        final SerialDescriptor serialDescriptor = descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // The model writes its own fields. This must happen between beginStructure and
        // endStructure on the same composite encoder.
        PriceInstructions.write$Self(priceInstructions, beginStructure, serialDescriptor);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        // No type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        // Sixteen elements, matching the switch cases 0 to 15 and the child serializer array.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.product.PriceInstructions", INSTANCE, 16);
        // Names are added in index order, and each false marks the element as not optional.
        generatedDescriptor.addElement("unit_size", false);
        generatedDescriptor.addElement("size_format", false);
        generatedDescriptor.addElement("unit_price", false);
        generatedDescriptor.addElement("previous_unit_price", false);
        generatedDescriptor.addElement("bulk_price", false);
        generatedDescriptor.addElement("min_bunch_amount", false);
        generatedDescriptor.addElement("increment_bunch_amount", false);
        generatedDescriptor.addElement("unit_name", false);
        generatedDescriptor.addElement("pack_size", false);
        generatedDescriptor.addElement("total_units", false);
        generatedDescriptor.addElement("drained_weight", false);
        generatedDescriptor.addElement("approx_size", false);
        generatedDescriptor.addElement("is_pack", false);
        generatedDescriptor.addElement("reference_price", false);
        generatedDescriptor.addElement("reference_format", false);
        generatedDescriptor.addElement("selling_method", false);
        descriptor = generatedDescriptor;
    }
}
