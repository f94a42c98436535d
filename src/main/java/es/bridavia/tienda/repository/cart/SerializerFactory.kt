@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package es.bridavia.tienda.repository.cart

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Builds the serializer of UnknownCartError (kind 1, the only kind the cart's errors use): the
 * object written as "unknown", told apart by its "code" like the other checkout errors.
 */
class SerializerFactory(private val kind: Int) : () -> KSerializer<UnknownCartError> {
    override fun invoke(): KSerializer<UnknownCartError> =
        ObjectSerializer("unknown", UnknownCartError.INSTANCE, arrayOf<Annotation>(JsonClassDiscriminatorImpl(kind - 1)))
}
