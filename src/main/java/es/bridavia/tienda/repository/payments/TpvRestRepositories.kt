package es.bridavia.tienda.repository.payments

// The REST payment sessions under the names the TPV REST screen gives them.

/** Authentication params, polled state and cancellation of one REST payment. */
typealias TpvRestRepository = PaymentAuthenticationSession

/** The REST payment of a checkout (keyed by the checkout id). */
typealias CheckoutTpvRestRepository = RestCheckoutAuthenticationSession

/** The REST payment of an order (keyed by the order id). */
typealias OrderTpvRestRepository = RestOrderAuthenticationSession
