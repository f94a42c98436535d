/*
 * Turns a JSON object with provider, payment_method_type, authentication_uuid and params into a
 * PaymentMethodAuthenticationParamsResponse through Gson's deserializer hook. The provider string
 * picks the class that the nested "params" object is decoded into through the context. The decoded
 * params are then wrapped in the matching PaymentProvider variant and combined with the uuid and
 * with the provider and method type looked up from their strings.
 */
package app.paymentjson

import app.payment.serializers.PaymentMethodAuthenticationParamsResponse
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import es.bridavia.tienda.model.payment.CecaPaymentAuthenticationParams
import es.bridavia.tienda.model.payment.PaymentMethodType
import es.bridavia.tienda.model.payment.PaymentProvider
import es.bridavia.tienda.model.payment.Provider
import es.bridavia.tienda.model.profile.RedsysPaymentMethodParams
import java.lang.reflect.Type

class AuthenticationDeserializer : JsonDeserializer<PaymentMethodAuthenticationParamsResponse> {
  override fun deserialize(
    elem: JsonElement,
    type: Type,
    ctx: JsonDeserializationContext
  ): PaymentMethodAuthenticationParamsResponse {
    val obj = elem.asJsonObject
    // All four keys are read unconditionally, so each is required and a missing one ends the parse
    // here rather than giving a partial response.
    val provider = obj.get("provider").asString
    val paymentMethodType = obj.get("payment_method_type").asString
    val uuid = obj.get("authentication_uuid").asString
    val params = obj.get("params")

    // The match is exact and case-sensitive, so a value such as "Ceca" throws JsonParseException
    // and aborts the whole parse.
    val providerSerializer: PaymentProvider<CecaPaymentAuthenticationParams> = when (provider) {
      "ceca" -> PaymentProvider.Ceca(ctx.deserialize(params, CecaPaymentAuthenticationParams::class.java))
      "redsys" -> PaymentProvider.Redsys(ctx.deserialize(params, RedsysPaymentMethodParams::class.java))

      else -> throw JsonParseException("Unknown provider name '$provider'")
    }
    // The same provider string that picked the params branch is passed to Provider.findProvider,
    // so the wrapper and the provider value come from one input.
    return PaymentMethodAuthenticationParamsResponse(
      providerSerializer,
      uuid,
      Provider.findProvider(provider),
      PaymentMethodType.findPaymentMethodType(paymentMethodType)
    )
  }
}
