/*
 * Converts a ProviderParamsBody to and from a structure of three elements: the strings "ok_url"
 * and "ko_url" and a nullable string "checkout_auto_confirm". deserialize collects whichever
 * elements the decoder reports, in any order, and after endStructure passes the three values to
 * the public constructor. serialize writes all three elements itself, and the third goes through
 * the nullable path. The descriptor, childSerializers, deserialize and serialize all share element
 * indices 0 to 2, so reordering one means reordering all four.
 */
package api.bodies;

import errors.CoroutineErrors;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class ProviderParamsBodySerializer implements GeneratedSerializer {
    public static final ProviderParamsBodySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // getNullable wraps the same StringSerializer, so only index 2 accepts null. Indices 0 and
        // 1 take plain strings.
        return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Each value starts as null and stays null when its element never arrives.
        String okUrl = null;
        boolean decoding = true;
        // one bit per element that was read
        int mask = 0;
        String koUrl = null;
        String checkoutAutoConfirm = null;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                // -1 means the decoder has no more elements.
                decoding = false;
            } else if (index == 0) {
                okUrl = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                mask |= 1;
            } else if (index == 1) {
                koUrl = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                mask |= 2;
            } else if (index == 2) {
                // The nullable variant is used here, so an explicit null in the input leaves
                // checkoutAutoConfirm null while still setting bit 4.
                checkoutAutoConfirm = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, checkoutAutoConfirm);
                mask |= 4;
            } else {
                // Any index outside 0 to 2 goes to CoroutineErrors.throwUnknownField, and the null
                // return runs only if that call comes back.
                CoroutineErrors.throwUnknownField(index);
                return null;
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // The public constructor refuses a null URL, so an absent ok_url or ko_url fails here.
        return new ProviderParamsBody(okUrl, koUrl, checkoutAutoConfirm);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ProviderParamsBody providerParamsBody = (ProviderParamsBody) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Indices 0 and 1 are written as plain strings, matching decodeStringElement in
        // deserialize.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, providerParamsBody.getOkUrl());
        compositeEncoder.encodeStringElement(serialDescriptor, 1, providerParamsBody.getKoUrl());
        // A null checkoutAutoConfirm goes through the nullable encoder with the same
        // StringSerializer, not through encodeStringElement.
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, providerParamsBody.getCheckoutAutoConfirm());
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The body has no type parameters, so the library's shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        ProviderParamsBodySerializer providerParamsBodySerializer = new ProviderParamsBodySerializer();
        INSTANCE = providerParamsBodySerializer;
        // The serial name and the element count of 3 that formats see are declared here.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.common.api.bodies.ProviderParamsBody", providerParamsBodySerializer, 3);
        pluginGeneratedSerialDescriptor.addElement("ok_url", false);
        pluginGeneratedSerialDescriptor.addElement("ko_url", false);
        // "checkout_auto_confirm" is nullable yet marked not optional, so the element is declared
        // required even when its value is null.
        pluginGeneratedSerialDescriptor.addElement("checkout_auto_confirm", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
