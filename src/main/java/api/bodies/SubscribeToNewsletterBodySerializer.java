/*
 * Converts a SubscribeToNewsletterBody to and from a structure of "email", a "params" map and
 * "mailing_list", of which only "mailing_list" is marked optional. The map serializer comes from
 * the Lazy array SubscribeToNewsletterBody.serializers at index 1, matching the element's index,
 * while the two strings use StringSerializer directly. deserialize sets one mask bit per element
 * read and passes mask with the values to the constructor. serialize delegates to a static writer
 * on the body class.
 */
package api.bodies;

import java.util.Map;

import errors.CoroutineErrors;
import kotlin.Lazy;
import kotlinx.serialization.DeserializationStrategy;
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

public final class SubscribeToNewsletterBodySerializer implements GeneratedSerializer {
    public static final SubscribeToNewsletterBodySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] lazySerializers = SubscribeToNewsletterBody.serializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Array order is element order: email, params, mailing_list. The string serializer appears
        // at both 0 and 2.
        return new KSerializer[]{stringSerializer, (KSerializer) lazySerializers[1].getValue(), stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Fetched once per call. Only index 1 is resolved from it.
        Lazy[] lazySerializers = SubscribeToNewsletterBody.serializers;
        String email = null;
        boolean decoding = true;
        // one bit per element that was read
        int mask = 0;
        Map params = null;
        String mailingList = null;
        while (decoding) {
            // Elements may arrive in any order, and -1 means no more remain.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                email = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                mask |= 1;
            } else if (index == 1) {
                // The map is read by the lazily resolved serializer, with the current params
                // passed as the previous value.
                params = (Map) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, (DeserializationStrategy) lazySerializers[1].getValue(), params);
                mask |= 2;
            } else if (index == 2) {
                mailingList = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                // Example: an input with only "email" and "params" ends with mask 1|2 = 3 and
                // mailingList null. The clear bit 4 records that the optional "mailing_list" was
                // absent.
                mask |= 4;
            } else {
                // Any index outside 0 to 2 goes to CoroutineErrors.throwUnknownField, and the null
                // return runs only if that call comes back.
                CoroutineErrors.throwUnknownField(index);
                return null;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // mask is passed with the three values, so the constructor receives which elements were
        // actually read.
        return new SubscribeToNewsletterBody(mask, email, params, mailingList);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SubscribeToNewsletterBody subscribeToNewsletterBody = (SubscribeToNewsletterBody) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // The static writer on the body class receives the same descriptor, so it writes at the
        // indices declared below.
        SubscribeToNewsletterBody.writeSelf$api_liveRelease(subscribeToNewsletterBody, compositeEncoder, serialDescriptor);
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The body has no type parameters, so the library's shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        SubscribeToNewsletterBodySerializer subscribeToNewsletterBodySerializer = new SubscribeToNewsletterBodySerializer();
        INSTANCE = subscribeToNewsletterBodySerializer;
        // Declares three elements, and their indices follow the order of the addElement calls
        // below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.common.api.bodies.SubscribeToNewsletterBody", subscribeToNewsletterBodySerializer, 3);
        pluginGeneratedSerialDescriptor.addElement("email", false);
        pluginGeneratedSerialDescriptor.addElement("params", false);
        // true marks "mailing_list" as optional, so input may omit it. "email" and "params" are
        // marked not optional.
        pluginGeneratedSerialDescriptor.addElement("mailing_list", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
