package app.checkout.responses

import es.bridavia.tienda.model.delivery.Checkout

/**
 * A CartEvent outcome that carries the resulting checkout.
 */
data class CheckoutSuccess(val checkout: Checkout) : CartEvent
