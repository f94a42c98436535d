package es.bridavia.tienda.repository.cart

import kotlinx.serialization.KSerializer

/**
 * Reads one error of a refused checkout by its "code" (CheckoutErrorCompanion builds the
 * serializer that tells the kinds apart).
 */
object CartErrorSerializer : KSerializer<CartError> by CheckoutErrorCompanion.serializer()
