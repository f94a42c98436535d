/*
 * Reads and writes Checkout objects with kotlinx.serialization as a structure of twelve indexed
 * elements. The static descriptor fixes each element's serial name and index. deserialize decodes
 * elements in whatever order the decoder reports them, records each decoded index in a bitmask,
 * and passes the mask with the values to the Checkout constructor; serialize hands the work to
 * Checkout.writeSelf. childSerializers lists one serializer per index, taking the authentication
 * type's from the Lazy array on Checkout. Indexes must agree across the descriptor, the switch,
 * childSerializers and the constructor arguments.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class CheckoutSerializer implements GeneratedSerializer
{
    /**
     * Declared before the static block, so it is already set when the block passes it to the
     * descriptor; Java runs static initializers in textual order.
     */
    final static public CheckoutSerializer INSTANCE = new CheckoutSerializer();
    final private static SerialDescriptor descriptor;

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
        final es.bridavia.tienda.model.delivery.Checkout checkout = (es.bridavia.tienda.model.delivery.Checkout) value;
        // Calling getClass on a null value throws NullPointerException, so a null Checkout fails
        // here before any structure is opened.
        checkout.getClass();

        final SerialDescriptor serialDesc = descriptor;
        final CompositeEncoder composite = encoder.beginStructure(serialDesc);
        // writeSelf emits the fields between beginStructure and endStructure, and ending the
        // structure closes the object in the output format.
        es.bridavia.tienda.model.delivery.Checkout.writeSelf(checkout, composite, serialDesc);
        composite.endStructure(serialDesc);
    }

    @Override
    public Object deserialize(final Decoder decoder)
    {
        final SerialDescriptor serialDesc = descriptor;
        final CompositeDecoder composite2 = decoder.beginStructure(serialDesc);

        // Bit i is set once element i has been decoded. For example, a payload holding only id and
        // cart gives 1 | 0x400 = 0x401 (1025), and the constructor receives this mask along with
        // the values.
        int flags = 0;

        // These are the values left in place when an element is absent: 0 for the ints, false for
        // line, and null for the objects.
        int id = 0;
        boolean open = true;
        int session_id = 0;
        boolean line = false;

        es.bridavia.tienda.model.profile.Address address = null;
        es.bridavia.tienda.model.profile.PaymentMethod order_id = null;
        es.bridavia.tienda.model.delivery.Slot slot = null;
        es.bridavia.tienda.model.cart.Summary summary = null;
        Integer orderNumber = null;
        String profileId = null;
        String phone_number = null;
        es.bridavia.tienda.model.cart.Cart cart = null;
        es.bridavia.tienda.model.delivery.PaymentAuthenticationType paymentAuthenticationType = null;

        // Only index 11 is read from this array, and its lazy serializer is created on the first
        // getValue.
        final Lazy[] aLazy =
                es.bridavia.tienda.model.delivery.Checkout.childSerializers;

        while (open)
        {
            // decodeElementIndex returns -1 (CompositeDecoder.DECODE_DONE) when no elements
            // remain, which ends the loop.
            final int index = composite2.decodeElementIndex(serialDesc);
            switch (index)
            {
                case 0:
                    id = composite2.decodeIntElement(serialDesc, 0);
                    flags |= 1;
                    break;
                case 1:
                    // The current local is passed as the previous value, so if an element is
                    // repeated, the deserializer is called with the earlier result available.
                    address = (es.bridavia.tienda.model.profile.Address) composite2.decodeNullableSerializableElement(serialDesc,
                            1, app.model.serializers.AddressSerializer.INSTANCE, address);
                    flags |= 2;
                    break;
                case 2:
                    // Index 2 carries the serial name "payment_method" although the local is
                    // called order_id. Likewise, index 7 ("order_id") goes into orderNumber, index
                    // 4 ("slot_size") into session_id, and index 5
                    // ("requires_address_confirmation") into line.
                    order_id = (es.bridavia.tienda.model.profile.PaymentMethod) composite2.decodeNullableSerializableElement(serialDesc,
                            2, app.model.serializers.PaymentMethodSerializer.INSTANCE, order_id);
                    flags |= 4;
                    break;
                case 3:
                    slot = (es.bridavia.tienda.model.delivery.Slot) composite2.decodeNullableSerializableElement(serialDesc,
                            3, SlotSerializer.INSTANCE, slot);
                    flags |= 8;
                    break;
                case 4:
                    session_id = composite2.decodeIntElement(serialDesc, 4);
                    flags |= 0x10;
                    break;
                case 5:
                    line = composite2.decodeBooleanElement(serialDesc, 5);
                    flags |= 0x20;
                    break;
                case 6:
                    // Summary and cart (indexes 6 and 10) use decodeSerializableElement, so unlike
                    // the nullable elements they cannot decode to null.
                    summary = (es.bridavia.tienda.model.cart.Summary) composite2.decodeSerializableElement(serialDesc, 6,
                            app.cart.SummarySerializer.INSTANCE, summary);
                    flags |= 0x40;
                    break;
                case 7:
                    orderNumber = (Integer) composite2.decodeNullableSerializableElement(serialDesc, 7,
                            IntSerializer.INSTANCE, orderNumber);
                    flags |= 0x80;
                    break;
                case 8:
                    profileId = (String) composite2.decodeNullableSerializableElement(serialDesc, 8,
                            StringSerializer.INSTANCE, profileId);
                    flags |= 0x100;
                    break;
                case 9:
                    phone_number = (String) composite2.decodeNullableSerializableElement(serialDesc, 9,
                            StringSerializer.INSTANCE, phone_number);
                    flags |= 0x200;
                    break;
                case 10:
                    cart = (es.bridavia.tienda.model.cart.Cart) composite2.decodeSerializableElement(serialDesc, 10,
                            app.cart.CartSerializer.INSTANCE, cart);
                    flags |= 0x400;
                    break;
                case 11:
                    paymentAuthenticationType = (es.bridavia.tienda.model.delivery.PaymentAuthenticationType) composite2.decodeNullableSerializableElement(serialDesc, 11,
                            (DeserializationStrategy) aLazy[11].getValue(), paymentAuthenticationType);
                    flags |= 0x800;
                    break;
                case -1:
                    open = false;
                    break;
                default:
                    // Any index other than -1 or 0–11 is passed to throwUnknownField; if that call
                    // returns, the method returns null without ending the structure.
                    errors.CoroutineErrors.throwUnknownField(index);
                    return null;
            }
        }

        composite2.endStructure(serialDesc);
        // After the mask, the arguments follow the element indexes 0 to 11 in order.
        return new es.bridavia.tienda.model.delivery.Checkout(flags, id, address, order_id,
                slot, session_id, line, summary,
                orderNumber, profileId, phone_number, cart,
                paymentAuthenticationType);
    }

    @Override
    public KSerializer[] childSerializers()
    {
        final Lazy[] aLazy = es.bridavia.tienda.model.delivery.Checkout.childSerializers;

        // Twelve entries in descriptor order. Elements decoded as nullable are wrapped with
        // getNullable, while id, slot_size, requires_address_confirmation, summary and cart are
        // not.
        final KSerializer serializers[] = new KSerializer[12];
        serializers[0] = IntSerializer.INSTANCE;
        serializers[1] = BuiltinSerializersKt.getNullable(app.model.serializers.AddressSerializer.INSTANCE);
        serializers[2] = BuiltinSerializersKt.getNullable(app.model.serializers.PaymentMethodSerializer.INSTANCE);
        serializers[3] = BuiltinSerializersKt.getNullable(SlotSerializer.INSTANCE);
        serializers[4] = IntSerializer.INSTANCE;
        serializers[5] = BooleanSerializer.INSTANCE;
        serializers[6] = app.cart.SummarySerializer.INSTANCE;
        serializers[7] = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);

        serializers[8] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        serializers[9] = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        serializers[10] = app.cart.CartSerializer.INSTANCE;
        serializers[11] = BuiltinSerializersKt.getNullable((KSerializer) aLazy[11].getValue());
        return serializers;
    }

    @Override
    public KSerializer[] typeParametersSerializers()
    {
        // Checkout has no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static
    {
        // The descriptor is created with the serializer instance and an element count of 12. Each
        // addElement call takes the next index, so the order of these calls defines indexes 0 to
        // 11.
        final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
                new PluginGeneratedSerialDescriptor(
                        "es.bridavia.tienda.model.delivery.Checkout",
                        INSTANCE, 12);
        // The second argument marks every element as not optional.
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("address", false);
        pluginGeneratedSerialDescriptor.addElement("payment_method", false);
        pluginGeneratedSerialDescriptor.addElement("slot", false);
        pluginGeneratedSerialDescriptor.addElement("slot_size", false);
        pluginGeneratedSerialDescriptor.addElement("requires_address_confirmation", false);
        pluginGeneratedSerialDescriptor.addElement("summary", false);
        pluginGeneratedSerialDescriptor.addElement("order_id", false);
        pluginGeneratedSerialDescriptor.addElement("phone_country_code", false);
        pluginGeneratedSerialDescriptor.addElement("phone_national_number", false);
        pluginGeneratedSerialDescriptor.addElement("cart", false);
        pluginGeneratedSerialDescriptor.addElement("authentication_type", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
