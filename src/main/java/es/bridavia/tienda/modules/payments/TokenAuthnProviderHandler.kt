/*
 * Starts token authentication for a provider result, taking a different path for each provider.
 * For Ceca, it reports the flow start and then opens the add-payment-method flow for the checkout,
 * behind a click guard that drops repeat launches. For Redsys, it reports the flow start and opens
 * the challenge screen with a Redsys form. Both branches read the strategy's start point and view,
 * and launch nothing when no view is attached.
 */
package es.bridavia.tienda.modules.payments

import app.contracts.PaymentAuthChallengeContractParams
import es.bridavia.tienda.model.payment.AddPaymentMethodFlow
import es.bridavia.tienda.model.payment.AuthenticationType
import es.bridavia.tienda.model.payment.PaymentMethodType
import es.bridavia.tienda.model.payment.PaymentProvider
import es.bridavia.tienda.model.payment.Provider
import es.bridavia.tienda.modules.payments.fragment.PaymentAuthenticationFragment
import app.analytics2.Psd2FlowStartedEvent
import scheduling.DelayedActions

private class TokenAuthnProviderHandler(private val receiver: PaymentAuthenticationStrategy) {
    operator fun invoke(paymentProvider: PaymentProvider<es.bridavia.tienda.model.profile.CecaTokenAuthnParams>) {
        when (paymentProvider) {
            is PaymentProvider.Ceca -> {
                // The event is tracked on every call, before the click guard check, so repeat
                // launches that the guard ignores still record an event.
                receiver.dependencies.analytics.track(
                    Psd2FlowStartedEvent(
                        paymentMethodType = PaymentMethodType.CARD,
                        authenticationType = AuthenticationType.TOKEN_AUTH,
                        provider = Provider.CECA,
                        userFlow = receiver.startPoint.properties.toUserFlow(),
                        mit = receiver.startPoint.mit,
                        cartId = receiver.startPoint.name
                    )
                )
                // The Ceca branch requires a Checkout start point; any other start point makes
                // this cast throw before the view is checked.
                val checkout = (receiver.startPoint as PaymentAuthenticationStartPoint.Checkout).checkout
                receiver.view?.let {
                    val fragment = it as PaymentAuthenticationFragment
                    val clickGuard = fragment.clickGuard
                    // Ignore repeated launches until the guard is released 700 ms later
                    if (!clickGuard.locked) {
                        // The guard is locked before the launch, so a second call within the
                        // window skips both the launch and another delayed post.
                        clickGuard.locked = true
                        fragment.addPaymentMethodLauncher.launch(
                            AddPaymentMethodFlow.TokenAndAuthn(checkout),
                            null
                        )
                        // The guard itself is passed as the delayed action, registered in its own
                        // pendingJobs.
                        DelayedActions.postDelayed(clickGuard, clickGuard.pendingJobs, 700L)
                    }
                }
            }
            is PaymentProvider.Redsys -> {
                receiver.dependencies.analytics.track(
                    Psd2FlowStartedEvent(
                        paymentMethodType = PaymentMethodType.CARD,
                        authenticationType = AuthenticationType.TOKEN_AUTH,
                        provider = Provider.REDSYS,
                        userFlow = receiver.startPoint.properties.toUserFlow(),
                        mit = receiver.startPoint.mit,
                        cartId = receiver.startPoint.name
                    )
                )
                // This uses the same Redsys form builder as the payment success path, but there is
                // no click guard here, so each call launches the challenge.
                val html = PaymentAuthenticationStrategy.buildRedsysForm(paymentProvider.params)
                receiver.view?.let {
                    (it as PaymentAuthenticationFragment).challengeLauncher.launch(
                        PaymentAuthChallengeContractParams(
                            receiver.startPoint,
                            html
                        ),
                        null
                    )
                }
            }
        }
    }
}
