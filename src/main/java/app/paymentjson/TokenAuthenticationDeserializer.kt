/*
 * Decodes a token-authentication JSON object into a PaymentMethodTokenAuthParamsResponse in the
 * same way as the plain authentication path. It reads provider, payment_method_type,
 * authentication_uuid and params. It then decodes params as CecaTokenAuthnParams for "ceca" or
 * RedsysPaymentMethodParams for "redsys" and builds the response from those pieces.
 */
package app.paymentjson

import app.payment.serializers.PaymentMethodTokenAuthParamsResponse
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import es.bridavia.tienda.model.payment.PaymentMethodType
import es.bridavia.tienda.model.payment.PaymentProvider
import es.bridavia.tienda.model.payment.Provider
import es.bridavia.tienda.model.profile.CecaTokenAuthnParams
import es.bridavia.tienda.model.profile.RedsysPaymentMethodParams
import java.lang.reflect.Type

class TokenAuthenticationDeserializer : JsonDeserializer<PaymentMethodTokenAuthParamsResponse> {
  override fun deserialize(
    elem: JsonElement,
    type: Type,
    ctx: JsonDeserializationContext
  ): PaymentMethodTokenAuthParamsResponse {
    val obj = elem.asJsonObject
    val provider = obj.get("provider").asString
    val paymentMethodType = obj.get("payment_method_type").asString
    val uuid = obj.get("authentication_uuid").asString
    val params = obj.get("params")

    // Only the ceca params class differs from the non-token deserializer, and unknown provider
    // names throw in the same way.
    val providerSerializer: PaymentProvider<CecaTokenAuthnParams> = when (provider) {
      "ceca" -> PaymentProvider.Ceca(ctx.deserialize(params, CecaTokenAuthnParams::class.java))
      "redsys" -> PaymentProvider.Redsys(ctx.deserialize(params, RedsysPaymentMethodParams::class.java))

      else -> throw JsonParseException("Unknown provider name '$provider'")
    }
    // The arguments run in order: the provider wrapper, the uuid, the provider value and the
    // method type, each taken from the strings read above.
    return PaymentMethodTokenAuthParamsResponse(
      providerSerializer,
      uuid,
      Provider.findProvider(provider),
      PaymentMethodType.findPaymentMethodType(paymentMethodType)
    )
  }
}
