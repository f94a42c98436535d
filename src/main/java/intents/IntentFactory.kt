/*
 * Turns the picker's add-payment-method flow into the screen model's flow of the same kind, then
 * has BundleBuilder build the intent for the add-payment-method screen.
 */
package intents

import android.content.Context
import android.content.Intent
import bundles.BundleBuilder
import es.bridavia.tienda.model.payment.AddPaymentMethodFlow as ScreenFlow
import es.bridavia.tienda.modules.payments.AddPaymentMethodFlow

/** The add-payment-method screen's intent for the picker's flow. */
object IntentFactory {
    /**
     * Default carries its tokenization operative across and TokenAndAuthn its checkout; the when
     * has no else branch, so each flow kind needs its own mapping here.
     */
    @JvmStatic
    fun createIntent(context: Context, flow: AddPaymentMethodFlow): Intent = BundleBuilder.addPaymentMethodIntent(
        context,
        when (flow) {
            is AddPaymentMethodFlow.Default -> ScreenFlow.Default(flow.tokenizationOperative)
            is AddPaymentMethodFlow.TokenAndAuthn -> ScreenFlow.TokenAndAuthn(flow.checkout)
        }
    )
}
