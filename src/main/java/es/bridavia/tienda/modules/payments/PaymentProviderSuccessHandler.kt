/*
 * Turns a successful payment-provider result into an authentication challenge. It builds an
 * auto-submitting HTML form, with the Ceca form assembled here and the Redsys form taken from the
 * strategy's shared builder. It then records a Psd2FlowStartedEvent from the strategy's start
 * point. Finally, if a view is attached, it hands the form and the start point to the fragment's
 * challenge launcher.
 */
package es.bridavia.tienda.modules.payments

import app.contracts.PaymentAuthChallengeContractParams
import es.bridavia.tienda.model.payment.AuthenticationType
import es.bridavia.tienda.model.payment.PaymentMethodType
import es.bridavia.tienda.model.payment.PaymentProvider
import es.bridavia.tienda.model.payment.Provider
import es.bridavia.tienda.modules.payments.fragment.PaymentAuthenticationFragment
import app.analytics2.Psd2FlowStartedEvent

private class PaymentProviderSuccessHandler(
    private val strategy: PaymentAuthenticationStrategy
) {
    operator fun invoke(paymentProvider: PaymentProvider<es.bridavia.tienda.model.payment.CecaPaymentAuthenticationParams>) {
        // For example, Ceca params with baseUrl B and entries a=1 and b=null give a form posting
        // to B with one hidden input named a. The when covers both provider kinds, so html is
        // always set.
        val html: String = when (paymentProvider) {
            is PaymentProvider.Ceca -> {
                val params = paymentProvider.params
                // Parameters without a value are left out of the form
                val inputs = (com.bumptech.glide.i.q(params) as Iterable<Pair<*, *>>)
                    .mapNotNull { (name, value) ->
                        if (value != null) "<input type=\"hidden\" name=\"$name\" value=\"$value\"/>" else null
                    }
                    .joinToString("\n")
                // Page that posts the Ceca parameters to the gateway as soon as it loads
                "\n            <html>\n                <body onload=\"document.forms['ceca'].submit()\">\n                    <form name=\"ceca\" action=\"{{base_url}}\" method=\"POST\">\n                        {{input}}\n                    </form>\n                </body>\n            </html>\n        "
                    .replace("{{base_url}}", params.baseUrl)
                    .replace("{{input}}", inputs)
            }
            is PaymentProvider.Redsys -> PaymentAuthenticationStrategy.buildRedsysForm(
                paymentProvider.params
            )
        }

        // The event is tracked before the launch, and even when no view is attached. Its provider
        // field mirrors the branch that built the form.
        strategy.dependencies.analytics.track(
            Psd2FlowStartedEvent(
                paymentMethodType = PaymentMethodType.CARD,
                authenticationType = AuthenticationType.AUTH,
                provider = when (paymentProvider) {
                    is PaymentProvider.Ceca -> Provider.CECA
                    is PaymentProvider.Redsys -> Provider.REDSYS
                },
                userFlow = strategy.startPoint.properties.toUserFlow(),
                mit = strategy.startPoint.mit,
                cartId = strategy.startPoint.name
            )
        )

        // The launch happens only when a view is attached, and that view must be a
        // PaymentAuthenticationFragment or the cast throws. The start point travels with the html.
        strategy.view?.let {
            (it as PaymentAuthenticationFragment).challengeLauncher.launch(
                PaymentAuthChallengeContractParams(
                    strategy.startPoint,
                    html
                ),
                null
            )
        }
    }
}
