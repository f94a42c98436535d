/*
 * Turns a JSON token-authentication response into a PaymentMethodTokenAuthParamsResponse. Its
 * checks and order of steps match the authentication-params serializer, except that "ceca" params
 * decode as CecaTokenAuthnParams. A bad field or unknown provider yields null rather than an
 * exception.
 */
package es.bridavia.tienda.model.payment

import es.bridavia.tienda.model.profile.CecaTokenAuthnParams
import es.bridavia.tienda.model.profile.RedsysPaymentMethodParams

import errors.CoroutineErrors.report as invalidSerializer

import errors.CoroutineErrors.report as errorDuringDeserialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

import app.payment.serializers.PaymentMethodTokenAuthParamsResponse

object PaymentMethodTokenAuthParamsSerializer : KSerializer<PaymentMethodTokenAuthParamsResponse?> {

    /**
     * An empty class descriptor is enough, since fields are read from the JsonObject directly.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("PaymentMethodTokenAuthParamsResponse") {}

    @Suppress("kotlin:S6530") // We want to return null in case of error
    override fun deserialize(decoder: Decoder): PaymentMethodTokenAuthParamsResponse? {
        // Formats other than JSON cannot provide decodeJsonElement or decoder.json, so they are
        // reported and give null.
        if (decoder !is JsonDecoder) {
            invalidSerializer("PaymentMethodTokenAuthParamsNewSerializer only works with JSON")
            return null
        }

        // A non-object top-level value makes jsonObject throw, which bypasses the null-return
        // handling.
        val json: JsonObject = decoder.decodeJsonElement().jsonObject

        val providerName: String? = json["provider"]?.let { it.jsonPrimitive.contentOrNull }

        // The required fields are checked in this order: payment_method_type, then
        // authentication_uuid, then params, then provider. Only the first failure is reported.
        val paymentMethodTypeName: String? = json["payment_method_type"]?.let { it.jsonPrimitive.contentOrNull }
        if (paymentMethodTypeName == null) {
            errorDuringDeserialization("Missing or invalid 'payment_method_type' field")
            return null
        }

        val authenticationUuid: String? = json["authentication_uuid"]?.let { it.jsonPrimitive.contentOrNull }
        if (authenticationUuid == null) {
            errorDuringDeserialization("Missing or invalid 'authentication_uuid' field")
            return null
        }

        // Only an absent key fails here, because a JSON null value arrives as JsonNull and reaches
        // decodeFromJsonElement.
        val paramsElement: JsonElement = json["params"] ?: run {
            errorDuringDeserialization("Missing 'params' field")
            return null
        }

        // For example, {"provider":"ceca", ..., "params":{...}} becomes PaymentProvider.Ceca
        // holding CecaTokenAuthnParams. Params that do not fit the chosen type make
        // decodeFromJsonElement throw.
        val provider: PaymentProvider<CecaTokenAuthnParams> = when (providerName) {
            "ceca" -> PaymentProvider.Ceca(decoder.json.decodeFromJsonElement<CecaTokenAuthnParams>(paramsElement))
            "redsys" -> PaymentProvider.Redsys(decoder.json.decodeFromJsonElement<RedsysPaymentMethodParams>(paramsElement))
            else -> {
                errorDuringDeserialization("Unknown provider name '$providerName'")
                return null
            }
        }

        val paymentMethodType = PaymentMethodType.fromValue(paymentMethodTypeName)
        // Both strings are passed on unchanged to the fromValue lookups.
        val paymentProvider = Provider.fromValue(providerName)

        return PaymentMethodTokenAuthParamsResponse(provider, authenticationUuid, paymentProvider, paymentMethodType)
    }

    /**
     * Nothing is written to the encoder.
     */
    override fun serialize(encoder: Encoder, value: PaymentMethodTokenAuthParamsResponse?) {
        // Serialization is a no-op.
    }
}
