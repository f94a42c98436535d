package app.payment.serializers;

import es.bridavia.tienda.model.payment.CecaPaymentAuthenticationParams;

import nl.f1_2;
import nl.h1_2;
import nl.u1_2;

/**
 * Serializer for the 24-element authentication params. Each element decodes into its own local,
 * and a mask records which elements arrived.
 */
public final class CecaPaymentAuthenticationParamsSerializer implements nl.e0 {
    public static final CecaPaymentAuthenticationParamsSerializer INSTANCE = new CecaPaymentAuthenticationParamsSerializer();
    private static final ll.e_2 descriptor;

    static {
        // The count 24 must equal the number of j calls below. Their order fixes indices 0 to 23,
        // which deserialize and childSerializers both follow.
        h1_2 serialDesc = new h1_2("es.bridavia.tienda.model.payment.CecaPaymentAuthenticationParams", INSTANCE, 24);
        // URL_Base is index 0. It is the only element whose child serializer is u1_2.a unwrapped.
        serialDesc.j("URL_Base", false);
        serialDesc.j("Ds_Merchant_Amount", false);
        serialDesc.j("Ds_Merchant_Currency", false);
        serialDesc.j("Ds_Merchant_MatchingData", false);
        serialDesc.j("Ds_Acquirer_Identifier", false);
        serialDesc.j("Ds_Merchant_MerchantCode", false);
        serialDesc.j("Ds_Merchant_MerchantName", false);
        serialDesc.j("Ds_Merchant_Csb", false);
        // Ds_Merchant_TransactionType is index 8. It is the only element that is not a string, and
        // it decodes into an Integer.
        serialDesc.j("Ds_Merchant_TransactionType", false);
        serialDesc.j("Ds_Merchant_UrlOK", false);
        serialDesc.j("Ds_Merchant_UrlKO", false);
        serialDesc.j("Exencion_SCA", false);
        serialDesc.j("Ds_Merchant_MerchantSignature", false);
        serialDesc.j("token", false);
        serialDesc.j("idusuario", false);
        serialDesc.j("DS_Data_acs_20", false);
        serialDesc.j("datos_acs_20_v3", false);
        serialDesc.j("DS_Signature_acs_20", false);
        serialDesc.j("JAVA_ENABLED", false);
        serialDesc.j("LANGUAGE", false);
        serialDesc.j("COLOR_DEPTH", false);
        serialDesc.j("SCREEN_HEIGHT", false);
        serialDesc.j("SCREEN_WIDTH", false);
        serialDesc.j("TZ", false);
        descriptor = serialDesc;
    }

    @Override
    public final jl.d_2[] childSerializers() {
        u1_2 stringSerializer = u1_2.a;
        // Slots follow descriptor order: slot 0 is unwrapped, slot 8 takes the integer serializer,
        // and every other slot takes the wrapped string serializer.
        return new jl.d_2[]{stringSerializer, kl.a_2.b(stringSerializer), kl.a_2.b(stringSerializer), kl.a_2.b(stringSerializer),
                kl.a_2.b(stringSerializer), kl.a_2.b(stringSerializer), kl.a_2.b(stringSerializer), kl.a_2.b(stringSerializer),
                kl.a_2.b(nl.m0_2.a), kl.a_2.b(stringSerializer), kl.a_2.b(stringSerializer), kl.a_2.b(stringSerializer),
                kl.a_2.b(stringSerializer), kl.a_2.b(stringSerializer), kl.a_2.b(stringSerializer), kl.a_2.b(stringSerializer),
                kl.a_2.b(stringSerializer), kl.a_2.b(stringSerializer), kl.a_2.b(stringSerializer), kl.a_2.b(stringSerializer),
                kl.a_2.b(stringSerializer), kl.a_2.b(stringSerializer), kl.a_2.b(stringSerializer), kl.a_2.b(stringSerializer)};
    }

