/*
 * Converts a token authentication parameter model to and from the kotlinx.serialization element
 * stream through a 20-element descriptor built once in the static block. Every element is a
 * nullable string, so childSerializers holds twenty getNullable wrappers and every case in
 * deserialize uses decodeNullableSerializableElement. deserialize records each element that
 * arrives in a bit mask and builds the object after endStructure. serialize wraps the model's
 * writeSelf between beginStructure and endStructure, and descriptor order ties the child array,
 * the switch cases and the constructor arguments together.
 */
package app.model.serializers;

import errors.CoroutineErrors;

import es.bridavia.tienda.model.profile.CecaTokenAuthnParams;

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

public final class CecaTokenAuthnParamsSerializer implements GeneratedSerializer {
    
    /**
     * The shared instance, set before the descriptor because the descriptor's constructor receives
     * it.
     */
    public final static CecaTokenAuthnParamsSerializer instance;
    private final static SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // One StringSerializer is wrapped by getNullable for each of the 20 slots, one per
        // descriptor element, in the same order.
        final StringSerializer string = StringSerializer.INSTANCE;
        return new KSerializer[]{BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string),
                BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string),
                BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string),
                BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string),
                BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string),
                BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string),
                BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string),
                BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string),
                BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string),
                BuiltinSerializersKt.getNullable(string), BuiltinSerializersKt.getNullable(string)};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // Returns the static descriptor that every encode and decode call in this class shares.
        return CecaTokenAuthnParamsSerializer.descriptor;
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        // Read once into a local so that beginStructure, every element call and endStructure use
        // the same descriptor.
        final SerialDescriptor descriptor = CecaTokenAuthnParamsSerializer.descriptor;
        final CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        // All locals start at null. After decoding, a null value alone cannot show whether the key
        // was absent or sent as null, but the mask bit can.
        String idUsuario = null;
        String matchingData = null;
        String merchantCode = null;
        String merchantSignature = null;
        String descripcion = null;
        String amount = null;
        String currency = null;
        String datosAcs20V3 = null;
        String signatureAcs20 = null;
        String javaEnabled = null;
        String language = null;
        String colorDepth = null;
        String screenHeight = null;
        String screenWidth = null;
        String tz = null;
        String merchantName = null;
        String acquirerIdentifier = null;
        String merchantCsb = null;
        String avs = null;
        String registroTarjeta = null;
        // Bit n is set once element n has been read.
        int mask = 0;
        // The loop flag is cleared only by the -1 case. The default case leaves through the
        // unknown-field call instead.
        int decoding = 1;
        while (decoding != 0) {
            // Elements arrive in input order and the switch places each one by index. -1 means the
            // structure has no more elements.
            final int index = compositeDecoder.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    decoding = 0;
                    continue;
                case 0:
                    // The current local goes in as the previous value, so if a key repeats the
                    // decoder receives the earlier result.
                    idUsuario = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, idUsuario);
                    mask |= 1;
                    continue;
                case 1:
                    // For example, "Ds_Merchant_MatchingData": null keeps matchingData null and
                    // sets bit 2 (1 << 1). Leaving the key out keeps that bit clear.
                    matchingData = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, matchingData);
                    mask |= 2;
                    continue;
                case 2:
                    merchantCode = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, merchantCode);
                    mask |= 4;
                    continue;
                case 3:
                    merchantSignature = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, merchantSignature);
                    mask |= 8;
                    continue;
                case 4:
                    descripcion = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, descripcion);
                    mask |= 16;
                    continue;
                case 5:
                    amount = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, amount);
                    mask |= 32;
                    continue;
                case 6:
                    currency = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, currency);
                    mask |= 64;
                    continue;
                case 7:
                    datosAcs20V3 = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, datosAcs20V3);
                    mask |= 128;
                    continue;
                case 8:
                    signatureAcs20 = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, signatureAcs20);
                    mask |= 256;
                    continue;
                case 9:
                    javaEnabled = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, javaEnabled);
                    mask |= 512;
                    continue;
                case 10:
                    language = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, language);
                    mask |= 1024;
                    continue;
                case 11:
                    colorDepth = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 11, StringSerializer.INSTANCE, colorDepth);
                    mask |= 2048;
                    continue;
                case 12:
                    screenHeight = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, screenHeight);
                    mask |= 4096;
                    continue;
                case 13:
                    screenWidth = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 13, StringSerializer.INSTANCE, screenWidth);
                    mask |= 8192;
                    continue;
                case 14:
                    // Fields such as SCREEN_HEIGHT and TZ are strings too, so any numeric text
                    // reaches the model unparsed.
                    tz = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 14, StringSerializer.INSTANCE, tz);
                    mask |= 16384;
                    continue;
                case 15:
                    merchantName = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 15, StringSerializer.INSTANCE, merchantName);
                    mask |= 32768;
                    continue;
                case 16:
                    acquirerIdentifier = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 16, StringSerializer.INSTANCE, acquirerIdentifier);
                    mask |= 65536;
                    continue;
                case 17:
                    merchantCsb = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 17, StringSerializer.INSTANCE, merchantCsb);
                    mask |= 131072;
                    continue;
                case 18:
                    avs = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 18, StringSerializer.INSTANCE, avs);
                    mask |= 262144;
                    continue;
                case 19:
                    // Bit 19, 524288, is the highest one used. Decoding all 20 elements gives mask
                    // 1048575.
                    registroTarjeta = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 19, StringSerializer.INSTANCE, registroTarjeta);
                    mask |= 524288;
                    continue;
                default:
                    // An index above 19 goes to CoroutineErrors.throwUnknownField. null is
                    // returned only if that call comes back.
                    CoroutineErrors.throwUnknownField(index);
                    return null;
            }
        }
        // The structure opened by beginStructure is closed before construction, so the decoder
        // completes it even when no element was read.
        compositeDecoder.endStructure(descriptor);
        // Arguments follow descriptor order after the mask. Since all of them are Strings, a
        // swapped pair compiles and maps values to the wrong fields.
        return new CecaTokenAuthnParams(mask, idUsuario, matchingData, merchantCode, merchantSignature, descripcion, amount, currency, datosAcs20V3, signatureAcs20, javaEnabled, language, colorDepth, screenHeight, screenWidth, tz, merchantName, acquirerIdentifier, merchantCsb, avs, registroTarjeta);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The model has no type parameters, so the array is empty.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object value) {
        // The cast fails with ClassCastException for any value that is not this model.
        final CecaTokenAuthnParams cecaTokenAuthnParams = (CecaTokenAuthnParams) value;
        final SerialDescriptor descriptor = CecaTokenAuthnParamsSerializer.descriptor;
        final CompositeEncoder composite = encoder.beginStructure(descriptor);
        // The model's static writeSelf writes each field, given the encoder and descriptor opened
        // here.
        CecaTokenAuthnParams.writeSelf(cecaTokenAuthnParams, composite, descriptor);
        composite.endStructure(descriptor);
    }

    static {
        instance = new CecaTokenAuthnParamsSerializer();
        // Takes the serial name, this instance and an element count of 20. The count must equal
        // the number of addElement calls below.
        final PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.profile.CecaTokenAuthnParams", instance, 20);
        // Keys are matched as written. Index 0 is "idusuario" here, while the payment-method
        // descriptor maps its own idUsuario field to "IdUsuario", so each descriptor keeps its own
        // spelling.
        pluginDescriptor.addElement("idusuario", false);
        pluginDescriptor.addElement("Ds_Merchant_MatchingData", false);
        pluginDescriptor.addElement("Ds_Merchant_MerchantCode", false);
        pluginDescriptor.addElement("Ds_Merchant_MerchantSignature", false);
        pluginDescriptor.addElement("Descripcion", false);
        pluginDescriptor.addElement("Ds_Merchant_Amount", false);
        pluginDescriptor.addElement("Ds_Merchant_Currency", false);
        // Several keys, such as datos_acs_20_v3 and the screen fields, also appear in the
        // payment-method descriptor, but each class decodes them on its own.
        pluginDescriptor.addElement("datos_acs_20_v3", false);
        pluginDescriptor.addElement("DS_Signature_acs_20", false);
        pluginDescriptor.addElement("JAVA_ENABLED", false);
        pluginDescriptor.addElement("LANGUAGE", false);
        pluginDescriptor.addElement("COLOR_DEPTH", false);
        pluginDescriptor.addElement("SCREEN_HEIGHT", false);
        pluginDescriptor.addElement("SCREEN_WIDTH", false);
        pluginDescriptor.addElement("TZ", false);
        pluginDescriptor.addElement("Ds_Merchant_MerchantName", false);
        pluginDescriptor.addElement("Ds_Acquirer_Identifier", false);
        pluginDescriptor.addElement("Ds_Merchant_Csb", false);
        pluginDescriptor.addElement("Ds_avs", false);
        // Position sets the index, so this last call is element 19. None of the 20 elements is
        // marked optional.
        pluginDescriptor.addElement("registroTarjeta", false);
        descriptor = pluginDescriptor;
    }
}
