/*
 * Turns PaymentMethodTokenAuthParamsSerializer, whose deserialize can return null, into a
 * KSerializer of the non-null response. The descriptor and writing pass straight through, and only
 * reading adds a check.
 */
package es.bridavia.tienda.model.payment

import app.payment.serializers.PaymentMethodTokenAuthParamsResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The token-auth params of a reply that must carry them: PaymentMethodTokenAuthParamsSerializer's
 * reading, failing when the reply can't be read.
 */
object TokenAuthParamsSerializer : KSerializer<PaymentMethodTokenAuthParamsResponse> {
    /**
     * A getter rather than a stored value, so the wrapped serializer's descriptor is read on each
     * access.
     */
    override val descriptor: SerialDescriptor get() = PaymentMethodTokenAuthParamsSerializer.descriptor

    /**
     * A null from the wrapped reader becomes a SerializationException, so the decode fails instead
     * of yielding a missing value.
     */
    override fun deserialize(decoder: Decoder): PaymentMethodTokenAuthParamsResponse =
        PaymentMethodTokenAuthParamsSerializer.deserialize(decoder)
            ?: throw SerializationException("Invalid token auth params")

    override fun serialize(encoder: Encoder, value: PaymentMethodTokenAuthParamsResponse) =
        PaymentMethodTokenAuthParamsSerializer.serialize(encoder, value)
}
