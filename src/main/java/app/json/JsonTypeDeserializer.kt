/*
 * Gson deserializer for a token authentication's provider: the provider name picks the
 * PaymentProvider case, and params goes back through Gson's context to be decoded as that case's
 * class, so types nested inside params are read with the adapters registered on that Gson.
 */
package app.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import es.bridavia.tienda.model.payment.PaymentProvider
import es.bridavia.tienda.model.profile.CecaTokenAuthnParams
import es.bridavia.tienda.model.profile.RedsysPaymentMethodParams
import java.lang.reflect.Type

/**
 * Reads a token authentication's provider: "provider" decides how "params" is decoded, "ceca" as
 * CecaTokenAuthnParams and "redsys" as RedsysPaymentMethodParams; any other name fails.
 */
class JsonTypeDeserializer : JsonDeserializer<PaymentProvider<CecaTokenAuthnParams>> {
    override fun deserialize(
        elem: JsonElement,
        type: Type,
        ctx: JsonDeserializationContext,
    ): PaymentProvider<CecaTokenAuthnParams> {
        val obj = elem.asJsonObject
        val params = obj.get("params")
        // Only the exact, case-sensitive names "ceca" and "redsys" match; anything else throws
        // JsonParseException carrying the name that was read.
        return when (val provider = obj.get("provider").asString) {
            "ceca" -> PaymentProvider.Ceca(ctx.deserialize<CecaTokenAuthnParams>(params, CecaTokenAuthnParams::class.java))
            "redsys" -> PaymentProvider.Redsys(ctx.deserialize<RedsysPaymentMethodParams>(params, RedsysPaymentMethodParams::class.java))
            else -> throw JsonParseException("Unknown provider name '$provider'")
        }
    }
}
