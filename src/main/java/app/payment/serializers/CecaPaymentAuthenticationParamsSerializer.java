/*
 * Converts the Ceca payment authentication params model to and from a 24-field structure through
 * the kotlinx.serialization encoder and decoder APIs. A static descriptor fixes each field's
 * serial name and index. childSerializers gives the serializer for each index in that same order.
 * deserialize reads the fields in whatever order the input has them into locals, records in a bit
 * mask which ones appeared, and then builds the model. serialize leaves the field writing to the
 * model's own writeSelf between beginStructure and endStructure. The four lists (descriptor, child
 * serializers, decode switch and constructor arguments) must stay in the same order.
 */
package app.payment.serializers;

import es.bridavia.tienda.model.payment.CecaPaymentAuthenticationParams;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class CecaPaymentAuthenticationParamsSerializer implements GeneratedSerializer {
    /**
     * INSTANCE is declared above the static block, and Java runs static initializers in textual
     * order. That makes it non-null when it is handed to the descriptor constructor; moving it
     * below the block would pass null.
     */
    public static final CecaPaymentAuthenticationParamsSerializer INSTANCE = new CecaPaymentAuthenticationParamsSerializer();
    /**
     * Built once in the static block and shared by every call to getDescriptor, deserialize and
     * serialize.
     */
    private static final SerialDescriptor descriptor;

    static {
        // The element count 24 must equal the number of addElement calls below, the length of the
        // childSerializers array and the number of indexed cases in deserialize.
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("es.bridavia.tienda.model.payment.CecaPaymentAuthenticationParams", INSTANCE, 24);
        // Indices follow call order, so URL_Base is 0 and TZ is 23; decodeElementIndex reports
        // these positions. The false flag marks each element as not optional.
        serialDesc.addElement("URL_Base", false);
        serialDesc.addElement("Ds_Merchant_Amount", false);
        serialDesc.addElement("Ds_Merchant_Currency", false);
        serialDesc.addElement("Ds_Merchant_MatchingData", false);
        serialDesc.addElement("Ds_Acquirer_Identifier", false);
        serialDesc.addElement("Ds_Merchant_MerchantCode", false);
        serialDesc.addElement("Ds_Merchant_MerchantName", false);
        serialDesc.addElement("Ds_Merchant_Csb", false);
        serialDesc.addElement("Ds_Merchant_TransactionType", false);
        serialDesc.addElement("Ds_Merchant_UrlOK", false);
        serialDesc.addElement("Ds_Merchant_UrlKO", false);
        serialDesc.addElement("Exencion_SCA", false);
        serialDesc.addElement("Ds_Merchant_MerchantSignature", false);
        serialDesc.addElement("token", false);
        serialDesc.addElement("idusuario", false);
        serialDesc.addElement("DS_Data_acs_20", false);
        serialDesc.addElement("datos_acs_20_v3", false);
        serialDesc.addElement("DS_Signature_acs_20", false);
        serialDesc.addElement("JAVA_ENABLED", false);
        serialDesc.addElement("LANGUAGE", false);
        serialDesc.addElement("COLOR_DEPTH", false);
        serialDesc.addElement("SCREEN_HEIGHT", false);
        serialDesc.addElement("SCREEN_WIDTH", false);
        serialDesc.addElement("TZ", false);
        // Assigned only after every element has been added, so the shared field never holds a
        // partly built descriptor.
        descriptor = serialDesc;
    }

    /**
     * Position i holds the serializer for descriptor element i. Element 0 is a plain non-nullable
     * string, element 8 is a nullable Int, and the other 22 are nullable strings. Adding a field
     * means extending this array, the descriptor, the switch and the constructor call together.
     */
    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer),
                BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        // Opens the structure. The endStructure call after the loop closes it with the same
        // descriptor.
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDesc);
        // Every local starts as null, so an element absent from the input reaches the constructor
        // as null and its mask bit stays clear.
        String baseUrl = null;
        String merchantAmount = null;
        String merchantCurrency = null;
        String merchantMatchingData = null;
        String acquirerIdentifier = null;
        String merchantMerchantCode = null;
        String merchantMerchantName = null;
        String merchantCsb = null;
        Integer merchantTransactionType = null;
        String merchantUrlOk = null;
        String merchantUrlKo = null;
        String scaExemption = null;
        String merchantSignature = null;
        String token = null;
        String userId = null;
        String acs20Data = null;
        String acs20DataV3 = null;
        String acs20Signature = null;
        String javaEnabled = null;
        String language = null;
        String colorDepth = null;
        String screenHeight = null;
        String screenWidth = null;
        String timeZone = null;
        // bit mask of the elements that were read
        int iEndStructure = 0;
        // Keeps reading until the decoder reports the end of the structure.
        boolean z = true;
        while (z) {
            // Indices arrive in input order, not descriptor order. -1 is the library's
            // end-of-structure value.
            int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDesc);
            switch (iDecodeElementIndex) {
                case -1:
                    z = false;
                    break;
                case 0:
                    // Element 0 is read with decodeStringElement rather than through a nullable
                    // wrapper, which matches the plain StringSerializer at position 0 of
                    // childSerializers.
                    baseUrl = compositeDecoderBeginStructure.decodeStringElement(serialDesc, 0);
                    // Bit i marks element i. For example, element 4 sets 0x10 and element 12 sets
                    // 0x1000.
                    iEndStructure |= 1;
                    break;
                case 1:
                    // The current value goes in as the previous-value argument. The result
                    // replaces the local either way, so a key that appears twice keeps its last
                    // value.
                    merchantAmount = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, merchantAmount);
                    iEndStructure |= 2;
                    break;
                case 2:
                    merchantCurrency = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, merchantCurrency);
                    iEndStructure |= 4;
                    break;
                case 3:
                    merchantMatchingData = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, merchantMatchingData);
                    iEndStructure |= 8;
                    break;
                case 4:
                    acquirerIdentifier = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, acquirerIdentifier);
                    iEndStructure |= 0x10;
                    break;
                case 5:
                    merchantMerchantCode = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, merchantMerchantCode);
                    iEndStructure |= 0x20;
                    break;
                case 6:
                    merchantMerchantName = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, merchantMerchantName);
                    iEndStructure |= 0x40;
                    break;
                case 7:
                    merchantCsb = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDesc, 7, StringSerializer.INSTANCE, merchantCsb);
                    iEndStructure |= 0x80;
                    break;
                case 8:
                    // This is the only Int element. It is cast to Integer, so it can be null,
                    // unlike the int id fields in the Bizum body serializers.
                    merchantTransactionType = (Integer) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDesc, 8, IntSerializer.INSTANCE, merchantTransactionType);
                    iEndStructure |= 0x100;
                    break;
                case 9:
                    merchantUrlOk = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDesc, 9, StringSerializer.INSTANCE, merchantUrlOk);
                    iEndStructure |= 0x200;
                    break;
                case 10:
                    merchantUrlKo = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDesc, 10, StringSerializer.INSTANCE, merchantUrlKo);
                    iEndStructure |= 0x400;
                    break;
                case 11:
                    scaExemption = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDesc, 11, StringSerializer.INSTANCE, scaExemption);
                    iEndStructure |= 0x800;
                    break;
                case 12:
                    merchantSignature = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDesc, 12, StringSerializer.INSTANCE, merchantSignature);
                    iEndStructure |= 0x1000;
                    break;
                case 13:
                    token = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDesc, 13, StringSerializer.INSTANCE, token);
                    iEndStructure |= 0x2000;
                    break;
                case 14:
                    userId = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDesc, 14, StringSerializer.INSTANCE, userId);
                    iEndStructure |= 0x4000;
                    break;
                case 15:
                    acs20Data = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDesc, 15, StringSerializer.INSTANCE, acs20Data);
                    // From here the same one-bit-per-index pattern is written in decimal: 32768 is
                    // 1 shifted left by 15, and 8388608 is 1 shifted left by 23.
                    iEndStructure |= 32768;
                    break;
                case 16:
                    acs20DataV3 = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDesc, 16, StringSerializer.INSTANCE, acs20DataV3);
                    iEndStructure |= 65536;
                    break;
                case 17:
                    acs20Signature = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDesc, 17, StringSerializer.INSTANCE, acs20Signature);
                    iEndStructure |= 131072;
                    break;
                case 18:
                    javaEnabled = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDesc, 18, StringSerializer.INSTANCE, javaEnabled);
                    iEndStructure |= 262144;
                    break;
                case 19:
                    language = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDesc, 19, StringSerializer.INSTANCE, language);
                    iEndStructure |= 524288;
                    break;
                case 20:
                    colorDepth = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDesc, 20, StringSerializer.INSTANCE, colorDepth);
                    iEndStructure |= 1048576;
                    break;
                case 21:
                    screenHeight = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDesc, 21, StringSerializer.INSTANCE, screenHeight);
                    iEndStructure |= 2097152;
                    break;
                case 22:
                    screenWidth = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDesc, 22, StringSerializer.INSTANCE, screenWidth);
                    iEndStructure |= 4194304;
                    break;
                case 23:
                    timeZone = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDesc, 23, StringSerializer.INSTANCE, timeZone);
                    iEndStructure |= 8388608;
                    break;
                default:
                    // Any index other than -1 and 0 to 23 comes here. It is handed to bm.i.e, and
                    // the method then returns null without reaching endStructure.
                    bm.i.e(iDecodeElementIndex);
                    return null;
            }
        }
        // Runs only after the -1 index has ended the loop.
        compositeDecoderBeginStructure.endStructure(serialDesc);
        // The mask goes first, then the 24 values in descriptor order. For example, input holding
        // only URL_Base, Ds_Merchant_Amount and TZ gives mask 1 | 2 | 8388608 = 8388611, and all
        // other arguments are null.
        return new CecaPaymentAuthenticationParams(iEndStructure, baseUrl, merchantAmount, merchantCurrency,
                merchantMatchingData, acquirerIdentifier, merchantMerchantCode, merchantMerchantName, merchantCsb,
                merchantTransactionType, merchantUrlOk, merchantUrlKo, scaExemption, merchantSignature, token, userId,
                acs20Data, acs20DataV3, acs20Signature, javaEnabled, language, colorDepth, screenHeight, screenWidth,
                timeZone);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // Returns the same static object on every call.
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The cast throws ClassCastException for any object that is not a
        // CecaPaymentAuthenticationParams.
        CecaPaymentAuthenticationParams cecaPaymentAuthenticationParams = (CecaPaymentAuthenticationParams) obj;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDesc);
        // writeSelf writes the fields into the structure opened just above. It must run before
        // endStructure.
        CecaPaymentAuthenticationParams.writeSelf(cecaPaymentAuthenticationParams, compositeEncoderBeginStructure, serialDesc);
        compositeEncoderBeginStructure.endStructure(serialDesc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The model has no type parameters, so there are no serializers to supply for them.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
