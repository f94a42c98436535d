@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package es.bridavia.tienda.repository.cart

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.SealedClassSerializer

// The constructors taking class annotations are internal to kotlinx.serialization.
object CheckoutErrorCompanion {
    fun serializer(): KSerializer<CartError> {
        // Subclasses and serializers are matched by position, so both arrays must list the four
        // cases in the same order. Each case's serial name is its "code" (see @SerialName).
        // UnknownCartError is written as the object named "unknown". The sealed type is described
        // under the CheckoutError name, not CartError.
        return SealedClassSerializer(
            "es.bridavia.tienda.repository.cart.CheckoutError",
            CartError::class,
            arrayOf(
                MaxSizeAreaExceeded::class,
                MaxWaterLitersExceeded::class,
                MinOrderAmountNotReached::class,
                UnknownCartError::class
            ),
            arrayOf<KSerializer<out CartError>>(
                MaxSizeAreaExceeded.serializer(),
                MaxWaterLitersExceeded.serializer(),
                MinOrderAmountNotReached.serializer(),
                ObjectSerializer("unknown", UnknownCartError.INSTANCE, arrayOf<Annotation>(JsonClassDiscriminatorImpl(0)))
            ),
            arrayOf<Annotation>(JsonClassDiscriminatorImpl(0))
        )
    }
}
