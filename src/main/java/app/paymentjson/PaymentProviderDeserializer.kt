/*
 * Decodes only the provider part of a payment JSON object by reading "provider" and "params". The
 * params are decoded through the Gson context into the class for that provider and wrapped in the
 * matching PaymentProvider variant. The same mapping also appears in the authentication
 * deserializers, so any change to it has to be made in each of them.
 */
package app.paymentjson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import es.bridavia.tienda.model.payment.CecaPaymentAuthenticationParams
import es.bridavia.tienda.model.payment.PaymentProvider
import es.bridavia.tienda.model.profile.RedsysPaymentMethodParams
import java.lang.reflect.Type

class PaymentProviderDeserializer : JsonDeserializer<PaymentProvider<CecaPaymentAuthenticationParams>> {
  override fun deserialize(
    elem: JsonElement,
    type: Type,
    ctx: JsonDeserializationContext
  ): PaymentProvider<CecaPaymentAuthenticationParams> {
    val obj = elem.asJsonObject
    val provider = obj.get("provider").asString
    val params = obj.get("params")

    // Any name other than the two listed throws JsonParseException instead of falling back to a
    // default.
    return when (provider) {
      "ceca" -> PaymentProvider.Ceca(ctx.deserialize(params, CecaPaymentAuthenticationParams::class.java))
      "redsys" -> PaymentProvider.Redsys(ctx.deserialize(params, RedsysPaymentMethodParams::class.java))

      else -> throw JsonParseException("Unknown provider name '$provider'")
    }
  }
}
