/*
 * Hosts the screen for changing a payment method. initViews reads a PaymentMethodContext extra and
 * gives up through failMissingExtra when it is absent. Otherwise it adds a
 * ChangePaymentMethodFragment carrying the context, unless one already exists under its class-name
 * tag.
 */
package es.bridavia.tienda.modules.payments.activity

import android.os.Build
import androidx.fragment.app.commit
import bundles.BundleBuilder
import es.bridavia.tienda.model.payment.PaymentMethodContext
import es.bridavia.tienda.modules.payments.fragment.ChangePaymentMethodFragment
import app.injection2.InjectedActivityBase

class ChangePaymentMethodActivity : InjectedActivityBase(29) {

    override fun initViews() {
        // The typed getSerializableExtra overload exists only from Android 13 (TIRAMISU). Older
        // versions use the untyped one, where as? turns a value of another type into null rather
        // than throwing a ClassCastException.
        val paymentMethodContext = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_PAYMENT_METHOD_CONTEXT, PaymentMethodContext::class.java)
        } else {
            intent.getSerializableExtra(EXTRA_PAYMENT_METHOD_CONTEXT) as? PaymentMethodContext
        }) ?: run {
            failMissingExtra(EXTRA_PAYMENT_METHOD_CONTEXT)
            return
        }
        if (supportFragmentManager.findFragmentByTag(ChangePaymentMethodFragment::class.java.name) == null) {
            supportFragmentManager.commit {
                val changePaymentMethodFragment = ChangePaymentMethodFragment().apply {
                    // The context moves from the intent key "extra.PAYMENT_METHOD_CONTEXT" to the
                    // argument key "arg.PAYMENT_METHOD_CONTEXT".
                    arguments = BundleBuilder.bundleOf(
                        "arg.PAYMENT_METHOD_CONTEXT" to paymentMethodContext
                    )
                }

                add(android.R.id.content, changePaymentMethodFragment, ChangePaymentMethodFragment::class.java.name)
            }
        }
    }

    companion object {
        /** The constant the Java callers read when they name this screen (no meaning of its own). */
        const val DEFAULT_VALUE = 0

        const val EXTRA_PAYMENT_METHOD_CONTEXT = "extra.PAYMENT_METHOD_CONTEXT"
    }
}
