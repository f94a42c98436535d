/*
 * Converts PaymentUiContent objects to and from kotlinx.serialization structures with title,
 * subtitle and a nested icon, all marked not optional in the descriptor. Icon encoding and
 * decoding go to IconSerializer's static instance, so in the nesting this serializer sits between
 * PaymentMethodSerializer and IconSerializer. Decoding sets a mask bit for each element and passes
 * the mask and values to PaymentUiContent's mask-taking constructor. Encoding defers to
 * PaymentUiContent.writeSelf.
 */
package app.model.serializers;

import es.bridavia.tienda.model.profile.Icon;
import es.bridavia.tienda.model.profile.PaymentUiContent;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import errors.CoroutineErrors;

public final class PaymentUiContentSerializer implements GeneratedSerializer {
    public static final PaymentUiContentSerializer instance;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        // Index 2 reuses IconSerializer.instance, the same serializer that deserialize passes for
        // the icon element.
        return new KSerializer[]{stringSerializer, stringSerializer, IconSerializer.instance};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(desc);
        String title = null;
        boolean decoding = true;
        // One bit per decoded element, handed to the generated constructor
        int seenFields = 0;
        String subtitle = null;
        Icon icon = null;
        while (decoding) {
            int index = composite.decodeElementIndex(desc);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                title = composite.decodeStringElement(desc, 0);
                seenFields |= 1;
            } else if (index == 1) {
                subtitle = composite.decodeStringElement(desc, 1);
                seenFields |= 2;
            } else if (index == 2) {
                // IconSerializer decodes the icon as a nested structure, opening and closing its
                // own structure inside this one.
                icon = (Icon) composite.decodeSerializableElement(desc, 2, IconSerializer.instance, icon);
                seenFields |= 4;
            } else {
                // An unknown index is reported, and null is returned without ending the structure.
                CoroutineErrors.reportUnknownField(index);
                return null;
            }
        }
        composite.endStructure(desc);
        // Example: title and icon present but no subtitle gives mask 1 | 4 = 5, with subtitle
        // null.
        return new PaymentUiContent(seenFields, title, subtitle, icon);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PaymentUiContent self = (PaymentUiContent) obj;
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(desc);
        PaymentUiContent.writeSelf(self, composite, desc);
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        PaymentUiContentSerializer paymentUiContentSerializer = new PaymentUiContentSerializer();
        instance = paymentUiContentSerializer;
        // Three elements, none optional; the order in which they are added sets indices 0 to 2
        // used by the decode branches.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.profile.PaymentUiContent", paymentUiContentSerializer, 3);
        pluginGeneratedSerialDescriptor.addElement("title", false);
        pluginGeneratedSerialDescriptor.addElement("subtitle", false);
        pluginGeneratedSerialDescriptor.addElement("icon", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
