/*
 * Gson deserializer for a payment method's provider: the provider name picks the PaymentProvider
 * case, and params goes back through Gson's context to be decoded as that case's class, so types
 * nested inside params are read with the adapters registered on that Gson.
 */
package app.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import es.bridavia.tienda.model.payment.PaymentProvider
import es.bridavia.tienda.model.profile.CecaPaymentMethodParams
import es.bridavia.tienda.model.profile.RedsysPaymentMethodParams
import java.lang.reflect.Type

/**
 * Reads a payment method's provider: "provider" decides how "params" is decoded, "ceca" as
 * CecaPaymentMethodParams and "redsys" as RedsysPaymentMethodParams; any other name fails.
 */
class JsonTypeAdapter : JsonDeserializer<PaymentProvider<CecaPaymentMethodParams>> {
    override fun deserialize(
        elem: JsonElement,
        type: Type,
        ctx: JsonDeserializationContext,
    ): PaymentProvider<CecaPaymentMethodParams> {
        val obj = elem.asJsonObject
        val params = obj.get("params")
        // The match is exact and case-sensitive, so "Ceca" fails like any unknown name; binding
        // provider keeps the name for the error message.
        return when (val provider = obj.get("provider").asString) {
            "ceca" -> PaymentProvider.Ceca(ctx.deserialize<CecaPaymentMethodParams>(params, CecaPaymentMethodParams::class.java))
            "redsys" -> PaymentProvider.Redsys(ctx.deserialize<RedsysPaymentMethodParams>(params, RedsysPaymentMethodParams::class.java))
            else -> throw JsonParseException("Unknown provider name '$provider'")
        }
    }
}
