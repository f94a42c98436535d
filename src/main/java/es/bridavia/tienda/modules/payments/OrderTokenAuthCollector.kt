/*
 * Maps an order's token-auth parameters response into an AuthenticationContext and hands it to the
 * view to finish with authentication.
 */
package es.bridavia.tienda.modules.payments

import es.bridavia.tienda.model.payment.AuthenticationContext
import es.bridavia.tienda.model.payment.AuthenticationType
import es.bridavia.tienda.model.payment.PaymentMethodContext
import app.payment.serializers.PaymentMethodTokenAuthParamsResponse

internal suspend fun SelectPaymentMethodTypePresenter.orderTokenAuthCollector(
  response: PaymentMethodTokenAuthParamsResponse,
  paymentMethodContext: PaymentMethodContext.Order,
) {
  // Nothing is built when no view is attached. The type is fixed to TOKEN_AUTH, and uuid, provider
  // and params come from the response.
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
