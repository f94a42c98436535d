/*
 * Bundles what a payment authentication needs into one serializable value, including optional
 * provider parameters for token authentication and for the payment method.
 */
package es.bridavia.tienda.model.payment

import es.bridavia.tienda.model.profile.CecaPaymentMethodParams
import es.bridavia.tienda.model.profile.CecaTokenAuthnParams
import java.io.Serializable

/**
 * Only paymentMethodContext is required: both provider parameter sets default to null and both
 * flags default to false.
 */
data class AuthenticationContext(
    val authenticationUuid: String?,
    val paymentMethodType: PaymentMethodType?,
    val provider: Provider?,
    val paymentMethodContext: PaymentMethodContext,
    val authenticationType: AuthenticationType?,
    val paymentTokenAuthProviderParams: PaymentProvider<CecaTokenAuthnParams>? = null,
    val paymentMethodProviderParams: PaymentProvider<CecaPaymentMethodParams>? = null,
    val useRest: Boolean = false,
    val isMit: Boolean = false
) : Serializable {
    /** Whether the authentication goes through the REST flow, as the checkout's callbacks ask. */
    val isUseRest: Boolean get() = useRest
}
