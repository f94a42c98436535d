package es.bridavia.tienda.modules.checkout

/** The checkout presenter of checkouts with a payment method, under the name its callbacks use. */
typealias DefaultCheckoutPresenter = CheckoutPresenter
