/*
 * Converts PaymentMethod objects to and from kotlinx.serialization structures with eight elements:
 * two ints, three strings, a boolean, an expiration status and an optional, nullable
 * PaymentUiContent. This class does not hold the expiration-status serializer; it reads it from
 * slot 6 of the lazily built PaymentMethod.serializers table, both when listing child serializers
 * and when decoding. The nested UI content goes to PaymentUiContentSerializer, which in turn uses
 * IconSerializer. Decoding builds a bit mask of the elements seen and passes it to PaymentMethod's
 * mask-taking constructor. Encoding hands the writes to PaymentMethod.writeSelf between
 * beginStructure and endStructure.
 */
package app.model.serializers;

import es.bridavia.tienda.model.order.PaymentMethodExpirationStatus;
import es.bridavia.tienda.model.profile.PaymentMethod;
import es.bridavia.tienda.model.profile.PaymentUiContent;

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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import errors.CoroutineErrors;

public final class PaymentMethodSerializer implements GeneratedSerializer {
    public static final PaymentMethodSerializer instance;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // The model class keeps a table of lazily built serializers; slot 6 matches the
        // expiration_status element, and getValue creates it on first use.
        Lazy[] lazySerializers = PaymentMethod.serializers;
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        Lazy lazy = lazySerializers[6];
        // The order mirrors the descriptor: id, credit_card_type, credit_card_number,
        // expires_month, expires_year, default_card, expiration_status, ui_content. ui_content is
        // wrapped with getNullable so that an explicit null is accepted.
        return new KSerializer[]{intSerializer, intSerializer, stringSerializer, stringSerializer, stringSerializer, booleanSerializer, (KSerializer) lazy.getValue(), BuiltinSerializersKt.getNullable(PaymentUiContentSerializer.instance)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(desc);
        Lazy[] lazySerializers = PaymentMethod.serializers;
        PaymentUiContent paymentUiContent = null;
        String creditCardNumber = null;
        PaymentMethodExpirationStatus paymentMethodExpirationStatus = null;
        String expiresMonth = null;
        String expiresYear = null;
        boolean decoding = true;
        // The primitive slots start at 0 and false, so an element that never arrives still gives
        // the constructor a defined value, with its mask bit left clear.
        int creditCardType = 0;
        int id = 0;
        // One bit per decoded element, handed to the generated constructor
        int seenFields = 0;
        boolean defaultCard = false;
        while (decoding) {
            int index = composite.decodeElementIndex(desc);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                id = composite.decodeIntElement(desc, 0);
                seenFields |= 1;
            } else if (index == 1) {
                creditCardType = composite.decodeIntElement(desc, 1);
                seenFields |= 2;
            } else if (index == 2) {
                creditCardNumber = composite.decodeStringElement(desc, 2);
                seenFields |= 4;
            } else if (index == 3) {
                expiresMonth = composite.decodeStringElement(desc, 3);
                seenFields |= 8;
            } else if (index == 4) {
                expiresYear = composite.decodeStringElement(desc, 4);
                seenFields |= 16;
            } else if (index == 5) {
                defaultCard = composite.decodeBooleanElement(desc, 5);
                seenFields |= 32;
            } else if (index == 6) {
                // Uses the same lazy slot 6 as childSerializers, so both paths agree on the status
                // serializer; the current value is passed as the library's previous-value
                // argument.
                paymentMethodExpirationStatus = (PaymentMethodExpirationStatus) composite.decodeSerializableElement(desc, 6, (DeserializationStrategy) lazySerializers[6].getValue(), paymentMethodExpirationStatus);
                seenFields |= 64;
            } else if (index == 7) {
                // The nullable decode lets an explicit null in the input give a null
                // PaymentUiContent and still set bit 128; if the element is left out, the value
                // stays null and the bit stays clear.
                paymentUiContent = (PaymentUiContent) composite.decodeNullableSerializableElement(desc, 7, PaymentUiContentSerializer.instance, paymentUiContent);
                seenFields |= 128;
            } else {
                // An unknown index is reported, and null is returned while the structure is left
                // open.
                CoroutineErrors.reportUnknownField(index);
                return null;
            }
        }
        composite.endStructure(desc);
        // Example: input with id, credit_card_number and default_card gives seenFields 1 | 4 | 32
        // = 37.
        return new PaymentMethod(seenFields, id, creditCardType, creditCardNumber, expiresMonth, expiresYear, defaultCard, paymentMethodExpirationStatus, paymentUiContent);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PaymentMethod self = (PaymentMethod) obj;
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(desc);
        PaymentMethod.writeSelf(self, composite, desc);
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        PaymentMethodSerializer paymentMethodSerializer = new PaymentMethodSerializer();
        instance = paymentMethodSerializer;
        // The count 8 must match the addElement calls below; only ui_content is flagged optional
        // (true), and the descriptor marks the other seven as required.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.profile.PaymentMethod", paymentMethodSerializer, 8);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("credit_card_type", false);
        pluginGeneratedSerialDescriptor.addElement("credit_card_number", false);
        pluginGeneratedSerialDescriptor.addElement("expires_month", false);
        pluginGeneratedSerialDescriptor.addElement("expires_year", false);
        pluginGeneratedSerialDescriptor.addElement("default_card", false);
        pluginGeneratedSerialDescriptor.addElement("expiration_status", false);
        pluginGeneratedSerialDescriptor.addElement("ui_content", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
