/*
 * Builds a card token AuthenticationContext from a payment provider for the profile flow and sends
 * it to the view to finish with authentication.
 */
package es.bridavia.tienda.modules.payments

import es.bridavia.tienda.model.payment.AuthenticationContext
import es.bridavia.tienda.model.payment.AuthenticationType
import es.bridavia.tienda.model.payment.PaymentMethodType
import es.bridavia.tienda.model.payment.PaymentProvider
import es.bridavia.tienda.model.payment.Provider
import es.bridavia.tienda.model.profile.CecaPaymentMethodParams

internal suspend fun SelectPaymentMethodTypePresenter.profileTokenAuthCollector(provider: PaymentProvider<CecaPaymentMethodParams>) {
  // The when has no else branch, so it compiles only while Ceca and Redsys cover every
  // PaymentProvider case. A new subtype needs its own branch here.
  val proveedorDeAutenticacion =
    when (provider) {
      is PaymentProvider.Ceca -> Provider.CECA
      is PaymentProvider.Redsys -> Provider.REDSYS
    }

  // No server response exists here, so uuid is null and the type is TOKEN rather than TOKEN_AUTH.
  // The presenter's own context is used, and the provider object is passed along whole.
  view?.finishWithAuthentication(
    AuthenticationContext(
      uuid = null,
      paymentMethodType = PaymentMethodType.CARD,
      paymentMethodContext = context,
      provider = proveedorDeAutenticacion,
      authenticationType = AuthenticationType.TOKEN,
      paymentProvider = provider,
    ),
  )
}
