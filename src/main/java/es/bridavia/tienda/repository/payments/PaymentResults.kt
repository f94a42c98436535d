package es.bridavia.tienda.repository.payments

import es.bridavia.tienda.model.payment.AuthenticationContext

/** The token-auth answer of the order's Bizum flow (see app.payment.serializers.WebViewState). */
typealias PaymentMethodTokenAuth = app.payment.serializers.WebViewState

/** The checkout's REST authentication detail, wrapped as the order's is. */
typealias CheckoutAuthenticationParams = RestResult

/** What changing the payment method ends in: success, or an authentication still required. */
sealed interface PaymentResult : PaymentAuthenticationState

/** The payment method was changed and no authentication is needed. */
object NoAuthenticationResult : PaymentResult

/** The change needs the payment to be authenticated first (authData says how). */
data class AuthRequiredResult(val authData: AuthenticationContext) : PaymentResult

/** PaymentResult, under the name the repository's collectors give it. */
typealias PurchaseResult = PaymentResult

/** NoAuthenticationResult, under the name the repository's collectors give it. */
typealias PaymentResultSuccess = NoAuthenticationResult

/** The provider (and its page's params) a card is added to the profile with. */
typealias PaymentMethodProvider = es.bridavia.tienda.model.payment.PaymentProvider<es.bridavia.tienda.model.profile.CecaPaymentMethodParams>
