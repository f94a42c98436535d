/*
 * Chooses which concrete Ceca params serializer decodes a JSON object by looking only at which
 * keys the object contains. Keys of the payment-method params are checked first, then keys of the
 * token-authentication params. Anything else falls back to the authentication params serializer.
 */
package app.payment.serializers;

import es.bridavia.tienda.model.payment.CecaPaymentAuthenticationParams;
import es.bridavia.tienda.model.payment.PaymentProviderParams;
import es.bridavia.tienda.model.profile.CecaPaymentMethodParams;
import es.bridavia.tienda.model.profile.CecaTokenAuthnParams;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.JsonContentPolymorphicSerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonElementKt;

public final class CecaPaymentParamsSerializer extends JsonContentPolymorphicSerializer {
    /**
     * The base class handed to the polymorphic serializer is PaymentProviderParams, so all three
     * chosen serializers decode values of that family.
     */
    public static final CecaPaymentParamsSerializer INSTANCE = new CecaPaymentParamsSerializer(Reflection.getOrCreateKotlinClass(PaymentProviderParams.class));

    // Picks the concrete params type from the keys present in the JSON object
    @Override
    public final DeserializationStrategy selectDeserializer(JsonElement element) {
        // getJsonObject throws if the element is not a JSON object, so arrays and primitives never
        // reach the key checks.
        JsonObject jsonObject = JsonElementKt.getJsonObject(element);
        String[] paymentMethodKeys = {"Num_Operacion", "MerchantID", "TerminalID"};
        int j = 0;
        // The bound 3 must match the length of paymentMethodKeys. One matching key is enough.
        for (int i = 0; i < 3; i++) {
            if (jsonObject.containsKey(paymentMethodKeys[i])) {
                return (DeserializationStrategy) CecaPaymentMethodParams.Companion.serializer();
            }
        }
        JsonObject jsonObject2 = JsonElementKt.getJsonObject(element);
        String[] tokenAuthnKeys = {"Ds_avs", "registroTarjeta"};
        // Reached only when none of the first three keys is present. An object with both
        // MerchantID and Ds_avs is therefore decoded as payment-method params.
        for (; j < 2; j++) {
            if (jsonObject2.containsKey(tokenAuthnKeys[j])) {
                return (DeserializationStrategy) CecaTokenAuthnParams.Companion.serializer();
            }
        }
        // Used when no listed key is present, including for an empty object.
        return (DeserializationStrategy) CecaPaymentAuthenticationParams.Companion.serializer();
    }

    public CecaPaymentParamsSerializer(KClass kClass) {
        super(kClass);
    }
}