    @Override
    public final Object deserialize(ml.c_2 decoder) {
        ll.e_2 serialDesc = descriptor;
        ml.a_2 compositeDecoderBeginStructure = decoder.c(serialDesc);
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
        boolean z = true;
        while (z) {
            // -1 ends the loop. Any index outside 0 to 23 goes to bm.i.e, and no params object is
            // built.
            int iDecodeElementIndex = compositeDecoderBeginStructure.x(serialDesc);
            switch (iDecodeElementIndex) {
                case -1:
                    z = false;
                    break;
                case 0:
                    // Unlike every other element, index 0 is read without passing its current
                    // value.
                    baseUrl = compositeDecoderBeginStructure.u(serialDesc, 0);
                    iEndStructure |= 1;
                    break;
                case 1:
                    // The other elements pass their current value, which is still null unless the
                    // same index was already read.
                    merchantAmount = (String) compositeDecoderBeginStructure.o(serialDesc, 1, u1_2.a, merchantAmount);
                    iEndStructure |= 2;
                    break;
                case 2:
                    merchantCurrency = (String) compositeDecoderBeginStructure.o(serialDesc, 2, u1_2.a, merchantCurrency);
                    iEndStructure |= 4;
                    break;
                case 3:
                    merchantMatchingData = (String) compositeDecoderBeginStructure.o(serialDesc, 3, u1_2.a, merchantMatchingData);
                    iEndStructure |= 8;
                    break;
                case 4:
                    acquirerIdentifier = (String) compositeDecoderBeginStructure.o(serialDesc, 4, u1_2.a, acquirerIdentifier);
                    iEndStructure |= 0x10;
                    break;
                case 5:
                    merchantMerchantCode = (String) compositeDecoderBeginStructure.o(serialDesc, 5, u1_2.a, merchantMerchantCode);
                    iEndStructure |= 0x20;
                    break;
                case 6:
                    merchantMerchantName = (String) compositeDecoderBeginStructure.o(serialDesc, 6, u1_2.a, merchantMerchantName);
                    iEndStructure |= 0x40;
                    break;
                case 7:
                    merchantCsb = (String) compositeDecoderBeginStructure.o(serialDesc, 7, u1_2.a, merchantCsb);
                    iEndStructure |= 0x80;
                    break;
                case 8:
                    merchantTransactionType = (Integer) compositeDecoderBeginStructure.o(serialDesc, 8, nl.m0_2.a, merchantTransactionType);
                    iEndStructure |= 0x100;
                    break;
                case 9:
                    merchantUrlOk = (String) compositeDecoderBeginStructure.o(serialDesc, 9, u1_2.a, merchantUrlOk);
                    iEndStructure |= 0x200;
                    break;
                case 10:
                    merchantUrlKo = (String) compositeDecoderBeginStructure.o(serialDesc, 10, u1_2.a, merchantUrlKo);
                    iEndStructure |= 0x400;
                    break;
                case 11:
                    scaExemption = (String) compositeDecoderBeginStructure.o(serialDesc, 11, u1_2.a, scaExemption);
                    iEndStructure |= 0x800;
                    break;
                case 12:
                    merchantSignature = (String) compositeDecoderBeginStructure.o(serialDesc, 12, u1_2.a, merchantSignature);
                    iEndStructure |= 0x1000;
                    break;
                case 13:
                    token = (String) compositeDecoderBeginStructure.o(serialDesc, 13, u1_2.a, token);
                    iEndStructure |= 0x2000;
                    break;
                case 14:
                    userId = (String) compositeDecoderBeginStructure.o(serialDesc, 14, u1_2.a, userId);
                    iEndStructure |= 0x4000;
                    break;
                case 15:
                    acs20Data = (String) compositeDecoderBeginStructure.o(serialDesc, 15, u1_2.a, acs20Data);
                    // From here the masks are written in decimal. 32768 is 0x8000 and 65536 is
                    // 0x10000, doubling each case up to 8388608 = 0x800000.
                    iEndStructure |= 32768;
                    break;
                case 16:
                    acs20DataV3 = (String) compositeDecoderBeginStructure.o(serialDesc, 16, u1_2.a, acs20DataV3);
                    iEndStructure |= 65536;
                    break;
                case 17:
                    acs20Signature = (String) compositeDecoderBeginStructure.o(serialDesc, 17, u1_2.a, acs20Signature);
                    iEndStructure |= 131072;
                    break;
                case 18:
                    javaEnabled = (String) compositeDecoderBeginStructure.o(serialDesc, 18, u1_2.a, javaEnabled);
                    iEndStructure |= 262144;
                    break;
                case 19:
                    language = (String) compositeDecoderBeginStructure.o(serialDesc, 19, u1_2.a, language);
                    iEndStructure |= 524288;
                    break;
                case 20:
                    colorDepth = (String) compositeDecoderBeginStructure.o(serialDesc, 20, u1_2.a, colorDepth);
                    iEndStructure |= 1048576;
                    break;
                case 21:
                    screenHeight = (String) compositeDecoderBeginStructure.o(serialDesc, 21, u1_2.a, screenHeight);
                    iEndStructure |= 2097152;
                    break;
                case 22:
                    screenWidth = (String) compositeDecoderBeginStructure.o(serialDesc, 22, u1_2.a, screenWidth);
                    iEndStructure |= 4194304;
                    break;
                case 23:
                    timeZone = (String) compositeDecoderBeginStructure.o(serialDesc, 23, u1_2.a, timeZone);
                    iEndStructure |= 8388608;
                    break;
                default:
                    bm.i.e(iDecodeElementIndex);
                    return null;
            }
        }
        compositeDecoderBeginStructure.b(serialDesc);
        // The mask comes first, then the 24 values in descriptor order. Elements never read are
        // passed as null, and an unread transaction type is a null Integer.
        return new CecaPaymentAuthenticationParams(iEndStructure, baseUrl, merchantAmount, merchantCurrency,
                merchantMatchingData, acquirerIdentifier, merchantMerchantCode, merchantMerchantName, merchantCsb,
                merchantTransactionType, merchantUrlOk, merchantUrlKo, scaExemption, merchantSignature, token, userId,
                acs20Data, acs20DataV3, acs20Signature, javaEnabled, language, colorDepth, screenHeight, screenWidth,
                timeZone);
    }

    @Override
    public final ll.e_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ml.d_2 encoder, Object obj) {
        CecaPaymentAuthenticationParams cecaPaymentAuthenticationParams = (CecaPaymentAuthenticationParams) obj;
        ll.e_2 serialDesc = descriptor;
        ml.b_2 compositeEncoderBeginStructure = encoder.c(serialDesc);
        // All element writing is done by the model's writeSelf, using this descriptor.
        CecaPaymentAuthenticationParams.writeSelf(cecaPaymentAuthenticationParams, compositeEncoderBeginStructure, serialDesc);
        compositeEncoderBeginStructure.b(serialDesc);
    }

    @Override
    public final jl.d_2[] typeParametersSerializers() {
        return f1_2.b;
    }
}
