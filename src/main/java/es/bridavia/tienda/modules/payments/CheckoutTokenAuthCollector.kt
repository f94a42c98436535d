/*
 * Builds a checkout token-auth AuthenticationContext from the server response and passes it to the
 * view, which finishes the screen with it.
 */
package es.bridavia.tienda.modules.payments

import es.bridavia.tienda.model.payment.AuthenticationContext
import es.bridavia.tienda.model.payment.AuthenticationType
import es.bridavia.tienda.model.payment.PaymentMethodContext
import app.payment.serializers.PaymentMethodTokenAuthParamsResponse

internal suspend fun SelectPaymentMethodTypePresenter.checkoutTokenAuthCollector(
  response: PaymentMethodTokenAuthParamsResponse,
  paymentMethodContext: PaymentMethodContext.Checkout,
) {
  // The safe call skips building and sending the context when no view is attached. Every field
  // except the type and context is copied from the response.
  view?.finishWithAuthentication(
    AuthenticationContext(
      uuid = response.authenticationUuid,
      paymentMethodType = response.paymentMethodType,
      provider = response.provider,
      paymentMethodContext = paymentMethodContext,
      authenticationType = AuthenticationType.TOKEN_AUTH,
      params = response.params,
    ),
  )
}
