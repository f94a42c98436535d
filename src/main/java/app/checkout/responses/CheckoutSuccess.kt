package app.checkout.responses

import es.bridavia.tienda.model.delivery.Checkout

/**
 * A UserFlowMapper outcome that carries the resulting checkout.
 */
data class Success(val checkout: Checkout) : UserFlowMapper
