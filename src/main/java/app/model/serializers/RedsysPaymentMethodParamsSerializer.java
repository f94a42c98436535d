/*
 * Converts a payment-method params object that holds four non-optional strings to and from
 * kotlinx.serialization structures. Both directions are written out here. deserialize passes the
 * four decoded strings straight to the plain four-argument constructor. serialize writes each
 * string itself through the object's getters rather than through a writeSelf helper. Element
 * indices 0 to 3 come from the descriptor built in the static block, and the decode branches, the
 * encode calls and childSerializers all follow that order.
 */
package app.model.serializers;

import es.bridavia.tienda.model.profile.RedsysPaymentMethodParams;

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

public final class RedsysPaymentMethodParamsSerializer implements GeneratedSerializer {
    public static final RedsysPaymentMethodParamsSerializer instance;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer stringSerializer = StringSerializer.INSTANCE;
        // Four string slots in descriptor order: signature version, merchant parameters,
        // signature, base URL.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(desc);
        String signatureVersion = null;
        boolean decoding = true;
        // One bit per decoded element
        int seenFields = 0;
        String merchantParameters = null;
        String signature = null;
        String urlBase = null;
        while (decoding) {
            // Elements may arrive in any order; each branch stores its string in its own local
            // until the end signal -1.
            int index = composite.decodeElementIndex(desc);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                signatureVersion = composite.decodeStringElement(desc, 0);
                seenFields |= 1;
            } else if (index == 1) {
                merchantParameters = composite.decodeStringElement(desc, 1);
                seenFields |= 2;
            } else if (index == 2) {
                signature = composite.decodeStringElement(desc, 2);
                seenFields |= 4;
            } else if (index == 3) {
                urlBase = composite.decodeStringElement(desc, 3);
                seenFields |= 8;
            } else {
                // An unknown index is reported, and null is returned without ending the structure.
                CoroutineErrors.reportUnknownField(index);
                return null;
            }
        }
        composite.endStructure(desc);
        // All four are required: the constructor refuses a null string.
        return new RedsysPaymentMethodParams(signatureVersion, merchantParameters, signature, urlBase);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RedsysPaymentMethodParams self = (RedsysPaymentMethodParams) obj;
        SerialDescriptor desc = getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(desc);
        // The four strings are written in descriptor order.
        composite.encodeStringElement(desc, 0, self.getSignatureVersion());
        composite.encodeStringElement(desc, 1, self.getMerchantParameters());
        composite.encodeStringElement(desc, 2, self.getSignature());
        // The fourth element, written under URL_Base, is read from getBaseUrl, while the decode
        // side stores it in the urlBase local.
        composite.encodeStringElement(desc, 3, self.getBaseUrl());
        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        RedsysPaymentMethodParamsSerializer redsysPaymentMethodParamsSerializer = new RedsysPaymentMethodParamsSerializer();
        instance = redsysPaymentMethodParamsSerializer;
        // Four elements, all flagged not optional; the serial names keep their exact spelling,
        // underscores and capitals, so renaming any of them changes the keys on the wire.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.profile.RedsysPaymentMethodParams", redsysPaymentMethodParamsSerializer, 4);
        pluginGeneratedSerialDescriptor.addElement("Ds_SignatureVersion", false);
        pluginGeneratedSerialDescriptor.addElement("Ds_MerchantParameters", false);
        pluginGeneratedSerialDescriptor.addElement("Ds_Signature", false);
        pluginGeneratedSerialDescriptor.addElement("URL_Base", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
