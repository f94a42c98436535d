package es.bridavia.tienda.model.payment

/**
 * Base of the parameters a payment provider's page or token flow is started with.
 */
abstract class PaymentProviderParams : java.io.Serializable
