package es.bridavia.tienda.modules.payments

import java.io.Serializable

/**
 * What PaymentAuthenticationResultContract (any mode but 0) hands to the checkout's MIT terms
 * screen; the screen only requires it to be present.
 */
class CheckoutMITInput : Serializable
