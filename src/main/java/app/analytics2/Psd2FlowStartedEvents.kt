package app.analytics2

import es.bridavia.tienda.model.payment.AuthenticationType
import es.bridavia.tienda.model.payment.PaymentMethodType
import es.bridavia.tienda.model.payment.Provider
import es.bridavia.tienda.model.payment.UserFlow

private typealias Psd2FlowStarted = Psd2FlowStartedEvent

/**
 * The PSD2 flow-started event under the names the payment authentication strategy gives its
 * arguments: mit is is_MIT, and the paid cart's id goes in the authentication reference.
 */
fun Psd2FlowStartedEvent(
    paymentMethodType: PaymentMethodType,
    authenticationType: AuthenticationType?,
    provider: Provider,
    userFlow: UserFlow,
    // (cartId before mit keeps this form apart from the constructor's signature)
    cartId: String?,
    mit: Boolean,
): Psd2FlowStartedEvent = Psd2FlowStarted(paymentMethodType, authenticationType, provider, userFlow, mit, cartId)
