package es.bridavia.tienda.model.payment

/**
 * Base of the parameters that start a payment authentication.
 */
abstract class PaymentAuthenticationParams : PaymentProviderParams()
