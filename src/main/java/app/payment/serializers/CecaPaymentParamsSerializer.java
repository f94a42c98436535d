package app.payment.serializers;

import es.bridavia.tienda.model.payment.CecaPaymentAuthenticationParams;
import es.bridavia.tienda.model.payment.PaymentProvider2;
import es.bridavia.tienda.model.profile.CecaPaymentMethodParams;
import es.bridavia.tienda.model.profile.CecaTokenAuthnParams;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class CecaPaymentParamsSerializer extends nl.o0_2 {
    public static final CecaPaymentParamsSerializer INSTANCE = new CecaPaymentParamsSerializer(Reflection.a.b(PaymentProvider2.class));

    // Picks the concrete params type from the keys present in the JSON object
    @Override
    public final jl.c_2 c(ol.l_2 element) {
        // The three method keys are checked before the token keys. An object with both MerchantID
        // and Ds_avs gets the method params. An object with none of the five keys falls back to
        // the authentication params.
        ol.y_2 jsonObject = ol.m_2.i(element);
        String[] paymentMethodKeys = {"Num_Operacion", "MerchantID", "TerminalID"};
        int j = 0;
        // The bounds 3 and 2 equal the array lengths and must change with the key lists.
        for (int i = 0; i < 3; i++) {
            if (jsonObject.containsKey(paymentMethodKeys[i])) {
                return (jl.c_2) CecaPaymentMethodParams.Companion.serializer();
            }
        }
        ol.y_2 jsonObject2 = ol.m_2.i(element);
        String[] tokenAuthnKeys = {"Ds_avs", "registroTarjeta"};
        for (; j < 2; j++) {
            if (jsonObject2.containsKey(tokenAuthnKeys[j])) {
                return (jl.c_2) CecaTokenAuthnParams.Companion.serializer();
            }
        }
        return (jl.c_2) CecaPaymentAuthenticationParams.Companion.serializer();
    }

    public CecaPaymentParamsSerializer(KClass kClass) {
        super(kClass);
    }
}
