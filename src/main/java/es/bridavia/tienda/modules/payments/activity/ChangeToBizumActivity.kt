/*
 * Hosts the switch-to-Bizum screen on top of PaymentActivityBase. initViews reads the
 * PaymentMethodContext extra and returns after failMissingExtra when it is missing. Otherwise it
 * adds a ChangeToBizumFragment holding that context in its arguments.
 */
package es.bridavia.tienda.modules.payments.activity

import android.os.Build
import androidx.fragment.app.commit
import bundles.BundleBuilder
import es.bridavia.tienda.model.payment.PaymentMethodContext
import es.bridavia.tienda.modules.payments.fragment.ChangeToBizumFragment
import payments.PaymentActivityBase

class ChangeToBizumActivity : PaymentActivityBase(0) {

    override fun initViews() {
        val paymentMethodContext = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_PAYMENT_METHOD_CONTEXT, PaymentMethodContext::class.java)
        } else {
            intent.getSerializableExtra(EXTRA_PAYMENT_METHOD_CONTEXT) as? PaymentMethodContext
        }) ?: run {
            failMissingExtra(EXTRA_PAYMENT_METHOD_CONTEXT)
            // Without this return the code would go on to build a fragment with no context.
            return
        }
        // Added only when no fragment holds this tag, so a recreated activity keeps the restored
        // instance instead of adding another.
        if (supportFragmentManager.findFragmentByTag(ChangeToBizumFragment::class.java.name) == null) {
            supportFragmentManager.commit {
                val changeToBizumFragment = ChangeToBizumFragment().apply {
                    arguments = BundleBuilder.bundleOf("arg.PAYMENT_METHOD_CONTEXT" to paymentMethodContext)
                }

                add(android.R.id.content, changeToBizumFragment, ChangeToBizumFragment::class.java.name)
            }
        }
    }

    companion object {
        /** The constant the Java callers read when they name this screen (no meaning of its own). */
        const val DEFAULT_VALUE = 0

        const val EXTRA_PAYMENT_METHOD_CONTEXT = "extra.PAYMENT_METHOD_CONTEXT"
    }
}
