package es.bridavia.tienda.model.payment

import es.bridavia.tienda.model.profile.CecaPaymentMethodParams
import es.bridavia.tienda.model.profile.CecaTokenAuthnParams

// AuthenticationContext under the parameter names its builders use.

/** A token authentication the server answered with: its uuid and the provider page's params. */
fun AuthenticationContext(
    uuid: String?,
    paymentMethodType: PaymentMethodType?,
    provider: Provider?,
    paymentMethodContext: PaymentMethodContext,
    authenticationType: AuthenticationType?,
    params: PaymentProvider<CecaTokenAuthnParams>?,
): AuthenticationContext = AuthenticationContext(
    authenticationUuid = uuid,
    paymentMethodType = paymentMethodType,
    provider = provider,
    paymentMethodContext = paymentMethodContext,
    authenticationType = authenticationType,
    paymentTokenAuthProviderParams = params,
)

/** A card to add through the provider's page (no server uuid yet). */
fun AuthenticationContext(
    uuid: String?,
    paymentMethodType: PaymentMethodType?,
    paymentMethodContext: PaymentMethodContext,
    provider: Provider?,
    authenticationType: AuthenticationType?,
    paymentProvider: PaymentProvider<CecaPaymentMethodParams>?,
): AuthenticationContext = AuthenticationContext(
    authenticationUuid = uuid,
    paymentMethodType = paymentMethodType,
    provider = provider,
    paymentMethodContext = paymentMethodContext,
    authenticationType = authenticationType,
    paymentMethodProviderParams = paymentProvider,
)

/**
 * A payment method change that needs an authentication: urlToLoad is the provider page's params
 * (if a page must be opened); externallyAuthenticated marks an authentication made outside the app
 * that the REST screen polls.
 */
fun AuthenticationContext(
    uuid: String?,
    paymentMethod: PaymentMethodType?,
    provider: Provider?,
    methodContext: PaymentMethodContext,
    authenticationType: AuthenticationType?,
    urlToLoad: PaymentProvider<CecaTokenAuthnParams>?,
    externallyAuthenticated: Boolean = false,
): AuthenticationContext = AuthenticationContext(
    authenticationUuid = uuid,
    paymentMethodType = paymentMethod,
    provider = provider,
    paymentMethodContext = methodContext,
    authenticationType = authenticationType,
    paymentTokenAuthProviderParams = urlToLoad,
    useRest = externallyAuthenticated,
)
